// Stand-in for protobuf's message-or-builder marker, the same marker under another name.
package unnamed;

public interface MessageOrBuilder extends MessageLiteOrBuilder {
}
