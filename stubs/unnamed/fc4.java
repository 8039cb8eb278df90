// Stand-in for the ads SDK's dependency-injection provider (not served).
package unnamed;

public interface fc4<T> {
    T get();
}
