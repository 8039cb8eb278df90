// Stand-in for a concurrency library's future (Guava, not served).
package unnamed;

import java.util.concurrent.Future;

public interface AsyncResult<T> extends Future<T> {
}
