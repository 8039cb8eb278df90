/*
 * Orders Rect2 values by top, then by left, both ascending, and among rects with the same top-left
 * corner puts the larger area first. Equal top, left and area give 0. The SortConfig argument is
 * ignored.
 */
package unnamed;

import java.util.Comparator;

public final class RectComparator implements Comparator {
    public RectComparator(SortConfig sortConfig) {
    }

    @Override
    public final int compare(Object firstObject, Object secondObject) {
        Rect2 first = (Rect2) firstObject;
        Rect2 second = (Rect2) secondObject;
        if (first.getTop() < second.getTop()) {
            return -1;
        }
        if (first.getTop() > second.getTop()) {
            return 1;
        }
        if (first.getLeft() < second.getLeft()) {
            return -1;
        }
        if (first.getLeft() > second.getLeft()) {
            return 1;
        }
        // For example, 4 by 5 and 3 by 4 rects at the same corner give areas 20 and 12, so compare
        // returns -1 and the 20 sorts first.
        float firstArea = (first.getBottom() - first.getTop()) * (first.getRight() - first.getLeft());
        float secondArea = (second.getBottom() - second.getTop()) * (second.getRight() - second.getLeft());
        if (firstArea > secondArea) {
            return -1;
        }
        if (firstArea < secondArea) {
            return 1;
        }
        return 0;
    }
}
