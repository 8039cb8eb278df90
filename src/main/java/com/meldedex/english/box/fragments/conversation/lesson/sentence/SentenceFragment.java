/*
 * Shows one lesson's sentence list with an audio player and progress tracking. onCreate reads the
 * lesson from the arguments and registers for EventBus events. onCreateView binds the views and
 * sets up ads, the speed and display-mode lists and the adapter, and onActivityCreated fills the
 * sentence list from dataManager. Clicks start or stop the lesson audio and pick a speed or
 * display mode through popup menus. Playback state events drive the play button, loading spinner
 * and progress views, and start or stop progressTask, which polls the player every 300 ms and
 * moves the highlighted sentence. The handler resets the position field and progressTask advances
 * it.
 */
package com.meldedex.english.box.fragments.conversation.lesson.sentence;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.meldedex.english.R;
import com.meldedex.english.box.adapters.SentenceAdapter;
import com.meldedex.english.box.fragments.conversation.lesson.flashcard.FlashCardFragment;
import com.meldedex.english.utils.CenterLayoutManager;
import com.meldedex.english.box.views.progressview.ColorfulRingProgressView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AudioPlayer;
import unnamed.BaseFragment;
import unnamed.CourseTextUtils;
import unnamed.Lesson;
import unnamed.Logger;
import unnamed.OpenFragmentEvent;
import unnamed.Song;
import unnamed.Preferences;
import unnamed.PlaybackStateEvent;
import unnamed.Sentence;

/**
 * Uses context, dataManager, playerController and pop() without declaring them here. setupViews
 * needs lesson, so onCreate must run before onCreateView.
 */
public class SentenceFragment extends BaseFragment {
    @BindView(R.id.rvSentence)
    public RecyclerView rvSentence;
    @BindView(R.id.adViewContainer)
    public RelativeLayout adViewContainer;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvDesc)
    public TextView tvDesc;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.ivPlay)
    public ImageView ivPlay;
    @BindView(R.id.pbLoading)
    public ProgressBar pbLoading;
    @BindView(R.id.rlPlay)
    public RelativeLayout rlPlay;
    @BindView(R.id.pvProgress)
    public ColorfulRingProgressView pvProgress;
    @BindView(R.id.progress)
    public ProgressBar pbProgress;
    @BindView(R.id.tvSpeed)
    public TextView tvSpeed;
    @BindView(R.id.tvDisplay)
    public TextView tvDisplay;
    @BindView(R.id.adView)
    public com.google.android.gms.ads.AdView admobBanner;
    @BindView(R.id.rlAds)
    public RelativeLayout rlAds;

    /**
     * Offered in the speed popup. Each menu title is the float's string form followed by x, so
     * 0.75f gives 0.75x and 1f gives 1.0x, and playEvent matches that same text again.
     */
    public List<Float> speeds = new ArrayList<>();
    /**
     * Modes 0 to 7, each listed as one entry in the display popup.
     */
    public List<Integer> displayModes = new ArrayList<>();
    public List<Sentence> sentences = new ArrayList<>();
    public SentenceAdapter sentenceAdapter;
    public com.facebook.ads.AdView facebookAdView;
    public Lesson lesson;

    public Handler handler = new Handler();
    /**
     * Index of the sentence progressTask is checking. playEvent resets it to 0 and progressTask
     * moves it forward one step at a time.
     */
    public int position = 0;


    /**
     * Puts the lesson in the arguments Bundle under the key lesson, where onCreate reads it back.
     * setupViews cannot run without it.
     */
    public static SentenceFragment newInstance(Lesson lesson) {
        Bundle args = new Bundle();
        args.putParcelable("lesson", lesson);
        SentenceFragment fragment = new SentenceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The ad area stays invisible until a banner loads. The Facebook banner is tried first, and
     * only its error callback loads the AdMob banner with the request built here.
     */
    public final void loadAds() {

        rlAds.setVisibility(View.INVISIBLE);

        final AdRequest adRequest = new AdRequest.Builder().build();

        facebookAdView = new com.facebook.ads.AdView(context, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adViewContainer.addView(facebookAdView);

        facebookAdView.setAdListener(new com.facebook.ads.AdListener() {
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
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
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


        facebookAdView.loadAd();
    }

    /**
     * Must run after views are bound and lesson is set. Both lists are cleared first so that a
     * second call, for example when the view is recreated, does not duplicate menu entries.
     */
    public final void setupViews() {
        loadAds();

        displayModes.clear();
        displayModes.add(0);
        displayModes.add(1);
        displayModes.add(2);
        displayModes.add(3);
        displayModes.add(4);
        displayModes.add(5);
        displayModes.add(6);
        displayModes.add(7);
        speeds.clear();

        speeds.add(0.5f);
        speeds.add(0.75f);
        speeds.add(1f);
        speeds.add(1.25f);
        speeds.add(1.5f);
        speeds.add(2f);

        // The label starts at mode 0 until a mode is chosen from the popup.
        tvDisplay.setText(new CourseTextUtils().createHighlightedText(0));
        int space = CourseTextUtils.dpToPx(context, 2f);
        // A 2 dp left padding is applied whenever the play icon shows and removed while the pause
        // icon shows.
        ivPlay.setPadding(space, 0, 0, 0);

        tvTitle.setText(lesson.getTitle());
        tvName.setText(lesson.getName());
        tvDesc.setText(lesson.getTitle());

        sentenceAdapter = new SentenceAdapter(context, sentences);

        // Lessons of type 6 get an adapter with its controls hidden.
        if (lesson.getType() == 6) {
            sentenceAdapter.setShowControls(false);
        }

        rvSentence.setLayoutManager(new CenterLayoutManager(context));
        rvSentence.setAdapter(sentenceAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sentence, container, false);
        // Binding must come before setupViews, which touches the bound views.
        ButterKnife.bind(this, view);
        setupViews();

        return view;
    }

    /**
     * Resets the speed to 1 and stops the audio before the base handling, so the audio does not
     * keep playing after leaving.
     */
    @Override
    public boolean onBackPressed() {
        playerController.setSpeed(1f);
        playerController.stopPlayback();
        return super.onBackPressed();
    }

    /**
     * Runs after onCreateView, so sentenceAdapter already exists. The list is refilled in place
     * because the adapter was constructed with this same list object.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sentences.clear();
        sentences.addAll(dataManager.getSentences(lesson.getId()));
        sentenceAdapter.refresh();
    }

    /**
     * Runs the same cleanup as the system back key, then pops the fragment.
     */
    @OnClick(R.id.ivBack)
    public void clickBack() {
        onBackPressed();
        pop();
    }

    /**
     * The chosen mode is taken from the first character of the item title minus one, so a title
     * starting with 3 selects mode 2. This relies on every title starting with a single digit.
     */
    @OnClick(R.id.tvDisplay)
    public void clickDisplay() {
        PopupMenu popup = new PopupMenu(getActivity(), tvDisplay);
        Menu menu = popup.getMenu();

        for (int display : displayModes) {
            menu.add(new CourseTextUtils().createNumberedHighlightedText(display));
        }

        popup.setOnMenuItemClickListener(item -> {
            int displayMode = Integer.parseInt(item.getTitle().toString().substring(0, 1)) - 1;
            sentenceAdapter.setDisplayMode(displayMode);
            tvDisplay.setText(new CourseTextUtils().createHighlightedText(displayMode));
            return true;
        });

        popup.show();
    }

    /**
     * The request is keyed by lesson id, for example lesson_12. The speed is reset to 1 here, and
     * a later state event in playEvent re-applies the speed shown in tvSpeed.
     */
    @OnClick(R.id.rlPlay)
    public void clickPlay() {
        // Anything but playing, including paused or stopped, starts a fresh request.
        if (playerController.isPlaying()) {
            playerController.stopPlayback();
        } else {
            Song audioRequest = new Song();
            audioRequest.setUrl(lesson.getUrl());
            audioRequest.setFileName(lesson.getUrl());
            audioRequest.setKey("lesson_" + lesson.getId());
            audioRequest.setTitle(lesson.getName());
            audioRequest.setSubtitle(lesson.getTitle());
            playerController.playSingle(audioRequest);
            playerController.setSpeed(1f);
        }
    }

    /**
     * Picking 1.25x parses back to 1.25f. tvSpeed keeps the chosen text so that later state events
     * can restore that speed.
     */
    @OnClick(R.id.tvSpeed)
    public void clickSpeed() {
        PopupMenu popup = new PopupMenu(getActivity(), tvSpeed);
        Menu menu = popup.getMenu();

        for (float speed : speeds) {
            menu.add(speed + "x");
        }

        popup.setOnMenuItemClickListener(item -> {
            tvSpeed.setText(item.getTitle());
            playerController.setSpeed(Float.parseFloat(item.getTitle().toString().replace("x", "")));
            return true;
        });

        popup.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        lesson = getArguments().getParcelable("lesson");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stores this class's name as the active player screen, which playEvent checks.
        Preferences.getInstance().put("class_play", SentenceFragment.class.getSimpleName());
    }

    @Subscribe
    public void playEvent(PlaybackStateEvent playbackEvent) {
        // Events are posted to every registered subscriber, so this fragment ignores them unless
        // class_play still holds its own class name.
        if (!Preferences.getInstance().get("class_play", String.class).equals(SentenceFragment.class.getSimpleName())) {
            return;
        }

        switch (playbackEvent.getType()) {
            case 1:
                pbLoading.setVisibility(View.GONE);
                break;
            // Stops progress polling, clears both progress views, shows the spinner and scrolls
            // back to the first sentence.
            case 2:
                handler.removeCallbacks(progressTask);
                pvProgress.setPercent(0);
                pbProgress.setProgress(0);
                pbLoading.setVisibility(View.VISIBLE);

                position = 0;
                rvSentence.smoothScrollToPosition(position);
                break;
            // Re-applies the speed whose label tvSpeed shows, since clickPlay reset it to 1; for
            // example, the text 1.5x sets 1.5f. Progress polling then runs only while the player
            // is playing.
            case 3:
                for (float speed : speeds) {
                    if ((speed + "x").equals(tvSpeed.getText().toString())) {
                        playerController.setSpeed(speed);
                    }
                }

                pbLoading.setVisibility(View.GONE);

                if (playerController.isPlaying()) {
                    handler.post(progressTask);
                    ivPlay.setImageResource(R.drawable.ic_pause);
                    ivPlay.setPadding(0, 0, 0, 0);
                } else {
                    handler.removeCallbacks(progressTask);
                    ivPlay.setImageResource(R.drawable.ic_play);
                    int space = CourseTextUtils.dpToPx(context, 2f);
                    ivPlay.setPadding(space, 0, 0, 0);
                }

                break;
            // A lesson with status 0 is set to status 1 both in storage and in memory, and the
            // dialog is shown. Because the status is then 1, a repeat of this event skips the
            // dialog. Playback and progress are reset either way.
            case 4:
                if (lesson.getStatus() == 0) {
                    dataManager.updateLessonStatus(lesson.getId(), 1);
                    lesson.setStatus(1);

                    final Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
                    dialog.setCancelable(false);
                    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                    dialog.setContentView(R.layout.dialog_show_finish);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialogGeneralAnimation;

                    // Confirm pops this screen and posts an event asking for a flash card screen
                    // for the same lesson.
                    dialog.findViewById(R.id.btConfirm).setOnClickListener(v -> {
                        dialog.dismiss();
                        pop();
                        EventBus.getDefault().post(new OpenFragmentEvent(FlashCardFragment.newInstance(lesson)));
                    });

                    dialog.findViewById(R.id.btCancel).setOnClickListener(v -> {
                        dialog.dismiss();
                    });

                    dialog.show();
                }

                playerController.stopPlayback();
                ivPlay.setImageResource(R.drawable.ic_play);
                int space = CourseTextUtils.dpToPx(context, 2f);
                ivPlay.setPadding(space, 0, 0, 0);
                handler.removeCallbacks(progressTask);
                pvProgress.setPercent(0);
                pbProgress.setProgress(0);
                pbLoading.setVisibility(View.GONE);

                rvSentence.smoothScrollToPosition(0);
                break;
            case 5:
                ivPlay.setImageResource(R.drawable.ic_play);
                ivPlay.setPadding(CourseTextUtils.dpToPx(context, 2f), 0, 0, 0);
                handler.removeCallbacks(progressTask);
                pvProgress.setPercent(0);
                pbProgress.setProgress(0);

                pbLoading.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Keeps polling every 300 ms by posting itself again. Any exception, such as an index out of
     * range on an empty sentence list, is logged and ends the loop, because the repost is skipped.
     */
    public Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            try {
                AudioPlayer player = playerController.getPlayer();
                long currentMills = player.getCurrentPosition();
                long totalMills = player.getDuration();

                // The ring takes a value from 0 to 100 and the bar from 0 to 1000. At 30000 of
                // 120000 ms, percent is 25 and progress is 250.
                float percent = (currentMills * 100f) / totalMills;
                pvProgress.setPercent(percent);
                int progress = (int) ((currentMills * 1000L) / totalMills);
                pbProgress.setProgress(progress);

                Sentence sentence = sentences.get(position);
                // Sentence times are multiplied by 100 to compare them with the position in
                // milliseconds, so a sentence from 25 to 48 covers 2500 to 4800 ms.
                if (sentence.getStartTime() * 100 < currentMills && currentMills < sentence.getEndTime() * 100) {
                    sentenceAdapter.setPlayingPosition(position);
                } else if (sentence.getEndTime() * 100 < currentMills && position < sentences.size() - 1) {
                    // Advances at most one sentence per tick, and stays on the last sentence.
                    // Tracking catches up over several ticks when playback jumps ahead.
                    position++;
                    rvSentence.smoothScrollToPosition(position);
                }

                handler.postDelayed(this, 300);
            } catch (Exception e) {
                Logger.log(e.toString());
            }
        }
    };
}
