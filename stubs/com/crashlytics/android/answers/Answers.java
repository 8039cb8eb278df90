// Stand-in for Fabric Answers (the analytics service's event logger, not served): writes each
// custom event with its attributes to the log.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        // Only writes to the log; Fabric Answers sends the event to its service.
        Log.i("Analytics", event.getName() + " " + event.getAttributes());
    }
}
