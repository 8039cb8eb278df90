// Stand-in for a Play services remote call (not served): the call body, its required features and
// whether it resolves on its own.
package unnamed;

public class ow0<A, R> {
    public final kw0<A, ?> body;
    public final wu0[] features;
    public final boolean autoResolve;

    public ow0(kw0<A, ?> body, wu0[] features, boolean autoResolve) {
        this.body = body;
        this.features = features;
        this.autoResolve = autoResolve;
    }

    public static a c() {
        return new a();
    }

    public static final class a {
        public kw0 body;
        public wu0[] features;
        public boolean autoResolve = true;

        public a a(boolean autoResolve) {
            this.autoResolve = autoResolve;
            return this;
        }

        public a a(wu0[] features) {
            this.features = features;
            return this;
        }

        public a a(kw0 body) {
            this.body = body;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <A, R> ow0<A, R> a() {
            // Builds even with no call body set, unlike Play services' TaskApiCall.Builder, whose
            // build() throws IllegalArgumentException then.
            return new ow0<>(body, features, autoResolve);
        }
    }
}
