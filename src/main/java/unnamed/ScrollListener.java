/*
 * Passes each visible-rect change to the presenter's current position listener as the bounds' left
 * and top with false; width and height are not passed on.
 */
package unnamed;

import android.graphics.Rect;

public final class ScrollListener implements ScrollObserver {
    public final Presenter presenter;

    public ScrollListener(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onVisibleRectChanged(ScrollEvent event) {
        PositionListener listener = presenter.getPositionListener();
        Rect bounds = event.bounds;
        listener.onPositionChanged(bounds.left, bounds.top, false);
    }
}
