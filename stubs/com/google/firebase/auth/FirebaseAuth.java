// Stand-in for Firebase Auth (not served): keeps its auth-state listeners.
package com.google.firebase.auth;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    public final List<a> listeners = new CopyOnWriteArrayList<>();

    public static List<a> c(FirebaseAuth auth) {
        return auth.listeners;
    }

    public interface a {
        void a(FirebaseAuth auth);
    }
}
