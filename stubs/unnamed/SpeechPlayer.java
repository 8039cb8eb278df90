// Stand-in for the text-to-speech SDK (not served): speaks nothing, and reports start and success
// to its listener, in order, on the main thread.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SpeechListener listener;

    protected SpeechPlayer() {
    }

    public static SpeechPlayer getInstance(Context context) throws SpeechException {
        return new SpeechPlayer();
    }

    public static SpeechPlayer create(Context context) throws SpeechException {
        return getInstance(context);
    }

    public void setListener(SpeechListener listener) {
        this.listener = listener;
    }

    public void setPlaybackListener(PlaybackListener listener) {
        setListener(listener);
    }

    public void setTimeout(int millis) {
    }

    public void speak(String text) {
        handler.post(() -> {
            if (listener == null) return;
            listener.onPlayStart();
            listener.onPlaySuccessful();
        });
    }

    public void play(String text) throws PlaybackException, SpeechServiceException {
        speak(text);
    }
}
