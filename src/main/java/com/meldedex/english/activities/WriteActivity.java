/*
 * Runs a sentence-building quiz: each round shows one phrase in English or Vietnamese and offers
 * its translation split into word tiles, shuffled with the words of one other random phrase.
 * WordClickListener checks taps against answerWords and correctCount, which this activity resets
 * each round. A finished sentence, a reveal or a skip goes through moveToNextWord, which waits 800
 * ms and then calls setupQuestion. Only rounds that are not skipped add to the score and drop the
 * phrase from wordList, so skipped phrases can come back; the quiz ends with a dialog once
 * wordList is empty. Closing an interstitial ad set up in initAds also advances the quiz.
 */
package com.meldedex.english.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.meldedex.english.R;
import com.meldedex.english.view.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import unnamed.AdConfig;
import unnamed.AdPrefs;
import unnamed.LidaDatabaseHelper;
import unnamed.Phrase;

public class WriteActivity extends AppCompatActivity {

    @BindView(R.id.pbScore)
    ProgressBar pbScore;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.tvAnswer)
    TextView tvAnswer;
    @BindView(R.id.flAnswer)
    FlowLayout flAnswer;
    @BindView(R.id.adView)
    com.google.android.gms.ads.AdView mAdView;

    @BindView(R.id.adViewContainer)
    RelativeLayout adViewContainer;

    private int categoryId = 1;
    /**
     * Phrases still to be solved; this list shrinks as rounds are solved and drives both the
     * random pick and the end check.
     */
    private List<Phrase> wordList = new ArrayList<>();
    /**
     * The full phrase set for the category, never shrunk, so distractors can also come from
     * phrases already solved.
     */
    private List<Phrase> allWords = new ArrayList<>();
    /**
     * Rebuilt each round as allWords without the current phrase; it is the source of the single
     * distractor phrase.
     */
    private List<Phrase> distractorPool = new ArrayList<>();

    private LidaDatabaseHelper wordDatabase;
    Phrase currentWord;
    /**
     * The target sentence split on single spaces; WordClickListener expects the tiles to be tapped
     * in this order.
     */
    String[] answerWords;
    int direction = 0; // 0: câu hỏi tiếng Anh, 1: câu hỏi tiếng Việt
    private List<String> choices = new ArrayList<>();
    /**
     * Number of leading answerWords placed so far; setupQuestion resets it to 0.
     */
    int correctCount = 0;
    private int score = 0;
    /**
     * Read by moveToNextWord: true means no score and the phrase stays in wordList. Each action
     * that leads to a move sets it first, and an interstitial close uses whatever value was set
     * last.
     */
    boolean skipped = false;
    /**
     * True during the 800 ms pause before the next question, when a further move does nothing.
     */
    boolean moving = false;

    MediaPlayer mediaPlayer;

    AdView facebookBanner;
    com.facebook.ads.InterstitialAd facebookInterstitial;
    InterstitialAd googleInterstitial;
    AdPrefs adPrefs;

    /**
     * Converts dp to pixels using the screen density, so at density 2.0, 16 dp gives 32 px.
     * Callers cast the result to int, which drops any fraction.
     */
    float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Each tile gets its own WordClickListener bound to its word and view. The 16 sp text, 16/8 dp
     * padding and label_bg are the normal look that WrongAnswerTimer restores after a wrong tap.
     */
    private TextView createWordView(String word) {
        TextView textView = new TextView(this);
        textView.setText(word);
        textView.setOnClickListener(new WordClickListener(WriteActivity.this, word, textView));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setPadding((int) dpToPx(16), (int) dpToPx(8), (int) dpToPx(16), (int) dpToPx(8)); // Set padding

        // Đổi nền label_bg
        textView.setBackgroundResource(R.drawable.label_bg);

        return textView;
    }

    /**
     * Returns a value from 0 to bound-1; bound must be positive, because Random.nextInt throws for
     * zero.
     */
    private int randomIndex(int bound) {
        Random rand = new Random();
        return rand.nextInt(bound);
    }

    @OnClick(R.id.ivClose)
    public void clickClose(View view) {
        finish();
    }

    /**
     * A reveal counts as solved, since skipped is set to false. When a loaded interstitial may be
     * shown, a dialog that cannot be cancelled asks first, and the move happens only from the ad's
     * close listener in initAds. Otherwise the quiz moves at once. The Facebook ad is checked
     * before the Google one.
     */
    @OnClick(R.id.ivIdea)
    public void clickIdea(View view) {
        skipped = false;

        if (AdConfig.facebookEnabled && facebookInterstitial.isAdLoaded() && adPrefs.canShowAds()) {
            final Dialog dialog = new Dialog(this);
            dialog.setCancelable(false);
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_showads);
            View btnOk = dialog.findViewById(R.id.btnOk);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    facebookInterstitial.show();
                    dialog.dismiss();
                }
            });
            dialog.show();
            return;
        } else if (AdConfig.googleEnabled && googleInterstitial.isLoaded() && adPrefs.canShowAds()) {
            final Dialog dialog = new Dialog(this);
            dialog.setCancelable(false);
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_showads);
            View btnOk = dialog.findViewById(R.id.btnOk);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    googleInterstitial.show();
                    dialog.dismiss();
                }
            });
            dialog.show();
            return;
        }
        moveToNextWord();
    }

    @OnClick(R.id.ivRead)
    public void clickRead(View view) {
        // The raw resource name is the mp3 file name lowercased with ".mp3" removed, so
        // "Hello_01.mp3" becomes "hello_01". The player before is released first.
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(this, getResources().getIdentifier(currentWord.getMp3File().toLowerCase().replace(".mp3", ""), "raw", getPackageName()));
        mediaPlayer.start();
    }

    /**
     * Marks the round as skipped. Once the stored skip count exceeds AdConfig.skipThreshold and an
     * interstitial is loaded, the count is reset, the ad is shown, and the ad's close listener
     * performs the move. The count is raised after either branch: with a threshold of 2, skips 1
     * to 3 move at once, skip 4 shows the ad, and the count then reads 1.
     */
    @OnClick(R.id.tvSkip)
    public void clickSkip(View view) {
        skipped = true;
        if (AdConfig.facebookEnabled && adPrefs.getSkipCount() > AdConfig.skipThreshold && facebookInterstitial.isAdLoaded()) {
            adPrefs.setSkipCount(0);
            facebookInterstitial.show();
        } else if (AdConfig.googleEnabled && adPrefs.getSkipCount() > AdConfig.skipThreshold && googleInterstitial.isLoaded()) {
            adPrefs.setSkipCount(0);
            googleInterstitial.show();
        } else {
            moveToNextWord();
        }
        adPrefs.setSkipCount(adPrefs.getSkipCount() + 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_write);
        ButterKnife.bind(this);

        adPrefs = new AdPrefs(this);
        initAds();
        wordDatabase = new LidaDatabaseHelper(this);
        categoryId = getIntent().getIntExtra("categoryId", 1);
        wordList = wordDatabase.searchPhrases(categoryId, "");
        allWords.addAll(wordList);

        pbScore.setMax(wordList.size());

        setupQuestion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the tiles at once so none can be tapped during the 800 ms pause before the next
     * question, and a reveal or skip in that pause does not move again. The ticks do nothing.
     */
    void moveToNextWord() {
        if (moving) return;
        moving = true;
        // Only solved rounds score; score also feeds the progress bar and the closing dialog.
        if (!skipped) {
            score++;
            pbScore.setProgress(score);
            tvScore.setText(String.valueOf(score));
            // Removing the solved phrase is what ends the quiz, since setupQuestion shows the
            // closing dialog once wordList is empty.
            wordList.remove(currentWord);
        }
        flAnswer.removeAllViews();

        CountDownTimer countDownTimer = new CountDownTimer(800, 200) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Cleared before setupQuestion so that moves are accepted again in the new round.
                moving = false;
                setupQuestion();
            }
        };
        countDownTimer.start();
    }

    /**
     * Both interstitial objects are created even when ads are off, because clickIdea and clickSkip
     * query them whenever the matching AdConfig flag is set, even if canShowAds is false. Banners
     * stay hidden until their first load succeeds. A dismissed interstitial is loaded again for
     * next time, and the quiz moves on.
     */
    private void initAds() {
        mAdView.setVisibility(View.GONE);
        facebookInterstitial = new com.facebook.ads.InterstitialAd(this, "FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        if (AdConfig.facebookEnabled && adPrefs.canShowAds()) {
            adViewContainer.setVisibility(View.GONE);
            facebookBanner = new AdView(this, "FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            adViewContainer.addView(facebookBanner);
            facebookBanner.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    adViewContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            facebookBanner.loadAd();

            facebookInterstitial.setAdListener(new AbstractAdListener() {
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    super.onInterstitialDismissed(ad);
                    facebookInterstitial.loadAd();
                    moveToNextWord();
                }
            });
            facebookInterstitial.loadAd();
        }

        googleInterstitial = new InterstitialAd(this);
        if (AdConfig.googleEnabled && adPrefs.canShowAds()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView.setVisibility(View.VISIBLE);
                }
            });
            mAdView.loadAd(adRequest);

            googleInterstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            googleInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    googleInterstitial.loadAd(new AdRequest.Builder().build());
                    moveToNextWord();
                }
            });
            googleInterstitial.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * With phrases left, this resets the answer line and counters, picks a random phrase, plays
     * its audio and picks a direction: 0 asks the English text and expects Vietnamese, 1 the
     * reverse. Duplicate tile words are kept, so 'I am' against 'I go' gives four tiles, two of
     * them reading 'I'. allWords needs at least two phrases, because an empty distractor pool
     * would make randomIndex(0) throw.
     */
    private void setupQuestion() {
        // This end dialog cannot be cancelled; pressing OK closes the activity.
        if (wordList.size() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Chúc mừng bạn đã luyện tập thành công " + score + " câu giao tiếp!")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }
                    });
            builder.create().show();
        } else {

            tvAnswer.setText("");
            choices.clear();
            correctCount = 0;

            currentWord = wordList.get(randomIndex(wordList.size()));
            //read audio mỗi khi start
            if (mediaPlayer != null) mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(WriteActivity.this, getResources().getIdentifier(currentWord.getMp3File().toLowerCase().replace(".mp3", ""), "raw", getPackageName()));
            mediaPlayer.start();

            Random random = new Random();
            direction = random.nextInt(2);
            distractorPool.clear();
            distractorPool.addAll(allWords);
            // List.remove uses equals, so this relies on Phrase equality to leave a different
            // phrase as the distractor source.
            distractorPool.remove(currentWord);

            if (direction == 0) {
                tvQuestion.setText(currentWord.getEnText());

                answerWords = currentWord.getViText().split(" ");
                choices.addAll(Arrays.asList(distractorPool.get(randomIndex(distractorPool.size())).getViText().split(" ")));
                choices.addAll(Arrays.asList(answerWords));

                Collections.shuffle(choices);

                for (String word : choices) {
                    flAnswer.addView(createWordView(word));
                }
            } else {
                tvQuestion.setText(currentWord.getViText());

                answerWords = currentWord.getEnText().split(" ");
                choices.addAll(Arrays.asList(distractorPool.get(randomIndex(distractorPool.size())).getEnText().split(" ")));
                choices.addAll(Arrays.asList(answerWords));

                Collections.shuffle(choices);

                for (String word : choices) {
                    flAnswer.addView(createWordView(word));
                }
            }
        }
    }
}
