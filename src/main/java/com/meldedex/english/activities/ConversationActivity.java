/*
 * Shows one lesson's dialogue as a list, fetches the lesson's audio into app storage, and plays it
 * in one of two modes: highlighting each line as it plays, or pausing on the learner's chosen side
 * to record and score their speech. onCreate sets up speech recognition, binds views, reads the
 * lesson from the intent, builds the adapter over the shared messages list and calls initContent,
 * whose background task fills that list. clickPlay gets the player going, and its prepared
 * listener starts exactly one ticker through restartTicker. The tickers, the speech callback and
 * the player listeners all read and move index on the main thread through handler. A download may
 * first show an interstitial ad, and dismissing the ad starts downloadLesson.
 */
package com.meldedex.english.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.koushikdutta.ion.Ion;
import com.meldedex.english.R;
import com.meldedex.english.utils.CenterLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.gotev.speech.GoogleVoiceTypingDisabledException;
import net.gotev.speech.Speech;
import net.gotev.speech.SpeechDelegate;
import net.gotev.speech.SpeechRecognitionNotAvailable;

import unnamed.ConversationAdapter;
import unnamed.Question;
import unnamed.VietnameseUtils;
import unnamed.Lesson;

public class ConversationActivity extends BaseActivity {
    @BindView(R.id.rvConversation)
    public RecyclerView rvConversation;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rlContent)
    public RelativeLayout rlContent;
    @BindView(R.id.rlDownload)
    public RelativeLayout rlDownload;
    @BindView(R.id.npbDownload)
    public NumberProgressBar npbDownload;
    @BindView(R.id.tvMsgDown)
    public TextView tvMsgDown;
    @BindView(R.id.ivReload)
    public ImageView ivReload;
    @BindView(R.id.tbPlay)
    public ToggleButton tbPlay;
    @BindView(R.id.pbLoading)
    public ProgressBar pbLoading;
    @BindView(R.id.ivDownload)
    public ImageView ivDownload;

    public Lesson lesson;
    public ConversationAdapter adapter;
    /**
     * Shared with the adapter, which is built over this same list; every row is a Question, so the
     * tickers and the speech callback cast without checking.
     */
    public List<Object> messages = new ArrayList<>();

    /**
     * Created when the activity is constructed, on the main thread, so everything posted here runs
     * on the main thread together with the UI callbacks.
     */
    public Handler handler = new Handler();
    /**
     * index is the current row in messages, and it is -1 after playback completes. turn picks the
     * learner's side: 1 means odd ids and 0 means even ids, set by tapping a speaker. While it is
     * still -1, play highlights the lines with playbackTicker. retryCount counts speech
     * re-prompts for the current line.
     */
    public int index = 0, turn = -1, retryCount = 0;
    // Plays the dialogue line by line and stops on the learner's lines to record them.
    // Player positions are compared in tenths of a second.
    public Runnable turnTicker = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null)
                if (mediaPlayer.isPlaying() && !messages.isEmpty()) {
                    // Position in milliseconds divided by 100 gives tenths of a second, the unit
                    // of getStart and getEnd; for example, 12,345 ms becomes 123.
                    int current = mediaPlayer.getCurrentPosition() / 100;
                    Question question = (Question) messages.get(index);
                    // The line counts as finished once its end is at or before the current
                    // position; until then the tick only refreshes the highlight.
                    if (question.getEnd() <= current)
                        if (messages.size() - 1 <= index) {
                            index = 0;
                            tbPlay.setChecked(false);
                        } else {
                            index++;
                            question = (Question) messages.get(index);
                            // && binds tighter than ||, so this reads (odd id and turn 1) or (even
                            // id and turn 0); for example, id 3 with turn 1 pauses here for the
                            // learner.
                            if (question.getId() % 2 == 1 && turn == 1 || (question.getId() % 2 == 0) && turn == 0) {
                                mediaPlayer.pause();
                                // Each learner line starts with a fresh retry budget, which the
                                // speech callback spends.
                                retryCount = 0;
                                recognizeSpeech();
                            } else {
                                // Converts tenths back to milliseconds, so a start of 123 seeks to
                                // 12,300 ms, and jumps straight to the next line's start.
                                mediaPlayer.seekTo(question.getStart() * 100);
                                mediaPlayer.start();
                            }
                        }
                    adapter.setPlayingIndex(index);
                    rvConversation.smoothScrollToPosition(index);
                }
            // Reschedules itself every second whether or not audio is playing. The null, isPlaying
            // and empty-list checks make idle ticks, and ticks of a lesson without rows, do nothing.
            handler.postDelayed(turnTicker, 1000);
        }
    };

    /**
     * Called once, from onCreate, so the rows are loaded and added to messages only once.
     */
    public final void initContent() {
        // The same path downloadLesson writes to and clickTest checks.
        String path = getFilesDir().getAbsolutePath() + "/lida/" + lesson.getMp3();
        rlDownload.setVisibility(View.GONE);
        rlContent.setVisibility(View.VISIBLE);
        // The download icon is shown only while the audio file is absent; the rows load either
        // way.
        if (!new File(path).exists()) {
            ivDownload.setVisibility(View.VISIBLE);
        } else {
            ivDownload.setVisibility(View.GONE);
        }
        new LessonLoadTask().execute();
    }

    public final void showDownloadError() {
        // Runs from the Ion download callback when the transfer fails; the reload icon then leads
        // back to downloadLesson through clickReload.
        Answers.getInstance().logCustom(new CustomEvent("downloadError")
                .putCustomAttribute("title", lesson.getVi_()));
        ivReload.setVisibility(View.VISIBLE);
    }

    // Highlights the line currently being played.
    public Runnable playbackTicker = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null)
                if (mediaPlayer.isPlaying() && !messages.isEmpty()) {
                    int current = mediaPlayer.getCurrentPosition() / 100;
                    Question question = (Question) messages.get(index);
                    // The same end-of-line test as turnTicker, but it only moves the highlight and
                    // never pauses or seeks; after the last row it wraps to 0.
                    if (question.getEnd() <= current) {
                        if (messages.size() - 1 <= index) {
                            index = 0;
                        } else {
                            index++;
                        }
                        adapter.setPlayingIndex(index);
                        rvConversation.smoothScrollToPosition(index);
                    }
                }
            handler.postDelayed(playbackTicker, 1000);
        }
    };

    /**
     * Reads the rows in the background. They are added to messages, the same list the adapter was
     * built with, on the main thread, right before refresh.
     */
    public class LessonLoadTask extends AsyncTask<Void, Void, List<Question>> {

        @Override
        public List<Question> doInBackground(Void... voids) {
            // Runs off the main thread; only the result is handed to onPostExecute.
            return dataManager.getMessagesFor(lesson.getId());
        }

        @Override
        public void onPostExecute(List<Question> rows) {
            super.onPostExecute(rows);
            // Appending on the main thread before refresh means the adapter never sees the list
            // change during a background read.
            messages.addAll(rows);
            adapter.refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the tickers, which post themselves again every second, and a pending re-prompt.
        handler.removeCallbacksAndMessages(null);
        try {
            if (mediaPlayer != null) {
                // Nulled after release, so no callback or tick uses a released player.
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception err) {
            Log.e("", err.toString());
        }
    }

    // One ticker at a time: the one that the last play posted may still run.
    private void restartTicker(Runnable ticker) {
        // Both tickers are removed because the one started by the last play may be either kind,
        // and two tickers would move index twice per second.
        handler.removeCallbacks(playbackTicker);
        handler.removeCallbacks(turnTicker);
        // post runs the ticker on the next loop pass, not after a one-second delay.
        handler.post(ticker);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (mediaPlayer != null) {
                // Only the player is paused; the tickers keep posting but do nothing while
                // isPlaying is false.
                if (mediaPlayer.isPlaying())
                    mediaPlayer.pause();
            }
        } catch (Exception err) {
            Log.e("", err.toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must happen before recognizeSpeech, which uses Speech.getInstance.
        Speech recognizer = Speech.init(this);
        recognizer.setLocale(Locale.ENGLISH);
        recognizer.setStopListeningAfterInactivity(3000L);

        setContentView(R.layout.activity_conversation);
        ButterKnife.bind(this);
        loadAds();
        // Expects a "data" bundle holding a parcelable "lesson", the same shape clickTest sends to
        // TestActivity.
        lesson = getIntent().getBundleExtra("data").getParcelable("lesson");
        ivDownload.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_button));
        tvTitle.setText(lesson.getTitle());
        // The adapter starts over the empty messages list and shows rows once LessonLoadTask adds
        // them and calls refresh.
        adapter = new ConversationAdapter(this, messages);
        // Tapping a speaker makes that side the learner's; the next play then stops on its lines.
        adapter.setOnRoleClickListener(side -> turn = side);
        rvConversation.setLayoutManager(new CenterLayoutManager(this));
        rvConversation.setAdapter(adapter);
        initContent();
    }

    public final void recognizeSpeech() {
        try {
            // Set again on each attempt, so listening stops after 3 seconds of silence.
            Speech.getInstance().setStopListeningAfterInactivity(3000L);
            Speech.getInstance().startListening(new SpeechDelegate() {
                @Override
                public void onSpeechPartialResults(List<String> results) {

                }

                @Override
                public void onStartOfSpeech() {

                }

                @Override
                public void onSpeechRmsChanged(float rmsdB) {

                }

                @Override
                public void onSpeechResult(String text) {
                    Speech.getInstance().stopListening();
                    Question question = (Question) messages.get(index);
                    // A result under 0.8 similarity is re-prompted while retryCount is 0 or 1, so
                    // there are at most three attempts, and the third result is accepted whatever
                    // its score.
                    if (VietnameseUtils.similarity(text, question.getSentence()) < 0.8 && retryCount < 2) {
                        Toast.makeText(ConversationActivity.this, R.string.message_say_again, Toast.LENGTH_SHORT).show();
                        retryCount++;
                        // Posted through handler, so onDestroy's removeCallbacksAndMessages also
                        // cancels a pending re-prompt.
                        handler.postDelayed(() -> recognizeSpeech(), 1000);
                        return;
                    }
                    // An empty result is stored as dashes so the row still shows that a recording
                    // was taken.
                    question.setTextRecord(text.isEmpty() ? "------" : text);
                    // Removes and reinserts the same object at the same position, so the list
                    // keeps its order before updateItem redraws that row.
                    messages.remove(index);
                    messages.add(index, question);
                    adapter.updateItem(index);
                    // Moves past the learner's line and resumes audio at the start of the
                    // following line; after the last line the dialogue ends.
                    index++;
                    // Index now points at the line after the learner's; if it runs past the last
                    // row, the dialogue is treated as finished.
                    if (index < messages.size()) {
                        mediaPlayer.seekTo(((Question) messages.get(index)).getStart() * 100);
                        mediaPlayer.start();
                    } else {
                        index = 0;
                        tbPlay.setChecked(false);
                    }
                    // turnTicker kept posting while the player was paused; restarting it leaves
                    // exactly one instance running from this moment.
                    restartTicker(turnTicker);
                }
            });
        } catch (SpeechRecognitionNotAvailable err) {
            Log.e("speech", "Speech recognition is not available on this device!");
        } catch (GoogleVoiceTypingDisabledException err) {
            err.printStackTrace();
        }
    }

    @OnClick
    public void clickBack(View v) {
        finish();
    }

    @OnClick
    public void clickDownload(View v) {
        Answers.getInstance().logCustom(new CustomEvent("clickDownload")
                .putCustomAttribute("title", lesson.getVi_()));
        // Prefers a loaded Facebook interstitial, then an AdMob one; if either is shown, the
        // download starts from its dismissal listener in loadAds, otherwise it starts here.
        if (VietnameseUtils.isNetworkAvailable(this)) {
            if (facebookInterstitial.isAdLoaded()) {
                facebookInterstitial.show();
            } else if (adMobInterstitial.isLoaded()) {
                adMobInterstitial.show();
            } else {
                ivDownload.clearAnimation();
                downloadLesson();
            }
        } else {
            Toast.makeText(this, "Kiểm tra lại kết nối mạng của bạn trước khi tải dữ liệu!", Toast.LENGTH_LONG).show();
        }
    }

    public final void downloadLesson() {
        // Swaps the content panel for the progress panel until the callback swaps them back.
        ivReload.setVisibility(View.GONE);
        rlDownload.setVisibility(View.VISIBLE);
        rlContent.setVisibility(View.GONE);
        npbDownload.setMax(100);
        final String url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/lidav2%2F" + lesson.getMp3() + "?alt=media";
        final String path = getFilesDir().getAbsolutePath() + "/lida";
        // The lida folder under app files is created on first download, since write needs its
        // parent directory.
        if (!(new File(path).exists())) {
            new File(path).mkdirs();
        }
        Ion.with(this)
                .load(url)
                .progress((current, total) -> runOnUiThread(() -> npbDownload.setProgress((int) (current * 100L / total))))
                .write(new File(path + "/" + lesson.getMp3()))
                .setCallback((t, file) -> {
                    // A null throwable means the file was fully written to the path initContent
                    // checks.
                    if (t == null) {
                        runOnUiThread(() -> {
                            rlDownload.setVisibility(View.GONE);
                            rlContent.setVisibility(View.VISIBLE);
                            // INVISIBLE hides the icon but keeps its space in the layout.
                            ivDownload.setVisibility(View.INVISIBLE);
                            Toast.makeText(ConversationActivity.this, "Tải dữ liệu thành công!", Toast.LENGTH_SHORT).show();
                        });
                    } else {
                        showDownloadError();
                    }
                });
    }

    @OnClick
    public void clickFlashCard() {
        Answers.getInstance().logCustom(new CustomEvent("clickFlashCard")
                .putCustomAttribute("title", lesson.getVi_()));
        // Only logs the tap and shows a message.
        Toast.makeText(this, "Tính năng đang phát triển!", Toast.LENGTH_LONG).show();
    }

    @OnClick
    public void clickPlay() {
        Answers.getInstance().logCustom(new CustomEvent("clickPlay")
                .putCustomAttribute("title", lesson.getVi_()));
        // A playing player is paused; a stopped one goes through playAudio again; a missing one is
        // created first.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                tbPlay.setChecked(false);
            } else {
                pbLoading.setVisibility(View.VISIBLE);
                playAudio(lesson.getMp3());
                mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                    Answers.getInstance().logCustom(new CustomEvent("PlayerError")
                            .putCustomAttribute("title", lesson.getVi_()));
                    Toast.makeText(this, "Kiểm tra kết nối mạng!", Toast.LENGTH_LONG).show();
                    // Returning true marks the error as handled, so MediaPlayer does not then call
                    // the completion listener.
                    return true;
                });
                mediaPlayer.setOnPreparedListener(mp -> {
                    mp.start();
                    // Each start resets the highlight and the line tracking to the first row.
                    index = 0;
                    rvConversation.smoothScrollToPosition(index);
                    pbLoading.setVisibility(View.GONE);
                    tbPlay.setChecked(true);
                    adapter.setPlayingIndex(index);
                    // turn stays -1 until a speaker is tapped, so the mode is fixed at the moment
                    // playback starts.
                    restartTicker(turn == -1 ? playbackTicker : turnTicker);
                });
                mediaPlayer.setOnCompletionListener(mp -> {
                    tbPlay.setChecked(false);
                    // -1 means no row is highlighted while stopped.
                    index = -1;
                    adapter.setPlayingIndex(index);
                    rvConversation.smoothScrollToPosition(0);
                });
            }
        } else {
            mediaPlayer = new MediaPlayer();
            pbLoading.setVisibility(View.VISIBLE);
            playAudio(lesson.getMp3());
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                Answers.getInstance().logCustom(new CustomEvent("PlayerError")
                        .putCustomAttribute("title", lesson.getVi_()));
                Toast.makeText(this, "Kiểm tra kết nối mạng!", Toast.LENGTH_LONG).show();
                return true;
            });
            mediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
                index = 0;
                rvConversation.smoothScrollToPosition(index);
                pbLoading.setVisibility(View.GONE);
                tbPlay.setChecked(true);
                adapter.setPlayingIndex(index);
                restartTicker(turn == -1 ? playbackTicker : turnTicker);
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                tbPlay.setChecked(false);
                index = -1;
                adapter.setPlayingIndex(index);
                rvConversation.smoothScrollToPosition(0);
            });
        }
    }

    public InterstitialAd facebookInterstitial;
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;

    public final void loadAds() {
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adMobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                ivDownload.clearAnimation();
                downloadLesson();
            }
        });
        // Only requested when adHelper allows it; otherwise isLoaded stays false and clickDownload
        // downloads directly.
        if (adHelper.shouldShowAds())
            adMobInterstitial.loadAd(new AdRequest.Builder().build());
        facebookInterstitial = new InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");
        facebookInterstitial.setAdListener(new AbstractAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Same continuation as the AdMob close handler.
                super.onInterstitialDismissed(ad);
                ivDownload.clearAnimation();
                downloadLesson();
            }
        });
        if (adHelper.shouldShowAds())
            facebookInterstitial.loadAd();
    }

    @OnClick
    public void clickTest() {
        Answers.getInstance().logCustom(new CustomEvent("clickTest")
                .putCustomAttribute("title", lesson.getVi_()));
        String path = getFilesDir().getAbsolutePath() + "/lida/" + lesson.getMp3();
        // Blocks only when the audio is neither stored nor downloadable; either one is enough to
        // open the test.
        if (!(new File(path)).exists() && !VietnameseUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "Kiểm tra lại kết nối mạng của bạn để có thể làm bài tập.", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(this, TestActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("lesson", lesson);
            intent.putExtra("data", bundle);
            startActivity(intent);
        }
    }

    @OnClick
    public void clickReload(View v) {
        // Retries after showDownloadError; it goes straight to the download without the ad or
        // network checks.
        downloadLesson();
    }
}
