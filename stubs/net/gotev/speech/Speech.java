// Stand-in for gotev android-speech's Speech (not served): listens once through Android's
// SpeechRecognizer and hands on the partial and the best result; an error or silence gives an empty
// result.
package net.gotev.speech;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Speech {
    private static Speech instance;
    private final Context context;
    private Locale language = Locale.getDefault();
    private long timeout;
    private SpeechRecognizer recognizer;

    private Speech(Context context) {
        this.context = context;
    }

    /**
     * Each call replaces the instance here; the library keeps the first one.
     */
    public static Speech init(Context context) {
        instance = new Speech(context);
        return instance;
    }

    /**
     * Gives null before init here; the library throws IllegalStateException.
     */
    public static Speech getInstance() {
        return instance;
    }

    public Speech setLocale(Locale locale) {
        this.language = locale;
        return this;
    }

    /** Silence, in ms, after which listening ends. */
    public Speech setStopListeningAfterInactivity(long timeout) {
        this.timeout = timeout;
        return this;
    }

    public void startListening(SpeechDelegate listener) throws SpeechRecognitionNotAvailable, GoogleVoiceTypingDisabledException {
        if (!SpeechRecognizer.isRecognitionAvailable(context)) throw new SpeechRecognitionNotAvailable();
        stopListening();
        try {
            recognizer = SpeechRecognizer.createSpeechRecognizer(context);
            recognizer.setRecognitionListener(new RecognitionListener() {
                @Override
                public void onReadyForSpeech(Bundle params) {
                    listener.onStartOfSpeech();
                }

                @Override
                public void onRmsChanged(float rmsdB) {
                    listener.onSpeechRmsChanged(rmsdB);
                }

                @Override
                public void onPartialResults(Bundle partialResults) {
                    listener.onSpeechPartialResults(texts(partialResults));
                }

                @Override
                public void onResults(Bundle results) {
                    List<String> texts = texts(results);
                    listener.onSpeechResult(texts.isEmpty() ? "" : texts.get(0));
                }

                @Override
                public void onError(int error) {
                    listener.onSpeechResult("");
                }

                @Override
                public void onBeginningOfSpeech() {
                }

                @Override
                public void onBufferReceived(byte[] buffer) {
                }

                @Override
                public void onEndOfSpeech() {
                }

                @Override
                public void onEvent(int eventType, Bundle params) {
                }
            });
            recognizer.startListening(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE, language.toLanguageTag())
                    .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
                    .putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, timeout));
        } catch (RuntimeException e) {
            throw new GoogleVoiceTypingDisabledException(e);
        }
    }

    public void stopListening() {
        if (recognizer != null) {
            recognizer.destroy();
            recognizer = null;
        }
    }

    private static List<String> texts(Bundle bundle) {
        ArrayList<String> texts = bundle == null ? null : bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        return texts == null ? new ArrayList<>() : texts;
    }
}
