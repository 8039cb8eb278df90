// Stand-in for an SDK's debug logger (not served), under the name the code calls: writes to Logcat.
package unnamed;

import android.util.Log;

public final class Logger {
    public static void log(String message) {
        Log.d("Logger", message);
    }
}
