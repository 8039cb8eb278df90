// Stand-in for ExoPlayer's TrackGroupArray (not served), under the name the app calls.
package unnamed;

public class TrackGroups {
}
