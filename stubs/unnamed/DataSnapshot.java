// Stand-in for the Firebase Realtime Database's DataSnapshot (not served), under the name the code
// uses: a node's value, a node with children read as a HashMap.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class DataSnapshot {
    private final Object value;

    /**
     * An empty map reads back as an empty HashMap, where Firebase gives null for a node with no
     * value or children.
     */
    public DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return read(value);
    }

    private static Object read(Object node) {
        if (!(node instanceof Map)) return node;
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> child : ((Map<?, ?>) node).entrySet()) {
            map.put((String) child.getKey(), read(child.getValue()));
        }
        return map;
    }
}
