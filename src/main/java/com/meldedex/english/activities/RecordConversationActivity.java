/*
 * Runs the role play as a chain of steps. nextLine marks the line at index, then either waits 1.5
 * s and moves on, or starts recognizeSpeech, whose result callback advances index and calls
 * nextLine again. The lines come from LidaDatabaseHelper for the "categoryId" extra and are shown
 * through LessonAdapter, with the marked row scrolled to the centre. index, the counters and
 * handler are shared by these steps, and onDestroy cancels any pending step and the listening.
 * Once index passes the last line, a dialog shows rightCount out of learnerLines and closes the
 * screen.
 */
package com.meldedex.english.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.meldedex.english.R;
import com.meldedex.english.utils.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.gotev.speech.GoogleVoiceTypingDisabledException;
import net.gotev.speech.Speech;
import net.gotev.speech.SpeechDelegate;
import net.gotev.speech.SpeechRecognitionNotAvailable;

import unnamed.LessonAdapter;
import unnamed.LessonItem;
import unnamed.LidaDatabaseHelper;
import unnamed.VietnameseUtils;

/**
 * Role play of one dialogue lesson. The lines are marked one after the other; the learner takes
 * the part of the second speaker and says each of that speaker's lines, which is compared with the
 * line as ConversationActivity's speech practice does. The end shows how many were said right.
 */
public class RecordConversationActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public RecyclerView rvLesson;
    public LessonAdapter adapter;
    /**
     * lessons and items hold the same LessonItem objects: lessons is read by index, and items is
     * the Object list the adapter shows.
     */
    public List<LessonItem> lessons = new ArrayList<>();
    public List<Object> items = new ArrayList<>();
    /**
     * Schedules the delayed steps of the chain; onDestroy clears it so no step runs on a destroyed
     * screen.
     */
    public Handler handler = new Handler();
    /**
     * index is the line being marked; retryCount counts re-prompts for it; rightCount the learner's
     * lines said with a similarity of at least 0.8.
     */
    public int index = 0, retryCount = 0, rightCount = 0, learnerLines = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_conversation);
        toolbar = findViewById(R.id.toolbar);
        rvLesson = findViewById(R.id.rvLesson);
        toolbar.setTitle(getIntent().getStringExtra("categoryName"));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(v -> finish());
        // Recognition is in English, and listening ends after 3000 ms of inactivity.
        Speech.init(this).setLocale(Locale.ENGLISH).setStopListeningAfterInactivity(3000L);

        // categoryId defaults to 1 when the extra is missing. If the search returns no lines,
        // nextLine goes straight to the score dialog with 0 of 0.
        lessons = new LidaDatabaseHelper(this).searchLessons(getIntent().getIntExtra("categoryId", 1), "");
        items.addAll(lessons);
        adapter = new LessonAdapter(this);
        adapter.setItems(items);
        rvLesson.setLayoutManager(new CenterLayoutManager(this));
        rvLesson.setAdapter(adapter);
        nextLine();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        Speech.getInstance().stopListening();
    }

    /** The learner's lines are those not said by the first line's speaker. */
    public final boolean isLearnerLine(int position) {
        return !lessons.get(position).getPerson().equals(lessons.get(0).getPerson());
    }

    public final void nextLine() {
        // The end of the chain, reached from either branch below once index passes the last line.
        if (index >= lessons.size()) {
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.record_score, rightCount, learnerLines))
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                    .show();
            return;
        }
        adapter.setSelectedPosition(index);
        rvLesson.smoothScrollToPosition(index);
        if (isLearnerLine(index)) {
            // Counted once per learner line, when the line is reached, so the retries below do not
            // change the total.
            learnerLines++;
            retryCount = 0;
            recognizeSpeech();
        } else {
            // The other speaker's line stays marked long enough to be read.
            index++;
            handler.postDelayed(this::nextLine, 1500);
        }
    }

    /**
     * Listens for the learner's line at index. A similarity below 0.8 re-prompts up to two times;
     * the third result is taken whatever it scores.
     */
    public final void recognizeSpeech() {
        try {
            Speech.getInstance().startListening(new SpeechDelegate() {
                @Override
                public void onStartOfSpeech() {
                }

                @Override
                public void onSpeechRmsChanged(float rmsdB) {
                }

                @Override
                public void onSpeechPartialResults(List<String> results) {
                }

                @Override
                public void onSpeechResult(String text) {
                    // Listening is stopped before the next attempt or the next line starts a new
                    // one.
                    Speech.getInstance().stopListening();
                    // similarity compares the heard text with the English of the marked line.
                    // Example: a first and a second result of 0.6 each re-prompt, with retryCount
                    // going from 0 to 1 to 2; a third result of 0.6 is then taken as wrong,
                    // rightCount stays the same, and the chain moves on.
                    boolean right = VietnameseUtils.similarity(text, lessons.get(index).getEnText()) >= 0.8;
                    if (!right && retryCount < 2) {
                        Toast.makeText(RecordConversationActivity.this, R.string.message_say_again, Toast.LENGTH_SHORT).show();
                        retryCount++;
                        // The next attempt starts 1 s later through handler, so onDestroy can
                        // cancel it.
                        handler.postDelayed(() -> recognizeSpeech(), 1000);
                        return;
                    }
                    if (right) rightCount++;
                    index++;
                    nextLine();
                }
            });
        } catch (SpeechRecognitionNotAvailable err) {
            // Without recognition the chain stops here: index does not advance and no score dialog
            // follows.
            Toast.makeText(this, R.string.speech_not_supported, Toast.LENGTH_LONG).show();
        } catch (GoogleVoiceTypingDisabledException err) {
            Log.e("speech", err.toString());
        }
    }
}
