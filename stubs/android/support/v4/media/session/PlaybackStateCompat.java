// Stand-in for AndroidX media's PlaybackStateCompat (not served): the state constant the app reads.
package android.support.v4.media.session;

public final class PlaybackStateCompat {
    public static final int STATE_PLAYING = 3;
}
