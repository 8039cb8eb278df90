/*
 * List contract with random access that can be frozen and can produce a trimmed copy.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface FreezableList<E> extends List<E>, RandomAccess {
    boolean isFrozen();

    void freeze();

    FreezableList<E> trimmedCopy(int i);
}
