// Stand-in for ExoPlayer's Assertions (not served), under the name the app calls.
package unnamed;

import android.text.TextUtils;

public final class Assertions {
    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException();
        return value;
    }
}
