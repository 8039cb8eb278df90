// Stand-in for ExoPlayer's Util (not served), under the name the app calls.
package unnamed;

import android.content.Context;
import android.os.Build;

public final class PlayerUtil {
    public static String getUserAgent(Context context, String applicationName) {
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
