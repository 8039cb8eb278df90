// Stand-in for the video player's argument checks (ExoPlayer, not served).
package unnamed;

import android.text.TextUtils;

public final class Assertions {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException();
        return value;
    }
}
