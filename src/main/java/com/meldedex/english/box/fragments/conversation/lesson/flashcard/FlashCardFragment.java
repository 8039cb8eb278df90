/*
 * Shows a lesson's sentences as a horizontally snapping deck of cards, plays each card's stretch
 * of audio on the player from playerController, and lets the learner score pronunciation by speech
 * recognition or record and replay their own voice. setupContent runs from onCreateView and builds
 * the adapter around the shared cards list, which onActivityCreated fills afterwards. Card taps
 * and snaps both seek the player and post progressRunnable, which pauses at the card's end.
 * currentCard is the state shared by that runnable and the speech result handler. Visited
 * positions are tracked, so a lesson at status 1 moves to status 2 once all cards are seen, and
 * the conversation test is offered.
 */
package com.meldedex.english.box.fragments.conversation.lesson.flashcard;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;
import com.meldedex.english.box.fragments.conversation.lesson.test.TestConversationFragment;
import com.meldedex.english.box.views.slider.IndicatorView.PageIndicatorView;
import com.rd.animation.type.AnimationType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import unnamed.BaseFragment;
import unnamed.CardAdapter;
import unnamed.CourseTextUtils;
import unnamed.Lesson;
import unnamed.Logger;
import unnamed.OpenFragmentEvent;
import unnamed.Preferences;
import unnamed.PermissionRequest;
import unnamed.Permissions;
import unnamed.Sentence;
import unnamed.RecentItem;
import unnamed.AudioPlayer;

public class FlashCardFragment extends BaseFragment {

    /**
     * Stores the lesson in the arguments Bundle under "lesson", the key onCreate reads it back
     * from.
     */
    public static FlashCardFragment newInstance(Lesson lesson) {
        Bundle args = new Bundle();
        args.putParcelable("lesson", lesson);
        FlashCardFragment fragment = new FlashCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.rvFlashCard)
    public RecyclerView rvFlashCard;

    @BindView(R.id.pager_indicator)
    public PageIndicatorView pagerIndicator;

    @BindView(R.id.adViewContainer)
    public RelativeLayout adViewContainer;

    @BindView(R.id.adView)
    public AdView admobBanner;

    @BindView(R.id.rlAds)
    public RelativeLayout rlAds;

    /**
     * Created in loadBannerAds and added to adViewContainer, null before that call.
     */
    public com.facebook.ads.AdView facebookBanner;

    public CardAdapter flashCardAdapter;

    public Lesson lesson;

    /**
     * The card last tapped, snapped to or sent to speech recognition. progressRunnable reads its
     * end time, and onActivityResult reads its text and scores it. Null until the first of these
     * events.
     */
    public Sentence currentCard = null;

    public Handler handler = new Handler();
    /**
     * The same list object is handed to the adapter, so filling it in onActivityCreated and
     * calling notifyDataSetChanged is what makes cards appear.
     */
    public List<Sentence> cards = new ArrayList<>();
    /**
     * Adapter positions seen so far, each stored once; its size compared with cards.size() decides
     * when the lesson is finished.
     */
    public List<Integer> visitedPositions = new ArrayList<>();

    /**
     * Flipped by each granted tap on the record button; the dismiss listener resets it to false
     * when it releases the recorder.
     */
    public boolean recording = false;
    /**
     * Non-null only between startRecording and stopRecorder, or until the dialog's dismiss
     * listener releases it.
     */
    public MediaRecorder recorder = null;
    /**
     * Replaced on each playAudio call and released by the dialog's dismiss listener.
     */
    public MediaPlayer player = null;

    public final void loadBannerAds() {
        // INVISIBLE rather than GONE, so the area keeps its space but shows nothing until one of
        // the banners reports a load.
        rlAds.setVisibility(View.INVISIBLE);
        // Built up front so the Facebook error callback can hand it to the AdMob banner.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        facebookBanner = new com.facebook.ads.AdView(activity, "YOUR_FACEBOOK_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        adViewContainer.addView(facebookBanner);
        // Falls back to the AdMob banner when the Facebook banner fails
        facebookBanner.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                admobBanner.loadAd(adRequest);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                rlAds.setVisibility(View.VISIBLE);
                adViewContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        admobBanner.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed AdMob load leaves rlAds invisible, so when both networks fail no ad
                // area is shown.
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                admobBanner.setVisibility(View.VISIBLE);
                rlAds.setVisibility(View.VISIBLE);
            }
        });

        // The load is started only after both listeners are attached.
        facebookBanner.loadAd();

    }

    // Stops playback once the current card's end time has been reached
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Any exception, such as a missing card or player, is logged and ends the polling,
                // because the runnable does not repost itself on that path.
                AudioPlayer audioPlayer = playerController.getPlayer();
                // Progress is compared with the end time * 100 and checked every 100 ms; an end
                // time of 2.5 gives a threshold of 250.
                if (audioPlayer.getCurrentPosition() > currentCard.getEndTime() * 100) {
                    audioPlayer.setPlayWhenReady(false);
                    // Removing callbacks as well as not reposting also drops any other pending
                    // copy of this runnable.
                    handler.removeCallbacks(this);
                } else {
                    handler.postDelayed(this, 100);
                }
            } catch (Exception e) {
                Logger.log(e.toString());
            }
        }
    };


    @OnClick(R.id.ivBack)
    public void clickBack() {
        pop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on newInstance having set the arguments; without them getArguments() returns null
        // here.
        lesson = getArguments().getParcelable("lesson");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flashcard, container, false);
        ButterKnife.bind(this, view);
        // Runs before onActivityCreated, so the adapter exists by the time that method fills cards
        // and notifies it.
        setupContent();
        return view;
    }

    public final void setupContent() {
        loadBannerAds();
        tvTitle.setText(lesson.getTitle());
        flashCardAdapter = new CardAdapter(activity, cards);
        flashCardAdapter.setListener(new CardAdapter.Listener() {
            @Override
            public void onCardSelected(Sentence sentence) {
                // The poll for the previous card is removed before currentCard changes, so only
                // one copy runs against the new card.
                handler.removeCallbacks(progressRunnable);
                currentCard = sentence;
                // Start time uses the same ×100 scale as the end time; a start of 1.2 seeks to
                // 120.
                playerController.getPlayer().seekTo((long) (sentence.getStartTime() * 100));
                playerController.getPlayer().setPlayWhenReady(true);
                handler.post(progressRunnable);
            }

            @Override
            public void onSpeechRequested(Sentence sentence) {
                currentCard = sentence;
                // Asks for up to five free-form English results with the card text as prompt;
                // request code 100 is the one onActivityResult checks.
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.ENGLISH);
                intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5);
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, currentCard.getText());
                // Starting fails when no app on the device handles speech recognition, and the
                // toast reports that instead.
                try {
                    startActivityForResult(intent, 100);
                } catch (Exception e) {
                    Toast.makeText(activity, getString(R.string.speech_not_supported),
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRecordRequested(Sentence sentence) {
                Dialog dialog = new Dialog(activity, R.style.Theme_Dialog);
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                dialog.setContentView(R.layout.dialog_compare_sound);

                // The speak icon replays the original clip by the same path as a card tap.
                dialog.findViewById(R.id.ivSpeak).setOnClickListener(v -> onCardSelected(sentence));
                dialog.findViewById(R.id.ivClose).setOnClickListener(v -> dialog.dismiss());
                ImageView speakRecord = dialog.findViewById(R.id.ivSpeakRecord);
                ImageView waveRecord = dialog.findViewById(R.id.ivWaveRecord);
                AppCompatImageView recordButton = dialog.findViewById(R.id.ivRecord);

                // The recording lives at the files dir, then data/<lesson id>/<sentence file
                // name>.3gp, the same path that playAudio and startRecording build.
                String fileName = activity.getFilesDir().getAbsolutePath() + "/data/" + lesson.getId() + "/" + sentence.getFileName() + ".3gp";

                // An orange tint shows that a recording from an earlier session already exists.
                if (new File(fileName).exists()) {
                    speakRecord.setColorFilter(ContextCompat.getColor(activity, R.color.orange_500));
                    waveRecord.setColorFilter(ContextCompat.getColor(activity, R.color.orange_500));
                }

                // Tapping play does nothing until a recording file exists.
                speakRecord.setOnClickListener(v -> {
                    if (new File(fileName).exists()) {
                        playAudio(sentence);
                    }
                });

                recordButton.setOnClickListener(v -> {
                    PermissionRequest request = Permissions.with(activity)
                            .request()
                            .permission(Manifest.permission.RECORD_AUDIO);
                    // Each granted tap toggles: when recording, it restores the mic icon and
                    // stops; otherwise it shows the pause icon in red and starts.
                    request.onGranted(data -> {
                        if (recording) {
                            if (new File(fileName).exists()) {
                                speakRecord.setColorFilter(ContextCompat.getColor(activity, R.color.orange_500));
                                waveRecord.setColorFilter(ContextCompat.getColor(activity, R.color.orange_500));
                            }
                            recordButton.setImageResource(R.drawable.ic_mic_record);
                            recordButton.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary));
                            recording = false;
                            stopRecorder();
                        } else {
                            recordButton.setImageResource(R.drawable.ic_pause_record);
                            recordButton.setColorFilter(ContextCompat.getColor(activity, R.color.red_900));
                            recording = true;
                            startRecording(sentence);
                        }
                    });
                    // A denial is ignored; the button and state stay as they were.
                    request.onDenied(data -> {
                    });
                    request.start();
                });

                dialog.getWindow().getAttributes().windowAnimations = R.style.dialogGeneralAnimation;
                // Whatever recorder or player is still held when the dialog closes is released.
                // Resetting recording means the next dialog starts in the idle state.
                dialog.setOnDismissListener(dismissed -> {
                    if (recorder != null) {
                        recorder.release();
                        recorder = null;
                        recording = false;
                    }
                    if (player != null) {
                        player.release();
                        player = null;
                    }
                });
                dialog.show();
            }
        });
        // Marks the lesson as studied once every card has been viewed
        PagerSnapHelper snapHelper = new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                // Called as a fling settles; the position chosen by PagerSnapHelper drives the
                // indicator, playback and visit tracking below.
                int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                pagerIndicator.setSelected(position);

                handler.removeCallbacks(progressRunnable);
                currentCard = cards.get(position);
                playerController.getPlayer().seekTo((long) (currentCard.getStartTime() * 100));
                playerController.getPlayer().setPlayWhenReady(true);
                handler.post(progressRunnable);

                // The contains check keeps each position once, so the list size equals the number
                // of distinct cards seen.
                if (!visitedPositions.contains(position)) {
                    visitedPositions.add(position);
                }

                // Both the stored status and the in-memory one become 2, so this block runs only
                // once per lesson. With 5 cards it fires on the snap that adds the fifth distinct
                // position.
                if (lesson.getStatus() == 1 && visitedPositions.size() == cards.size()) {
                    dataManager.updateLessonStatus(lesson.getId(), 2);
                    lesson.setStatus(2);

                    // The dialog cannot be cancelled by back or an outside touch. Confirm closes
                    // this fragment and posts an event to open the test for the lesson; Cancel
                    // only closes the dialog.
                    Dialog dialog = new Dialog(activity, R.style.Theme_Dialog);
                    dialog.setCancelable(false);
                    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                    dialog.setContentView(R.layout.dialog_show_finish);

                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialogGeneralAnimation;
                    dialog.findViewById(R.id.btConfirm).setOnClickListener(v -> {
                        dialog.dismiss();
                        pop();

                        EventBus.getDefault().post(new OpenFragmentEvent(TestConversationFragment.newInstance(lesson)));
                    });
                    dialog.findViewById(R.id.btCancel).setOnClickListener(v -> dialog.dismiss());

                    dialog.show();


                }


                return position;
            }
        };
        // Attaching makes each fling settle on exactly one card, and that settling is what
        // triggers the override above.
        snapHelper.attachToRecyclerView(rvFlashCard);

        rvFlashCard.setAdapter(flashCardAdapter);
        // Dynamic count lets the indicator follow the setCount call made after the cards are
        // loaded.
        pagerIndicator.setDynamicCount(true);
        pagerIndicator.setAnimationType(AnimationType.WORM);
        pagerIndicator.setSelectedColor(ContextCompat.getColor(activity, R.color.color_dot_select));
        pagerIndicator.setUnselectedColor(ContextCompat.getColor(activity, R.color.color_dot_unselect));
        pagerIndicator.setRadius(4);
    }

    /**
     * A recorder that never started, or is stopped before it has any data, throws on stop; that is
     * logged and the recorder still released. Nulling it keeps the dismiss listener from releasing
     * it a second time.
     */
    public final void stopRecorder() {
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            Logger.log(e.toString());
        }
        recorder.release();
        recorder = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Saves this lesson as a recent item under the key "lesson_" + id; an id of 7 gives
        // "lesson_7".
        RecentItem lessonEntity = new RecentItem();
        lessonEntity.setCategoryId(lesson.getCategoryId());
        lessonEntity.setKey("lesson_" + lesson.getId());
        lessonEntity.setTitle(lesson.getTitle());
        lessonEntity.setOrder(lesson.getOrder());
        dataManager.saveRecent(lessonEntity, false);

        // Cleared first, so running this again replaces the cards rather than appending
        // duplicates.
        cards.clear();
        cards.addAll(dataManager.getSentences(lesson.getId()));
        flashCardAdapter.notifyDataSetChanged();
        pagerIndicator.setCount(cards.size());

        // The first card counts as visited without a snap, since no snap occurs until the user
        // swipes; once only, as the other positions.
        if (!visitedPositions.contains(0)) {
            visitedPositions.add(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // With max at 0.0 and score at 1, results that match nothing still score 1. A best
            // similarity of 0.85 skips the 0.92 branch and gets 4.
            double max = 0.0;
            int score = 1;
            for (String matched : matches) {
                if (new CourseTextUtils().similarity(currentCard.getText(), matched) > max) {
                    max = new CourseTextUtils().similarity(currentCard.getText(), matched);
                }
            }
            // Maps the best recognition similarity to a score from 1 to 5
            if (max > 0.92) {
                score = 5;
            } else if (max > 0.8) {
                score = 4;
            } else if (max > 0.6) {
                score = 3;
            } else if (max > 0.4) {
                score = 2;
            }
            currentCard.setScore(score);
            dataManager.saveScore(currentCard.getFileName(), score);
            // indexOf locates the card in the shared list, so the adapter redraws just that
            // position with the new score.
            flashCardAdapter.updateItem(cards.indexOf(currentCard), currentCard);
        }
    }

    public final void playAudio(Sentence sentence) {
        String fileName = activity.getFilesDir().getAbsolutePath() + "/data/" + lesson.getId() + "/" + sentence.getFileName() + ".3gp";
        // Kept in the field so the compare dialog's dismiss listener can release it.
        player = new MediaPlayer();
        try {
            player.setDataSource(fileName);
            player.prepare();
            player.start();
        } catch (Exception e) {
            // If the file cannot be opened or prepared, the error is logged and nothing plays.
            Logger.log("prepare() failed");
        }
    }

    public final void startRecording(Sentence sentence) {
        String filePath = activity.getFilesDir().getAbsolutePath() + "/data/" + lesson.getId();
        String fileName = filePath + "/" + sentence.getFileName() + ".3gp";

        // mkdirs creates the lesson folder along with any missing parent folders.
        if (!new File(filePath).exists()) {
            new File(filePath).mkdirs();
        }
        // MediaRecorder needs the output format set before the encoder, and the output file set
        // before prepare, so these calls keep that order.
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setOutputFile(fileName);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);


        // If prepare or start fails, the error is only logged. The recording flag stays true, so
        // the next tap calls stopRecorder, whose failing stop is logged too.
        try {
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Logger.log(e.toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume, this class's simple name is written under "class_play" in Preferences.
        Preferences.getInstance().put("class_play", FlashCardFragment.class.getSimpleName());
    }
}
