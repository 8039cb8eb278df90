// Stand-in for ExoPlayer's TransferListener (not served), under the name the app calls.
package unnamed;

public interface TransferListener {
}
