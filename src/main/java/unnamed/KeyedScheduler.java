/*
 * A BaseScheduler that keys each scheduled object by casting it to KeyedEntry and reading its key.
 * Any other type throws ClassCastException.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class KeyedScheduler extends BaseScheduler {
    @Override
    public final String getKey(Object obj) {
        return ((KeyedEntry) obj).getKey();
    }

    public KeyedScheduler(Config config, ScheduledExecutorService executorService, Listener listener) {
        super(config, executorService, listener);
    }
}
