/*
 * Plays one lesson's audio while highlighting and scrolling to the current transcript line, and
 * offers follow-up exercises behind an optional interstitial ad. The category id from the
 * launching intent selects both the lesson rows, loaded in setupLessonList, and the raw audio
 * resource, which setupMediaPlayer creates lazily on the first toolbar menu tap. During playback,
 * a CountDownTimer ticking every 500 ms compares the player position with each line's start time
 * to move the highlight and store progress. Exercise buttons set pendingAction, and
 * openPendingActivity reads it either at once or after the interstitial is dismissed.
 */
package com.meldedex.english.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;
import com.meldedex.english.utils.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig;
import unnamed.AdPrefs;
import unnamed.LessonAdapter;
import unnamed.LessonItem;
import unnamed.LidaDatabaseHelper;

public class LessonActivity extends AppCompatActivity {
    public final String logTag = LessonActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.rvLesson)
    public RecyclerView rvLesson;

    @BindView(R.id.adView)
    public AdView mAdView;

    public AdPrefs adHelper;
    public InterstitialAd interstitialAd;
    public boolean adPending;

    public List<Object> items = new ArrayList<>();
    /**
     * Lesson rows in transcript order. Their indexes also serve as adapter positions, because
     * items holds exactly these rows in the same order.
     */
    public List<LessonItem> lessons = new ArrayList<>();

    public LessonAdapter adapter;
    public LidaDatabaseHelper lessonLoader;

    public MediaPlayer mediaPlayer;
    /**
     * Total audio length in ms, read when the player is created; reset to 0 in onDestroy.
     */
    public int duration = 0;
    /**
     * Selects the screen openPendingActivity starts: 0 for role play, 2 for flash cards. The
     * values 1 and 4 set by the other buttons, like the initial -1, start nothing.
     */
    public int pendingAction = -1;
    /**
     * True while audio is playing; a running timer cancels itself on its next tick once this turns
     * false.
     */
    public boolean isPlaying = false;
    public int remainingMs = 0;
    /**
     * Guards the lazy creation of the player in the menu handler, so setupMediaPlayer runs only
     * once.
     */
    public boolean needsReload = true;
    public boolean slowMode = false;
    /**
     * Holds only the most recently created timer; each play builds a new one.
     */
    public CountDownTimer playbackTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake, so playback and the moving highlight continue without the
        // screen turning off.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.setContentView(R.layout.layout_lesson);

        // Must come before setupToolbar, setupLessonList and setupAds, which all use bound views.
        ButterKnife.bind(this);
        adHelper = new AdPrefs(this);

        setupToolbar();
        setupLessonList();
        setupAds();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            duration = 0;
            try {
                // The timer is stopped before the player is released, because its ticks call
                // getCurrentPosition on mediaPlayer.
                if (playbackTimer != null) {
                    playbackTimer.onFinish();
                    playbackTimer.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // The player exists only after the first menu tap, hence the null check; isPlaying is left
        // unchanged here.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        super.onPause();
    }

    /**
     * The banner stays hidden until an ad actually loads. The interstitial object is always
     * created, so the click handlers can call isAdLoaded on it. When ads are off it is never
     * loaded, and those handlers open their screens directly.
     */
    public final void setupAds() {
        mAdView.setVisibility(View.GONE);
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        if (AdConfig.showInterstitialAds && adHelper.shouldShowAds()) {
            interstitialAd.setAdListener(new AbstractAdListener() {
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    super.onInterstitialDismissed(ad);
                    // Loads the next interstitial right away so that a later button tap can show
                    // one, then opens the screen that was chosen before this ad was shown.
                    interstitialAd.loadAd();
                    openPendingActivity();
                }
            });
            interstitialAd.loadAd();
        }

        if (AdConfig.showBannerAds && adHelper.shouldShowAds()) {
            AdRequest request = new AdRequest.Builder().build();
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView.setVisibility(View.VISIBLE);
                }
            });
            mAdView.loadAd(request);
        }
    }

    /**
     * Builds the player from the raw resource named after the category: categoryId 7 gives
     * "lesson_7", and a missing extra falls back to 1.
     */
    public final void setupMediaPlayer() {
        String name = "lesson_" + getIntent().getIntExtra("categoryId", 1);
        name = name.replace(".mp3", "");
        int id = getResources().getIdentifier(name, "raw", getPackageName());

        mediaPlayer = MediaPlayer.create(getBaseContext(), id);
        duration = mediaPlayer.getDuration();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isPlaying = false;
                // Reaching the end of the audio marks this category's lesson as 100 percent done.
                lessonLoader.updateLessonProcess(getIntent().getIntExtra("categoryId", 1), 100);
                adPending = true;
                try {
                    playbackTimer = new CountDownTimer(duration, 500) {

                        @Override
                        public void onTick(long millis) {
                            try {
                                if (!isPlaying) this.cancel();
                                int position = mediaPlayer.getCurrentPosition();

                                // Highlight the first line whose time has not yet passed.
                                for (LessonItem lesson : lessons) {
                                    // Seconds to ms, fraction kept: "12.7" gives 12700 ms.
                                    long time = (long) (Float.parseFloat(lesson.getEnTime()) * 1000L);
                                    // Example: with lines at 0.0, 2.5 and 5.1 s and the player at
                                    // 3000 ms, the first two lines are earlier, so index 2 is
                                    // highlighted. Past the last line nothing matches, and the
                                    // highlight stays where it was.
                                    if (time >= position) {
                                        int idx = lessons.indexOf(lesson);
                                        adapter.setSelectedPosition(idx);
                                        rvLesson.smoothScrollToPosition(idx);
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                // A failed tick stops this timer instead of failing again every
                                // 500 ms.
                                this.cancel();
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFinish() {

                        }
                    };
                    // isPlaying was set false just above, so the else branch always runs here: a
                    // completed lesson starts playing again, with a fresh timer sized to the full
                    // duration and the pause icon shown.
                    if (isPlaying) {
                        isPlaying = false;
                        toolbar.getMenu().findItem(R.id.playAll).setIcon(R.drawable.ic_action_play);
                        playbackTimer.cancel();
                        mediaPlayer.pause();
                    } else {
                        isPlaying = true;
                        toolbar.getMenu().findItem(R.id.playAll).setIcon(R.drawable.ic_action_pause);
                        playbackTimer.start();
                        mediaPlayer.start();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
    }

    public final void setupToolbar() {

        toolbar.inflateMenu(R.menu.menu_phrase);
        // Slow mode relies on setPlaybackParams, which exists only from API 23, so its menu item
        // is hidden on older devices.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            toolbar.getMenu().findItem(R.id.playSlow).setVisible(false);
        }
        toolbar.setOnMenuItemClickListener(
                new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The player is created lazily on the first menu action.
                        if (needsReload) {
                            needsReload = false;
                            setupMediaPlayer();
                        }

                        int id = item.getItemId();
                        // While playing, the slow toggle only changes speed and playback
                        // continues. When paused, it changes speed and then falls through to start
                        // playback, the same as the play button.
                        if (id == R.id.playSlow) {
                            toggleSlowMode();
                            if (isPlaying) {
                                return true;
                            }
                        }

                        // The timer runs only for the audio that is left. With duration 60000 ms
                        // and the player at 15000 ms, it lasts 45000 ms, about 90 ticks.
                        remainingMs = duration - mediaPlayer.getCurrentPosition();
                        try {
                            playbackTimer = new CountDownTimer(remainingMs, 500) {

                                @Override
                                public void onTick(long millis) {
                                    try {
                                        if (!isPlaying) this.cancel();
                                        int position = mediaPlayer.getCurrentPosition();

                                        for (LessonItem lesson : lessons) {
                                            long time = (long) (Float.parseFloat(lesson.getEnTime()) * 1000L);
                                            if (time >= position) {
                                                int idx = lessons.indexOf(lesson);
                                                // Integer percent of lines reached: line index 2 of
                                                // 8 gives 25. It is stored for this category on
                                                // every tick.
                                                int progress = idx * 100 / lessons.size();
                                                lessonLoader.updateLessonProcess(getIntent().getIntExtra("categoryId", 1), progress);
                                                adapter.setSelectedPosition(idx);
                                                rvLesson.smoothScrollToPosition(idx);
                                                break;
                                            }
                                        }
                                    } catch (Exception e) {
                                        Log.e(logTag, e.toString());
                                    }
                                }

                                @Override
                                public void onFinish() {

                                }
                            };
                            // In the pause branch the new timer is never started. The timer
                            // started on the previous play stops itself at its next tick, because
                            // isPlaying is now false.
                            if (isPlaying) {
                                isPlaying = false;
                                toolbar.getMenu().findItem(R.id.playAll).setIcon(R.drawable.ic_action_play);
                                playbackTimer.onFinish();
                                playbackTimer.cancel();
                                mediaPlayer.pause();
                            } else {
                                isPlaying = true;
                                toolbar.getMenu().findItem(R.id.playAll).setIcon(R.drawable.ic_action_pause);
                                playbackTimer.start();
                                mediaPlayer.start();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // Returns true for every menu item, as does the early return for the slow
                        // toggle.
                        return true;
                    }
                }
        );
        // The title comes from the "categoryName" extra, the same value passed on to exercise
        // screens and analytics events.
        toolbar.setTitle(getIntent().getStringExtra("categoryName"));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Loads this category's lessons with an empty search text. The timers later pass indexes into
     * lessons to smoothScrollToPosition on this list.
     */
    public final void setupLessonList() {
        adapter = new LessonAdapter(this);
        lessonLoader = new LidaDatabaseHelper(this);
        lessons = lessonLoader.searchLessons(getIntent().getIntExtra("categoryId", 1), "");

        items.addAll(lessons);
        adapter.setItems(items);
        rvLesson.setAdapter(adapter);
        rvLesson.setLayoutManager(new CenterLayoutManager(this));
        adapter.notifyDataSetChanged();
    }

    /**
     * Flips between normal speed 1.0 and slow speed 0.6 and shows a toast; on API levels below 23
     * it does nothing. It relies on the menu handler having created the player first, and any
     * failure is only logged.
     */
    public final void toggleSlowMode() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Toast toast;
                if (slowMode) {
                    slowMode = false;
                    mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(1.0f));
                    toast = Toast.makeText(this, "Chế độ đọc bình thường!", Toast.LENGTH_SHORT);
                } else {
                    slowMode = true;
                    mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(0.6f));
                    toast = Toast.makeText(this, "Chế độ đọc chậm!", Toast.LENGTH_SHORT);
                }
                toast.show();
            }
        } catch (Exception ex) {
            Log.e(logTag, ex.toString());
        }

    }

    /**
     * Starts the screen chosen by pendingAction and passes on the category id, the category name
     * and the type "hoithoai"; other values start nothing. It is called directly when no
     * interstitial is loaded, or from the interstitial's dismiss callback.
     */
    public final void openPendingActivity() {
        Intent intent;
        switch (pendingAction) {
            case 0:
                intent = new Intent(this, RecordConversationActivity.class)
                        .putExtra("categoryId", getIntent().getIntExtra("categoryId", 1))
                        .putExtra("categoryName", getIntent().getStringExtra("categoryName"))
                        .putExtra("type", "hoithoai");
                startActivity(intent);

                break;
            case 2:
                intent = new Intent(this, FlashCardActivity.class)
                        .putExtra("categoryId", getIntent().getIntExtra("categoryId", 1))
                        .putExtra("categoryName", getIntent().getStringExtra("categoryName"))
                        .putExtra("type", "hoithoai");
                startActivity(intent);

                Answers tracker = Answers.getInstance();
                CustomEvent event = new CustomEvent("HoiThoai_FlashCard");
                event.putCustomAttribute("categoryName", getIntent().getStringExtra("categoryName"));
                tracker.logCustom(event);

                break;
        }

    }

    /**
     * Logs the analytics event, then either shows a loaded interstitial, whose dismissal opens
     * role play through pendingAction 0, or opens role play at once.
     */
    @OnClick(R.id.ivRolePlay)
    public void clickRolePlay(View v) {
        try {
            Answers tracker = Answers.getInstance();
            CustomEvent event = new CustomEvent("HoiThoai_RolePlay");
            event.putCustomAttribute("categoryName", getIntent().getStringExtra("categoryName"));
            tracker.logCustom(event);
            pendingAction = 0;
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                openPendingActivity();
            }
        } catch (Exception e) {
            Log.e(logTag, e.toString());
        }

    }

    /**
     * Same flow as clickRolePlay, but with pendingAction 2, which leads to the flash-card screen.
     */
    @OnClick(R.id.ivFlashCard)
    public void clickFlashCard(View v) {
        try {
            Answers tracker = Answers.getInstance();
            CustomEvent event = new CustomEvent("HoiThoai_FlashCard");
            event.putCustomAttribute("categoryName", getIntent().getStringExtra("categoryName"));
            tracker.logCustom(event);
            pendingAction = 2;
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                openPendingActivity();
            }
        } catch (Exception e) {
            Log.e(logTag, e.toString());
        }
    }

    /**
     * Shows an interstitial if one is loaded, and always shows a toast instead of opening a
     * screen. pendingAction 4 makes a later dismissal open nothing.
     */
    @OnClick(R.id.ivConnect)
    public void clickConnect(View v) {
        try {
            pendingAction = 4;
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
            Answers tracker = Answers.getInstance();
            CustomEvent event = new CustomEvent("HoiThoai_Connect");
            event.putCustomAttribute("categoryName", getIntent().getStringExtra("categoryName"));
            tracker.logCustom(event);

            Toast.makeText(this, "Tính năng đang phát triển!", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e(logTag, e.toString());
        }
    }

    /**
     * Same as clickConnect, with pendingAction 1, which openPendingActivity also ignores.
     */
    @OnClick(R.id.ivChoose)
    public void clickChoose(View v) {
        try {
            pendingAction = 1;
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
            Answers tracker = Answers.getInstance();
            CustomEvent event = new CustomEvent("HoiThoai_Choose");
            event.putCustomAttribute("categoryName", getIntent().getStringExtra("categoryName"));
            tracker.logCustom(event);

            Toast.makeText(this, "Tính năng đang phát triển!", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e(logTag, e.toString());
        }
    }
}
