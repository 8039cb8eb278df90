// Stand-in for the YouTube Android Player API's player (not served), under the name the code calls:
// it plays nothing, and only keeps which video is loaded and whether it is playing.
package unnamed;

public class fl6 {
    /** The initialisation listener: a(provider, player, wasRestored) on success, a(provider, result) on failure. */
    public interface a {
        void a(b provider, fl6 player, boolean wasRestored);

        void a(b provider, el6 result);
    }

    /** What hands out a player. */
    public interface b {
    }

    private String videoId;
    private boolean playing;

    /** The stand-in has no controls to show. */
    public void setShowFullscreenButton(boolean show) {
    }

    /** Loads the video and starts it. */
    public void loadVideo(String videoId) {
        this.videoId = videoId;
        playing = true;
    }

    public String getVideoId() {
        return videoId;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void play() {
        playing = videoId != null;
    }

    public void pause() {
        playing = false;
    }
}
