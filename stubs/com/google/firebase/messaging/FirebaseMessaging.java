// Stand-in for Firebase Cloud Messaging (not served): keeps the topics subscribed to; no push
// message reaches this machine.
package com.google.firebase.messaging;

import java.util.HashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final Set<String> topics = new HashSet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
        // Returns void, while Firebase's returns a Task that completes once the subscription is
        // made.
        topics.add(topic);
    }
}
