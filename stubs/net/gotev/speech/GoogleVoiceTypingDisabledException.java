// Stand-in for gotev android-speech's GoogleVoiceTypingDisabledException (not served): listening
// could not start.
package net.gotev.speech;

public class GoogleVoiceTypingDisabledException extends Exception {
    public GoogleVoiceTypingDisabledException(Throwable cause) {
        super(cause);
    }
}
