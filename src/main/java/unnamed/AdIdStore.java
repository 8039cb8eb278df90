/*
 * Holds the current unit id and size id as process-wide static ints that start at -1. Each setter
 * stores its argument and returns it unchanged.
 */
package unnamed;

public final class AdIdStore {
    public static int currentUnitId = -1;
    public static int currentSizeId = -1;

    public static int getCurrentUnitId() {
        return currentUnitId;
    }

    public static int setCurrentUnitId(int unitId) {
        currentUnitId = unitId;
        return unitId;
    }

    public static int getCurrentSizeId() {
        return currentSizeId;
    }

    public static int setCurrentSizeId(int sizeId) {
        currentSizeId = sizeId;
        return sizeId;
    }
}
