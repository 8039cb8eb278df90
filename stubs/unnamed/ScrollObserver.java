// Stand-in for an ads SDK's visible-area observer (not served) that ScrollListener implements.
package unnamed;

public interface ScrollObserver {
    void onVisibleRectChanged(ScrollEvent event);
}
