// Stand-in for the text-to-speech SDK (not served): speaks nothing, and reports start and success
// to its listener, in order, on the main thread.
package unnamed;

public interface SpeechListener {
    void onPlayStart();

    void onPlayStopped();

    void onPlaySuccessful();

    void onPlayCanceled();

    void onPlayFailed(Exception e);
}
