// Stand-in for protobuf-lite's message-or-builder marker (see GeneratedMessageLite).
package unnamed;

public interface MessageLiteOrBuilder {
}
