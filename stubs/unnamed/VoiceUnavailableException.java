// Stand-in for gotev android-speech's SpeechRecognitionNotAvailable (not served): the device has no
// speech recognition service.
package unnamed;

public class VoiceUnavailableException extends Exception {
}
