/*
 * Read-only list over an interleaved array. With offset 1 and length 3, get(0), get(1) and get(2)
 * return elements[1], elements[3] and elements[5]. It reports itself as a partial view because it
 * exposes only some of the array.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class ImmutableEntryList extends IndexedReadOnlyList<Object> {
    public final transient Object[] elements;
    public final transient int length;
    public final transient int offset;

    public ImmutableEntryList(Object[] elements, int offset, int length) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    // reads every second slot of the backing array, starting at offset
    @Override
    public final Object get(int i) {
        // The index is checked against length, not the array size, so any i outside 0 to length-1
        // throws IndexOutOfBoundsException before the array is read.
        Preconditions.checkElementIndex(i, this.length);
        return this.elements[(i * 2) + this.offset];
    }

    @Override
    public final int size() {
        return this.length;
    }
}
