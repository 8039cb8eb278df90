// Stand-in for the ads SDK's signal exception (not served): a code and its cause.
package unnamed;

public class nr3 extends Exception {
    public final int code;

    public nr3(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }
}
