/*
 * One process-wide map from key to value, lost when the process ends. get casts with type.cast, so
 * a missing key gives null and a value of another type throws ClassCastException.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** App-wide values kept while the app runs, such as which screen owns the player ("class_play"). */
public final class Preferences {
    private static final Preferences INSTANCE = new Preferences();
    private final Map<String, Object> values = new HashMap<>();

    public static Preferences getInstance() {
        return INSTANCE;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public <T> T get(String key, Class<T> type) {
        return type.cast(values.get(key));
    }
}
