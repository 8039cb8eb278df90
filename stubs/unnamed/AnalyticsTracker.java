// Stand-in for the analytics service's event logger (Fabric Answers, not served): writes each
// event with its attributes to the log.
package unnamed;

import android.util.Log;

public class AnalyticsTracker {
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public void track(AnalyticsEvent<?> event) {
        Log.i("Analytics", event.getName() + " " + event.getAttributes());
    }

    public void logEvent(AnalyticsEvent<?> event) {
        track(event);
    }
}
