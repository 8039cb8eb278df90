// Stand-in for the YouTube Android Player API's player (not served): it plays nothing, and only keeps
// which video is loaded and whether it is playing.
package com.google.android.youtube.player;

public class YouTubePlayer {
    public interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    /** What hands out a player. */
    public interface Provider {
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
