// Stand-in for the ads SDK's signal message (not served): a kind and its payload. Its wire format is
// not known here, so i() gives the payload bytes.
package unnamed;

public final class jh2 implements s64 {
    public final ro2 kind;
    public final e54 payload;

    public jh2(ro2 kind, e54 payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public static a m() {
        return new a();
    }

    public byte[] i() {
        return payload.bytes.clone();
    }

    public static final class a {
        public ro2 kind;
        public e54 payload;

        public a a(ro2 kind) {
            this.kind = kind;
            return this;
        }

        public a a(e54 payload) {
            this.payload = payload;
            return this;
        }

        public s64 Y() {
            return new jh2(kind, payload);
        }
    }
}
