/*
 * Runs a four-choice quiz over the sentences of one lesson passed in as a parcelable argument.
 * onCreate reads the lesson, and onCreateView binds the views, starts the banner ads and builds
 * the two feedback players. onActivityCreated then loads the sentences, fixes the question count
 * and shows the first question. Each question picks one sentence, mixes it with three others,
 * chooses one of eleven display layouts and plays the sentence's audio segment. A card click goes
 * to checkAnswer, which after a right pick or a third wrong one schedules the next question a
 * second later. Once all questions are shown and the last is settled, a dialog either stores
 * status 3 for the lesson or offers a restart.
 */
package com.meldedex.english.box.fragments.conversation.lesson.test;

import android.app.Dialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import unnamed.AudioPlayer;
import unnamed.BaseFragment;
import unnamed.CourseTextUtils;
import unnamed.Lesson;
import unnamed.Logger;
import unnamed.RecentItem;
import unnamed.Sentence;

public class TestConversationFragment extends BaseFragment {
    /**
     * Key under which newInstance stores the lesson and onCreate reads it back.
     */
    private static final String ARG_LESSON = "lesson";
    @BindView(R.id.adViewContainer)
    public RelativeLayout adViewContainer;
    @BindView(R.id.adView)
    public AdView admobBanner;
    @BindView(R.id.cvA)
    public CardView cvA;
    @BindView(R.id.cvB)
    public CardView cvB;
    @BindView(R.id.cvC)
    public CardView cvC;
    @BindView(R.id.cvD)
    public CardView cvD;
    public MediaPlayer rightPlayer;
    public MediaPlayer wrongPlayer;
    public Lesson lesson;
    @BindView(R.id.ivSound)
    public ImageView ivSound;
    /**
     * Sentence being asked; set by showNextQuestion and read by checkAnswer, clickSound and
     * progressRunnable.
     */
    public Sentence currentItem;
    @BindView(R.id.proLearning)
    public ProgressBar pbLearning;
    @BindView(R.id.rlAds)
    public RelativeLayout rlAds;
    public com.facebook.ads.AdView fbBanner;
    @BindView(R.id.tvA)
    public TextView tvA;
    @BindView(R.id.tvB)
    public TextView tvB;
    @BindView(R.id.tvC)
    public TextView tvC;
    @BindView(R.id.tvD)
    public TextView tvD;
    @BindView(R.id.tvPercent)
    public TextView tvPercent;
    @BindView(R.id.tvQuestion)
    public TextView tvQuestion;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    /**
     * All sentences of the lesson, shuffled once per round; the first items.size() questions walk
     * this list by position.
     */
    public List<Sentence> items = new ArrayList<>();
    /**
     * Position of currentItem in items; equals answered until every sentence has been asked once,
     * then random.
     */
    public int currentIndex = 0;
    /**
     * The four sentences shown on cards A to D in that order, so a card's index is its position in
     * this list.
     */
    public List<Sentence> options = new ArrayList<>();
    /**
     * Wrong picks on the current question; reset for each question, and at 3 the right card is
     * revealed.
     */
    public int wrongCount = 0;
    /**
     * Carries the delayed call to showNextQuestion; cleared in onDestroyView.
     */
    public Handler nextHandler = new Handler();
    /**
     * total is the number of questions in a round, at least 20; answered counts questions shown so
     * far and is increased when a question is displayed, not when it is settled.
     */
    public int total = 0, answered = 0;
    /**
     * Reposts progressRunnable every 100 ms while a sentence segment plays.
     */
    public Handler soundHandler = new Handler();
    /**
     * Questions answered right on the first pick; compared with half of total in showResultDialog.
     */
    public int correctCount = 0;
    // Stops playback once the current sentence's audio segment has ended
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Any exception is logged and ends the polling, because nothing is reposted in that
            // path.
            try {
                AudioPlayer player = playerController.getPlayer();
                // Times use the same scale as the seek in clickSound: an end time of 35 stops
                // playback once the position passes 3500.
                if (player.getCurrentPosition() > currentItem.getEndTime() * 100) {
                    player.setPlayWhenReady(false);
                    soundHandler.removeCallbacks(this);
                } else {
                    soundHandler.postDelayed(this, 100);
                }
            } catch (Exception ex) {
                Logger.log(ex.toString());
            }
        }
    };

    /**
     * Creates the fragment with the lesson in its arguments; onCreate requires those arguments to
     * be present.
     */
    public static TestConversationFragment newInstance(Lesson lesson) {
        TestConversationFragment fragment = new TestConversationFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_LESSON, lesson);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the first card still enabled in A to D order, or cvA when none is. After three wrong
     * picks on a question exactly one card stays enabled, so checkAnswer uses this to find the
     * remaining card.
     */
    public final CardView getEnabledCard() {
        if (cvA.isEnabled()) {
            return cvA;
        } else if (cvB.isEnabled()) {
            return cvB;
        } else if (cvC.isEnabled()) {
            return cvC;
        } else if (cvD.isEnabled()) {
            return cvD;
        } else {
            return cvA;
        }
    }

    /**
     * Keeps the ad area hidden until a banner loads. The Facebook banner is tried first and added
     * to adViewContainer; only if it reports an error is the AdMob banner asked to load, and
     * either banner's onAdLoaded makes rlAds visible.
     */
    public final void loadAds() {
        rlAds.setVisibility(View.INVISIBLE);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        fbBanner = new com.facebook.ads.AdView(context, "YOUR_FACEBOOK_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adViewContainer.addView(fbBanner);
        fbBanner.setAdListener(new AdListener() {
            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                rlAds.setVisibility(View.VISIBLE);
                adViewContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                admobBanner.loadAd(adRequest);
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        admobBanner.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                admobBanner.setVisibility(View.VISIBLE);
                rlAds.setVisibility(View.VISIBLE);
            }
        });
        fbBanner.loadAd();
    }

    /**
     * Needs the bound views and the lesson, so it runs from onCreateView after ButterKnife.bind
     * and after onCreate has read the arguments.
     */
    public final void initViews() {
        loadAds();
        tvTitle.setText(lesson.getTitle());

        // The two feedback players are created once per view, reused for every answer and
        // released with the view.
        rightPlayer = MediaPlayer.create(context, R.raw.audio_right_answer);
        rightPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        wrongPlayer = MediaPlayer.create(context, R.raw.audio_wrong_answer);
        wrongPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    /**
     * Shows the next question, or the result dialog once answered reaches total. For example with
     * 12 sentences total is 20: questions 1 to 12 take items 0 to 11 in order, and questions 13 to
     * 20 take random items, which may repeat.
     */
    public final void showNextQuestion() {
        if (answered > (total - 1)) {
            showResultDialog();
        } else {
            if (answered < items.size()) {
                currentIndex = answered;
            } else {
                currentIndex = new Random().nextInt(items.size());
            }
            currentItem = items.get(currentIndex);

            // Builds the choices: a copy of items minus the current sentence, shuffled and cut to
            // three, plus the current sentence, shuffled again. remove gets an int here, so it
            // removes by position, which matches currentIndex because the copy keeps the order of
            // items. Needs at least four sentences; with fewer, subList has fewer than three
            // entries to keep and throws.
            options.clear();
            options.addAll(items);
            options.remove(currentIndex);
            Collections.shuffle(options);
            options.subList(3, options.size()).clear();
            options.add(currentItem);
            Collections.shuffle(options);

            // Cards must be white, black-texted and enabled again before the new choices appear,
            // since checkAnswer left marks from the last question.
            resetCardColors();
            // Randomly pick how the question and the answer choices are presented
            switch (new Random().nextInt(11)) {
                case 0:
                    ivSound.setVisibility(View.VISIBLE);
                    tvQuestion.setVisibility(View.GONE);
                    tvA.setText(options.get(0).getText());
                    tvB.setText(options.get(1).getText());
                    tvC.setText(options.get(2).getText());
                    tvD.setText(options.get(3).getText());
                    break;
                case 1:
                    ivSound.setVisibility(View.VISIBLE);
                    tvQuestion.setVisibility(View.GONE);
                    tvA.setText(options.get(0).getTranslation());
                    tvB.setText(options.get(1).getTranslation());
                    tvC.setText(options.get(2).getTranslation());
                    tvD.setText(options.get(3).getTranslation());
                    break;
                case 2:
                    ivSound.setVisibility(View.VISIBLE);
                    tvQuestion.setVisibility(View.VISIBLE);
                    tvQuestion.setText(currentItem.getTranslation());
                    tvA.setText(options.get(0).getText());
                    tvB.setText(options.get(1).getText());
                    tvC.setText(options.get(2).getText());
                    tvD.setText(options.get(3).getText());
                    break;
                case 3:
                    ivSound.setVisibility(View.VISIBLE);
                    tvQuestion.setVisibility(View.VISIBLE);
                    tvQuestion.setText(currentItem.getText());
                    tvA.setText(options.get(0).getTranslation());
                    tvB.setText(options.get(1).getTranslation());
                    tvC.setText(options.get(2).getTranslation());
                    tvD.setText(options.get(3).getTranslation());
                    break;
                // Cases 4 to 7 show the current sentence through formatWord as the prompt.
                case 4:
                    ivSound.setVisibility(View.VISIBLE);
                    tvQuestion.setVisibility(View.VISIBLE);
                    tvQuestion.setText(formatWord(currentItem));
                    tvA.setText(options.get(0).getTranslation());
                    tvB.setText(options.get(1).getTranslation());
                    tvC.setText(options.get(2).getTranslation());
                    tvD.setText(options.get(3).getTranslation());
                    break;
                case 5:
                    ivSound.setVisibility(View.VISIBLE);
                    tvQuestion.setVisibility(View.VISIBLE);
                    tvQuestion.setText(formatWord(currentItem));
                    tvA.setText(options.get(0).getText());
                    tvB.setText(options.get(1).getText());
                    tvC.setText(options.get(2).getText());
                    tvD.setText(options.get(3).getText());
                    break;
                // Cases 6 and 7 hide the sound icon, yet the audio still plays once through
                // clickSound below.
                case 6:
                    ivSound.setVisibility(View.GONE);
                    tvQuestion.setVisibility(View.VISIBLE);
                    tvQuestion.setText(formatWord(currentItem));
                    tvA.setText(options.get(0).getText());
                    tvB.setText(options.get(1).getText());
                    tvC.setText(options.get(2).getText());
                    tvD.setText(options.get(3).getText());
                    break;
                case 7:
                    ivSound.setVisibility(View.GONE);
                    tvQuestion.setVisibility(View.VISIBLE);
                    tvQuestion.setText(formatWord(currentItem));
                    tvA.setText(options.get(0).getTranslation());
                    tvB.setText(options.get(1).getTranslation());
                    tvC.setText(options.get(2).getTranslation());
                    tvD.setText(options.get(3).getTranslation());
                    break;
                // Cases 8 to 10 show each option through formatWord instead of its plain text or
                // translation.
                case 8:
                    ivSound.setVisibility(View.VISIBLE);
                    tvQuestion.setVisibility(View.GONE);
                    tvA.setText(formatWord(options.get(0)));
                    tvB.setText(formatWord(options.get(1)));
                    tvC.setText(formatWord(options.get(2)));
                    tvD.setText(formatWord(options.get(3)));
                    break;
                case 9:
                    ivSound.setVisibility(View.VISIBLE);
                    tvQuestion.setVisibility(View.VISIBLE);
                    tvQuestion.setText(currentItem.getText());
                    tvA.setText(formatWord(options.get(0)));
                    tvB.setText(formatWord(options.get(1)));
                    tvC.setText(formatWord(options.get(2)));
                    tvD.setText(formatWord(options.get(3)));
                    break;
                case 10:
                    ivSound.setVisibility(View.VISIBLE);
                    tvQuestion.setVisibility(View.VISIBLE);
                    tvQuestion.setText(currentItem.getTranslation());
                    tvA.setText(formatWord(options.get(0)));
                    tvB.setText(formatWord(options.get(1)));
                    tvC.setText(formatWord(options.get(2)));
                    tvD.setText(formatWord(options.get(3)));
                    break;
            }
            // The sentence's audio plays as soon as the question appears; the counter then moves
            // on, so the progress bar shows questions shown rather than questions settled.
            clickSound();
            wrongCount = 0;
            answered++;
            pbLearning.setProgress(answered);
            tvPercent.setText(answered + "/" + total);
        }
    }

    /**
     * Does nothing until initViews has created the player.
     */
    public void playRightSound() {
        if (rightPlayer != null) {
            rightPlayer.start();
        }
    }

    public void playWrongSound() {
        if (wrongPlayer != null) {
            wrongPlayer.start();
        }
    }

    /**
     * Undoes the green, red and disabled marks that checkAnswer leaves on the cards.
     */
    public final void resetCardColors() {
        tvA.setTextColor(ContextCompat.getColor(context, R.color.black));
        tvB.setTextColor(ContextCompat.getColor(context, R.color.black));
        tvC.setTextColor(ContextCompat.getColor(context, R.color.black));
        tvD.setTextColor(ContextCompat.getColor(context, R.color.black));
        cvA.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
        cvB.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
        cvC.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
        cvD.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
        cvA.setEnabled(true);
        cvB.setEnabled(true);
        cvC.setEnabled(true);
        cvD.setEnabled(true);
    }

    /**
     * Passing needs correctCount of at least total / 2 with integer division: of 20 questions 10
     * first-try answers pass and 9 fail; of 21, 10 still pass.
     */
    public final void showResultDialog() {
        final Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.setCancelable(false);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setContentView(R.layout.dialog_show_finish);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogGeneralAnimation;
        if (correctCount < (total / 2)) {
            ((TextView) dialog.findViewById(R.id.tvContent)).setText(getString(R.string.msg_fail_lesson));
            ((Button) dialog.findViewById(R.id.btConfirm)).setText(getString(R.string.yes));
            ((Button) dialog.findViewById(R.id.btCancel)).setText(getString(R.string.no));
            // correctCount is cleared here because onActivityCreated does not reset it;
            // onActivityCreated then reloads and reshuffles the sentences and restarts at the
            // first question.
            dialog.findViewById(R.id.btConfirm).setOnClickListener(v -> {
                dialog.dismiss();
                correctCount = 0;
                onActivityCreated(null);
            });
            // Declining leaves the screen through pop without changing the lesson.
            dialog.findViewById(R.id.btCancel).setOnClickListener(v -> {
                dialog.dismiss();
                pop();
            });
        } else {
            // Status 3 is written both to the lesson in memory and to the dataManager.
            lesson.setStatus(3);
            dataManager.updateLessonStatus(lesson.getId(), 3);
            ((TextView) dialog.findViewById(R.id.tvContent)).setText(getString(R.string.msg_complete_lesson));
            dialog.findViewById(R.id.btConfirm).setOnClickListener(v -> {
                dialog.dismiss();
                pop();

            });
            // After a pass only the confirm button is offered.
            dialog.findViewById(R.id.btCancel).setVisibility(View.GONE);
        }
        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View root = inflater.inflate(R.layout.fragment_test_conversation, container, false);
        ButterKnife.bind(this, root);
        initViews();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A next question still pending must not run once the view is gone.
        nextHandler.removeCallbacksAndMessages(null);
        // Released here and created again by initViews if the view is rebuilt.
        if (rightPlayer != null) {
            rightPlayer.release();
        }
        if (wrongPlayer != null) {
            wrongPlayer.release();
        }
    }

    /**
     * Joins the tokens from CourseTextUtils.splitTokens with single spaces, skipping blank ones. A
     * token containing '|' contributes only the segment after its first '|', so a token x|y
     * becomes y.
     */
    public final String formatWord(Sentence sentence) {
        List<String> words = CourseTextUtils.splitTokens(sentence.getText());
        StringBuilder builder = new StringBuilder();
        for (String w : words) {
            if (w.trim().isEmpty()) {
                continue;
            }
            if (w.contains("|")) {
                builder.append(w.split("\\|")[1]).append(" ");
            } else {
                builder.append(w).append(" ");
            }
        }
        return builder.toString().trim();
    }

    /**
     * Judges a pick on the card at index in options; the picked card is disabled first so it
     * cannot be chosen twice. A pick counts as right if it is the current sentence or has the same
     * translation or text ignoring case, so a duplicate sentence on another card is also accepted.
     */
    public final void checkAnswer(CardView cardContent, TextView text, int index) {
        try {
            cardContent.setEnabled(false);
            if (options.indexOf(currentItem) == index
                    || options.get(index).getTranslation().toLowerCase().equals(currentItem.getTranslation().toLowerCase())
                    || options.get(index).getText().toLowerCase().equals(currentItem.getText().toLowerCase())) {
                playRightSound();
                // Only a right pick with no wrong pick before it on this question adds to
                // correctCount.
                if (wrongCount == 0) {
                    correctCount++;
                }
                cardContent.setCardBackgroundColor(ContextCompat.getColor(context, R.color.green_400));
                text.setTextColor(ContextCompat.getColor(context, R.color.white));
                // The question is answered, so the other cards take no more picks.
                cvA.setEnabled(false);
                cvB.setEnabled(false);
                cvC.setEnabled(false);
                cvD.setEnabled(false);
                // The one-second delay keeps the green card on screen before the next question
                // replaces it; onDestroyView cancels it if the view goes first.
                nextHandler.postDelayed(() -> {
                    showNextQuestion();
                }, 1000);
            } else {
                playWrongSound();
                wrongCount++;
                cardContent.setCardBackgroundColor(ContextCompat.getColor(context, R.color.red_400));
                text.setTextColor(ContextCompat.getColor(context, R.color.white));
                // After the third wrong pick the only card still enabled is the right one; it is
                // shown green and disabled and the quiz moves on with no point scored.
                if (wrongCount == 3) {
                    getEnabledCard().setCardBackgroundColor(ContextCompat.getColor(context, R.color.green_400));
                    // The card id selects which text view turns white to match the green
                    // background.
                    switch (getEnabledCard().getId()) {
                        case R.id.cvA:
                            tvA.setTextColor(ContextCompat.getColor(context, R.color.white));
                            break;
                        case R.id.cvB:
                            tvB.setTextColor(ContextCompat.getColor(context, R.color.white));
                            break;
                        case R.id.cvC:
                            tvC.setTextColor(ContextCompat.getColor(context, R.color.white));
                            break;
                        case R.id.cvD:
                            tvD.setTextColor(ContextCompat.getColor(context, R.color.white));
                            break;
                        default:
                            break;
                    }
                    getEnabledCard().setEnabled(false);
                    nextHandler.postDelayed(() -> {
                        showNextQuestion();
                    }, 1000);
                }
            }
        } catch (Exception e) {
            Logger.log(e.toString());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RecentItem recent = new RecentItem();
        recent.setType(lesson.getType());
        recent.setKey("lesson_" + lesson.getId());
        recent.setTitle(lesson.getTitle());
        recent.setDescription(lesson.getDescription());
        dataManager.saveRecent(recent, false);
        items.clear();
        wrongCount = 0;
        items.addAll(dataManager.getSentences(lesson.getId()));
        tvPercent.setVisibility(View.VISIBLE);
        if (items.size() < 20) {
            total = 20;
        } else {
            total = items.size();
        }
        answered = 0;
        pbLearning.setMax(total);
        pbLearning.setProgress(0);
        tvPercent.setText("0/" + total);
        // A fresh order each round matters because the first questions take items by position.
        Collections.shuffle(items);
        showNextQuestion();
    }

    /**
     * Each card handler passes its card, its text view and its position 0 to 3 in options.
     */
    @OnClick
    public void clickA() {
        checkAnswer(cvA, tvA, 0);
    }

    @OnClick
    public void clickB() {
        checkAnswer(cvB, tvB, 1);
    }

    @OnClick
    public void clickBack() {
        pop();
    }

    @OnClick
    public void clickC() {
        checkAnswer(cvC, tvC, 2);
    }

    @OnClick
    public void clickD() {
        checkAnswer(cvD, tvD, 3);
    }

    /**
     * Seeks to the sentence's start time times 100, starts playback and begins the polling in
     * progressRunnable that stops at the end time. Runs for each new question and when the sound
     * icon is tapped.
     */
    @OnClick
    public void clickSound() {
        playerController.getPlayer().seekTo((long) (currentItem.getStartTime() * 100));
        playerController.getPlayer().setPlayWhenReady(true);
        soundHandler.post(progressRunnable);
    }

    /**
     * Throws a NullPointerException at once if the fragment was made without arguments, as when
     * not built through newInstance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        Objects.requireNonNull(arguments);
        lesson = arguments.getParcelable(ARG_LESSON);
    }
}
