// Stand-in for gotev android-speech's SpeechRecognitionNotAvailable (not served): the device has no
// speech recognition service.
package net.gotev.speech;

public class SpeechRecognitionNotAvailable extends Exception {
}
