// Stand-in for a dependency-injection factory (Dagger-generated SDK code, not served).
package unnamed;

public interface BindingFactory {
    Object get();
}
