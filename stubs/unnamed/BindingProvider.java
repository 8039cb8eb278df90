// Stand-in for a dependency-injection provider (Dagger-generated SDK code, not served).
package unnamed;

public interface BindingProvider<T> {
    T get();
}
