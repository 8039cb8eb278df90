// Stand-in for ExoPlayer's PlaybackParameters (not served), under the name the app calls: the
// playback speed.
package unnamed;

public class PlaybackSettings {
    public final float speed;

    public PlaybackSettings(float speed) {
        this.speed = speed;
    }
}
