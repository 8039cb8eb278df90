// Stand-in for the text-to-speech SDK (not served): speaks nothing, and reports start and success
// to its listener, in order, on the main thread.
package unnamed;

public class SpeechException extends Exception {
    public SpeechException(String message) {
        super(message);
    }
}
