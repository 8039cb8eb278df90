// Stand-in for the sign-in SDK's call-to-task link (Firebase Auth, not served).
package unnamed;

public class nq6<T> {
    public final eq6<?, ?> call;
    public final wf6 source;

    public nq6(eq6<?, ?> call, wf6 source) {
        this.call = call;
        this.source = source;
    }
}
