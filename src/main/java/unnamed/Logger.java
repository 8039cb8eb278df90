/*
 * Writes debug messages under the tag "English"; a null message is logged as the text "null".
 */
package unnamed;

import android.util.Log;

public final class Logger {
    public static void log(String message) {
        Log.d("English", String.valueOf(message));
    }
}
