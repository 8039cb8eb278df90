/*
 * Passes tb1 callbacks on to a yd2 listener, turning each error report into an mn1 of message and
 * code that is sent along with the ad unit and request ids copied from the kk3 config at
 * construction.
 */
package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

public final class AdEventForwarder implements tb1 {
    public final String adUnitId;
    public final String requestId;
    public final oo1 fallbackError;
    public final yd2 listener;

    public AdEventForwarder(yd2 listener, kk3 config) {
        this.listener = listener;
        this.fallbackError = config.l;
        this.adUnitId = config.j;
        this.requestId = config.k;
    }

    @Override
    @ParametersAreNonnullByDefault
    public final void a(oo1 reportedError) {
        // The config's error, when set, overrides the reported one; if both are null the listener
        // gets an empty message with code 1.
        oo1 error = this.fallbackError != null ? this.fallbackError : reportedError;
        String message;
        int code;
        if (error != null) {
            message = error.c;
            code = error.d;
        } else {
            message = "";
            code = 1;
        }
        mn1 errorInfo = new mn1(message, code);

        this.listener.a(errorInfo, this.adUnitId, this.requestId);
    }

    @Override
    public final void k() {
        this.listener.Q();
    }

    @Override
    public final void z() {
        this.listener.P();
    }
}
