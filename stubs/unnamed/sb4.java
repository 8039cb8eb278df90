// Stand-in for the ads SDK's dependency-injection factory (not served).
package unnamed;

public interface sb4 {
    Object get();
}
