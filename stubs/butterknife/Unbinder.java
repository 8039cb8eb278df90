// Stand-in for ButterKnife's runtime Unbinder (the runtime is not served as a jar). As in the real
// interface, unbind() is abstract, so every _ViewBinding class declares its own; EMPTY does nothing.
package butterknife;

public interface Unbinder {
    void unbind();

    Unbinder EMPTY = new Unbinder() {
        @Override
        public void unbind() {
        }
    };
}
