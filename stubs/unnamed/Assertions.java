// Stand-in for the video player's argument checks (ExoPlayer, not served).
package unnamed;

public final class Assertions {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
