// Stand-in for Guava's ImmutableList, which only Guava's own package can extend.
package unnamed;

import java.util.AbstractList;

public abstract class IndexedReadOnlyList<E> extends AbstractList<E> {
    public abstract boolean isPartialView();
}
