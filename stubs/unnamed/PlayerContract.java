// Stand-in for ExoPlayer's Player interface (not served), under the name the app calls: the
// listener that the player reports to.
package unnamed;

public interface PlayerContract {
    interface EventListener {
        void onSeekDone();

        void onPlayerError(PlayerError error);

        void onTimelineChanged(PlayerTimeline timeline, int reason);

        void onTimelineChanged(PlayerTimeline timeline, Object manifest, int reason);

        void onPlaybackSettingsChanged(PlaybackSettings playbackParameters);

        void onTracksChanged(TrackGroups trackGroups, TrackSelections trackSelections);

        void onLoadingChanged(boolean isLoading);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onRepeatModeChanged(int repeatMode);

        void onShuffleModeChanged(boolean shuffleModeEnabled);

        void onPositionDiscontinuity(int reason);

        void onIsPlayingChanged(boolean isPlaying);

        void onPlaybackSuppressionChanged(int reason);
    }
}
