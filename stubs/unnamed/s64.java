// Stand-in for protobuf's message type (not served), used only as a type.
package unnamed;

public interface s64 {
}
