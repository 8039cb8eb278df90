// Stand-in for an SDK's box type (not served) that RectComparator sorts.
package unnamed;

public interface Rect2 {
    float getTop();

    float getLeft();

    float getBottom();

    float getRight();
}
