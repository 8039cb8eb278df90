// Stand-in for the video player's timestamped queue (ExoPlayer, not served): values by timestamp,
// looked up at the latest timestamp not after the one asked for.
package unnamed;

import java.util.Map;
import java.util.TreeMap;

public class TimedQueue<T> {
    public final TreeMap<Long, T> values = new TreeMap<>();

    public synchronized void clear() {
        values.clear();
    }

    public synchronized void add(long timestamp, T value) {
        values.put(timestamp, value);
    }

    public synchronized T get(long timestamp) {
        Map.Entry<Long, T> entry = values.floorEntry(timestamp);
        return entry == null ? null : entry.getValue();
    }

    public synchronized T pop(long timestamp) {
        T value = get(timestamp);
        values.headMap(timestamp, true).clear();
        return value;
    }
}
