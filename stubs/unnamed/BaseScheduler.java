// Stand-in for an SDK's keyed scheduler base (not served) that KeyedScheduler extends.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Keeps the config, executor and listener passed in; subclasses supply getKey.
 */
public abstract class BaseScheduler {
    public final Config config;
    public final ScheduledExecutorService executorService;
    public final Listener listener;

    public BaseScheduler(Config config, ScheduledExecutorService executorService, Listener listener) {
        this.config = config;
        this.executorService = executorService;
        this.listener = listener;
    }

    public abstract String getKey(Object entry);

    public static class Config {
    }

    public interface Listener {
    }
}
