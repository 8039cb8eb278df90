// Stand-in for protobuf-lite's message parser (see GeneratedMessageLite).
package unnamed;

public interface ParserHolder<T> {
}
