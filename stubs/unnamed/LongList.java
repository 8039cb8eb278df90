// Stand-in for protobuf-lite's list of int64 values (see GeneratedMessageLite).
package unnamed;

public interface LongList extends FreezableList<Long> {
}
