// Stand-in for the text-to-speech SDK (not served): speaks nothing, and reports start and success
// to its listener, in order, on the main thread.
package unnamed;

public interface SpeechPlayListener extends SpeechListener {
}
