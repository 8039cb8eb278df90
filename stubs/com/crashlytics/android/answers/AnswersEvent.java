// Stand-in for Fabric Answers' event (not served): a name and its attributes.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AnswersEvent<T extends AnswersEvent<T>> {
    private final String name;
    private final Map<String, String> attributes = new LinkedHashMap<>();

    public AnswersEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    @SuppressWarnings("unchecked")
    public T putCustomAttribute(String key, String value) {
        // Stores any key and value as given; Answers checks attribute count and lengths.
        attributes.put(key, value);
        return (T) this;
    }
}
