// Stand-in for an ads SDK load listener (not served) that AdEventForwarder calls.
package unnamed;

public interface yd2 {
    void a(mn1 error, String adUnitId, String requestId);

    void Q();

    void P();
}
