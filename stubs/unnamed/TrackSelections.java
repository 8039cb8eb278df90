// Stand-in for ExoPlayer's TrackSelectionArray (not served), under the name the app calls.
package unnamed;

public class TrackSelections {
}
