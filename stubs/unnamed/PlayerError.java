// Stand-in for ExoPlayer's ExoPlaybackException (not served), under the name the app calls.
package unnamed;

public class PlayerError extends Exception {
}
