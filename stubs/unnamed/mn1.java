// Stand-in for an ads SDK error info (not served) that AdEventForwarder hands to its listener.
package unnamed;

public class mn1 {
    public final String message;
    public final int code;

    public mn1(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
