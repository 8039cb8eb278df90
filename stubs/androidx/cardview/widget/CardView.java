// Stand-in for AndroidX CardView (not served): a frame that shows its children on a coloured card.
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets a plain background colour; AndroidX CardView keeps its rounded, shadowed card.
     */
    public void setCardBackgroundColor(int color) {
        setBackgroundColor(color);
    }
}
