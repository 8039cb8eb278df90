// Stand-in for the ads SDK's app-open presentation callback (not served).
package unnamed;

public interface bq4 {
    void f0();
}
