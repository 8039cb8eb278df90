// Stand-in for protobuf-lite's list helper (see GeneratedMessageLite): appends the values.
package unnamed;

import java.util.List;

public final class Lists {
    public static <T> void addAll(Iterable<? extends T> values, List<? super T> list) {
        for (T value : values) {
            list.add(value);
        }
    }
}
