// Stand-in for ButterKnife's runtime Unbinder (the runtime is not served as a jar). Bindings that
// keep no target have nothing to clear, so unbind() does nothing unless a binding overrides it.
package butterknife;

public interface Unbinder {
    default void unbind() {
    }

    Unbinder EMPTY = new Unbinder() {
    };
}
