// Stand-in for a collections library's immutable list (Guava, not served) of the input futures.
package unnamed;

import java.util.List;

public interface FutureList<E> extends List<E> {
}
