// Stand-in for an ads SDK's visible-area event (not served): the visible bounds.
package unnamed;

import android.graphics.Rect;

public class ScrollEvent {
    public Rect bounds;
}
