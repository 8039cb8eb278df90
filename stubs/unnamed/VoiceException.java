// Stand-in for gotev android-speech's GoogleVoiceTypingDisabledException (not served): listening
// could not start.
package unnamed;

public class VoiceException extends Exception {
    public VoiceException(Throwable cause) {
        super(cause);
    }
}
