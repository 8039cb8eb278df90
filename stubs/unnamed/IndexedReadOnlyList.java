// Stand-in for a collections library's read-only indexed list (Guava, not served).
package unnamed;

import java.util.AbstractList;

public abstract class IndexedReadOnlyList<E> extends AbstractList<E> {
    public abstract boolean isPartialView();
}
