/*
 * Runnable that, when run, hands the FirebaseAuth it was built with to each listener that
 * FirebaseAuth.c returns for that instance, in iteration order.
 */
package unnamed;

import com.google.firebase.auth.FirebaseAuth;

public final class AuthListenerNotifier implements Runnable {
    public final FirebaseAuth auth;

    public AuthListenerNotifier(FirebaseAuth auth) {
        this.auth = auth;
    }

    @Override
    public final void run() {
        for (FirebaseAuth.a listener : FirebaseAuth.c(auth)) {
            listener.a(auth);
        }
    }
}
