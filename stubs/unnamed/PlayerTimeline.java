// Stand-in for ExoPlayer's Timeline (not served), under the name the app calls.
package unnamed;

public class PlayerTimeline {
}
