// Stand-in for the ads SDK's timing and failure reporter (not served).
package unnamed;

public interface lp3 {
    void a(int code, long elapsedMillis);

    void a(int code, long elapsedMillis, Exception e);
}
