// Stand-in for the Android half of greenrobot EventBus (the "eventbus" AAR is not served as a jar;
// eventbus-java looks this class up on Android): logs to logcat and hands MAIN-mode events to the
// main looper.
package org.greenrobot.eventbus.android;

import android.util.Log;

import java.util.logging.Level;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainLooperSupport;

public class AndroidComponentsImpl extends AndroidComponents {
    public AndroidComponentsImpl() {
        super(new Logger() {
            @Override
            public void log(Level level, String msg) {
                // Only WARN or DEBUG here; EventBus's AndroidLogger also uses VERBOSE, INFO and
                // ERROR.
                Log.println(level.intValue() >= Level.WARNING.intValue() ? Log.WARN : Log.DEBUG, "EventBus", msg);
            }

            @Override
            public void log(Level level, String msg, Throwable th) {
                log(level, msg + "\n" + Log.getStackTraceString(th));
            }
        }, new MainLooperSupport());
    }
}
