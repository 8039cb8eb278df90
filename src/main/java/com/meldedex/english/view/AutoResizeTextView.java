/*
 * On each layout pass, shrinks the text by a step when it is taller than the room between the
 * compound paddings.
 */
package com.meldedex.english.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A text view that shrinks its text, down to a floor, until the text fits its height; the flash
 * cards show phrases of any length in it.
 */
public class AutoResizeTextView extends TextView {
    private static final float MIN_TEXT_SIZE_SP = 12;

    public AutoResizeTextView(Context context) {
        super(context);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The 12 sp floor is converted to pixels with the display metrics, so on a screen scaled
        // by 2 it becomes 24 px.
        float min = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP, getResources().getDisplayMetrics());
        int room = bottom - top - getCompoundPaddingTop() - getCompoundPaddingBottom();
        if (getLayout() != null && getLayout().getHeight() > room && getTextSize() > min) {
            // Each pass cuts the size by 10%, but never below the floor, for example 20 px to 18
            // px to 16.2 px. Changing the size triggers another layout, which repeats the check
            // until the text fits or the floor is reached.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(min, getTextSize() * 0.9f));
        }
    }
}
