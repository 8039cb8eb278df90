// Stand-in for a protobuf-lite message (see GeneratedMessageLite) held in ItemList and ProgressBatch.
package unnamed;

public class Item {
    public static class Builder {
        public Item build() {
            return new Item();
        }
    }
}
