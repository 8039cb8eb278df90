// Stand-in for a protobuf-lite message (see GeneratedMessageLite) held in ItemList and ProgressBatch.
package unnamed;

public class Entry {
    public static class Builder {
        public Entry build() {
            return new Entry();
        }
    }
}
