// Stand-in for gotev android-speech's SpeechDelegate (not served), under the names the app calls.
package unnamed;

import java.util.List;

public interface VoiceListener {
    void onReady();

    void onRmsChanged(float rmsdB);

    void onResults(List<String> results);

    void onResult(String text);
}
