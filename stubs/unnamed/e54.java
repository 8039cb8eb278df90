// Stand-in for protobuf's immutable byte string (here only wrapping bytes).
package unnamed;

public final class e54 {
    public final byte[] bytes;

    public e54(byte[] bytes) {
        this.bytes = bytes;
    }

    public static e54 a(byte[] bytes) {
        return new e54(bytes.clone());
    }
}
