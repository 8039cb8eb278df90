// Stand-in for the analytics service's event (Fabric Answers, not served): a name and its
// attributes.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AnalyticsEvent<T extends AnalyticsEvent<T>> {
    private final String name;
    private final Map<String, String> attributes = new LinkedHashMap<>();

    public AnalyticsEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    @SuppressWarnings("unchecked")
    public T put(String key, String value) {
        attributes.put(key, value);
        return (T) this;
    }

    public T putAttribute(String key, String value) {
        return put(key, value);
    }
}
