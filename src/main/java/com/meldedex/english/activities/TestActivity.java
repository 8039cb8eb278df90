/*
 * Drives the quiz from the lesson's messages. start shuffles them and resets the counts,
 * showNextQuestion builds the options for the next message and plays its part of the audio, and
 * checkAnswer either marks a wrong pick or schedules the next question. The lesson arrives as a
 * parcelable in the "data" bundle extra. Its single audio file, opened by playAudio, is played in
 * slices by clickSound, using each message's start and end. handler carries the delayed pause of a
 * slice and the move to the next question, and onDestroy clears it before releasing the player.
 */
package com.meldedex.english.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import unnamed.Lesson;
import unnamed.Question;

/**
 * Quiz over one dialogue lesson. Each question shows a line's meaning and plays the line; the
 * learner picks it among up to four lines of the lesson. Only a right first pick scores, and the
 * last question ends with the score.
 */
public class TestActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.proLearning)
    public ProgressBar pbLearning;
    @BindView(R.id.tvPercent)
    public TextView tvPercent;
    @BindView(R.id.ivSound)
    public ImageView ivSound;
    @BindView(R.id.tvQuestion)
    public TextView tvQuestion;
    @BindView(R.id.tvA)
    public TextView tvA;
    @BindView(R.id.tvB)
    public TextView tvB;
    @BindView(R.id.tvC)
    public TextView tvC;
    @BindView(R.id.tvD)
    public TextView tvD;
    @BindView(R.id.adView)
    public AdView admobBanner;
    @BindView(R.id.adViewContainer)
    public RelativeLayout adViewContainer;

    public Lesson lesson;
    public List<Question> items = new ArrayList<>();
    /**
     * The options of the question on screen, in button order: options.get(i) is the text of button
     * i, with A as 0.
     */
    public List<Question> options = new ArrayList<>();
    public Question currentItem;
    /**
     * answered counts the questions shown so far, including the one on screen; wrongCount the wrong
     * picks on it.
     */
    public int answered = 0, correctCount = 0, wrongCount = 0;
    /**
     * Set once the audio is ready; until then clickSound does nothing.
     */
    public boolean prepared = false;
    public Handler handler = new Handler();
    // Stops the lesson audio at the end of the current line.
    public Runnable stopSound = () -> {
        // Pauses rather than stops, so the next slice can seek and start the same player again.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.pause();
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_test_conversation);
        ButterKnife.bind(this);
        lesson = getIntent().getBundleExtra("data").getParcelable("lesson");
        tvTitle.setText(lesson.getTitle());
        // The banner loads only when adHelper allows ads.
        if (adHelper.shouldShowAds())
            admobBanner.loadAd(new AdRequest.Builder().build());
        playAudio(lesson.getMp3());
        // The listener is set after playAudio. When preparation ends, it marks the player ready
        // and plays the line of the question already on screen.
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            clickSound();
        });
        items.addAll(dataManager.getMessagesFor(lesson.getId()));
        start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** Asks every line once, in a new order. */
    public final void start() {
        // The result dialog's again button also calls start, so start must reset the counts;
        // wrongCount is reset per question in showNextQuestion.
        Collections.shuffle(items);
        answered = 0;
        correctCount = 0;
        pbLearning.setMax(items.size());
        showNextQuestion();
    }

    public final void showNextQuestion() {
        // answered is raised when a question is shown, so it reaches items.size() only after the
        // last question has been shown and answered.
        if (answered >= items.size()) {
            showResult();
            return;
        }
        currentItem = items.get(answered);
        // Up to three other lines, with the right one at a random place among them.
        options.clear();
        options.addAll(items);
        options.remove(currentItem);
        Collections.shuffle(options);
        // Example with six lines: the five others are shuffled, all but the first three are
        // removed, and the right one is inserted at a random index from 0 to 3, giving four
        // options. With two lines there is one other line, so two options, and buttons C and D are
        // hidden.
        options.subList(Math.min(3, options.size()), options.size()).clear();
        options.add(new Random().nextInt(options.size() + 1), currentItem);
        tvQuestion.setText(currentItem.getMean());
        TextView[] answers = {tvA, tvB, tvC, tvD};
        for (int i = 0; i < answers.length; i++) {
            answers[i].setVisibility(i < options.size() ? View.VISIBLE : View.GONE);
            answers[i].setText(i < options.size() ? options.get(i).getSentence() : "");
            answers[i].setEnabled(true);
            answers[i].setTextColor(ContextCompat.getColor(this, R.color.black));
            answers[i].setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        }
        wrongCount = 0;
        // Raised after the question is drawn, so the first question shows 1 of n and answered
        // counts the question on screen.
        answered++;
        pbLearning.setProgress(answered);
        tvPercent.setText(answered + "/" + items.size());
        clickSound();
    }

    public final void checkAnswer(TextView answer, int index) {
        answer.setEnabled(false);
        answer.setTextColor(ContextCompat.getColor(this, R.color.white));
        // Compares by identity: the right option is the very object in currentItem, so two lines
        // with the same sentence are still told apart.
        if (options.get(index) == currentItem) {
            playRightAnswerSound();
            // Only a question with no wrong pick before the right one scores.
            if (wrongCount == 0) correctCount++;
            answer.setBackgroundColor(ContextCompat.getColor(this, R.color.green_400));
            // All buttons are disabled so no second pick lands during the 1 s before the next
            // question.
            for (TextView other : new TextView[]{tvA, tvB, tvC, tvD}) other.setEnabled(false);
            handler.postDelayed(this::showNextQuestion, 1000);
        } else {
            playWrongAnswerSound();
            // The wrong button stays disabled and red, and the other buttons stay open for another
            // pick.
            wrongCount++;
            answer.setBackgroundColor(ContextCompat.getColor(this, R.color.red_400));
        }
    }

    public final void showResult() {
        // The dialog cannot be cancelled, so it ends only by closing the screen or by starting
        // again.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(getString(R.string.test_score, correctCount, items.size()))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                .setNegativeButton(R.string.test_again, (dialog, which) -> start())
                .show();
    }

    @OnClick
    public void clickSound() {
        // Before the player is ready, or before the first question, there is nothing to play.
        if (!prepared || currentItem == null) return;
        // Drops a pending pause from an earlier slice, which would otherwise cut this one short.
        handler.removeCallbacks(stopSound);
        // Line times are in tenths of a second.
        mediaPlayer.seekTo(currentItem.getStart() * 100);
        mediaPlayer.start();
        // Example: start 35 and end 52 seek to 3500 ms and pause 1700 ms later.
        handler.postDelayed(stopSound, (currentItem.getEnd() - currentItem.getStart()) * 100L);
    }

    @OnClick
    public void clickAnswerA(View v) {
        checkAnswer(tvA, 0);
    }

    @OnClick
    public void clickAnswerB(View v) {
        checkAnswer(tvB, 1);
    }

    @OnClick
    public void clickAnswerC(View v) {
        checkAnswer(tvC, 2);
    }

    @OnClick
    public void clickAnswerD(View v) {
        checkAnswer(tvD, 3);
    }

    @OnClick
    public void clickBack(View v) {
        finish();
    }
}
