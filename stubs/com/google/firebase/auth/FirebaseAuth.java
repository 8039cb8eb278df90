// Stand-in for Firebase Authentication (a sign-in service, not served): a credential that carries
// a token signs in the one local user, who stays signed in until signOut; one without a token
// fails.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AuthUser;
import unnamed.Credential;
import unnamed.SignInResult;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private AuthUser currentUser;
    public final List<a> listeners = new CopyOnWriteArrayList<>();

    /** The auth-state listeners of an instance. */
    public static List<a> c(FirebaseAuth auth) {
        return auth.listeners;
    }

    /** An auth-state listener. */
    public interface a {
        void a(FirebaseAuth auth);
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public AuthUser getCurrentUser() {
        return currentUser;
    }

    public Task<SignInResult> signInWithCredential(Credential credential) {
        if (credential.getToken() == null || credential.getToken().isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("The " + credential.getProvider() + " credential has no token"));
        }
        // Any credential with a token gives this same fixed user, and no listener is told.
        // Firebase instead calls its auth-state listeners on sign-in and sign-out.
        currentUser = new AuthUser("local-user", "Local user", "user@localhost", Uri.EMPTY);
        return Tasks.forResult(new SignInResult());
    }

    public void signOut() {
        currentUser = null;
    }
}
