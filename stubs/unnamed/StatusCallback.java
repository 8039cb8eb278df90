// Stand-in for a Play services status callback (not served): tied to the call it answers.
package unnamed;

public class StatusCallback {
    public final ClientApiCall call;

    public StatusCallback(ClientApiCall call) {
        this.call = call;
    }
}
