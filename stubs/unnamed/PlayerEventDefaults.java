// Stand-in for ExoPlayer's default listener callbacks (not served), under the name the app calls:
// each one does nothing.
package unnamed;

public final class PlayerEventDefaults {
    public static void onSeekDone(PlayerContract.EventListener l) {
    }

    public static void onPlayerError(PlayerContract.EventListener l, PlayerError error) {
    }

    public static void onTimelineChanged(PlayerContract.EventListener l, PlayerTimeline timeline, int reason) {
    }

    public static void onTimelineChanged(PlayerContract.EventListener l, PlayerTimeline timeline, Object manifest, int reason) {
    }

    public static void onPlaybackSettingsChanged(PlayerContract.EventListener l, PlaybackSettings settings) {
    }

    public static void onTracksChanged(PlayerContract.EventListener l, TrackGroups groups, TrackSelections selections) {
    }

    public static void onLoadingChanged(PlayerContract.EventListener l, boolean isLoading) {
    }

    public static void onPlayerStateChanged(PlayerContract.EventListener l, boolean playWhenReady, int state) {
    }

    public static void onRepeatModeChanged(PlayerContract.EventListener l, int repeatMode) {
    }

    public static void onShuffleModeChanged(PlayerContract.EventListener l, boolean enabled) {
    }

    public static void onPositionDiscontinuity(PlayerContract.EventListener l, int reason) {
    }

    public static void onIsPlayingChanged(PlayerContract.EventListener l, boolean isPlaying) {
    }

    public static void onPlaybackSuppressionChanged(PlayerContract.EventListener l, int reason) {
    }
}
