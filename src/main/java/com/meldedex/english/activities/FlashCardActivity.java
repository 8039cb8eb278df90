/*
 * Shows a lesson's cards in a swipeable pager, one card per dialog line or per phrase depending on
 * the "type" extra, and plays each card's audio as its page becomes current. setupPager loads the
 * cards and starts the first page's audio, and the page-change listener then swaps in a new
 * MediaPlayer for every selected page. Auto-advance runs through one shared Handler and one
 * AutoPlayTask, which touches, the play-all toggle, segment playback and the lifecycle cancel and
 * re-post. For "hoithoai" lessons all cards share one audio file and each card plays a time slice
 * of it; for "giaotiep" each phrase has its own file.
 */
package com.meldedex.english.activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;
import com.meldedex.english.fragment.CardFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.AdConfig;
import unnamed.CardPagerAdapter;
import unnamed.LidaDatabaseHelper;
import unnamed.LessonItem;
import unnamed.Phrase;

/**
 * Registers itself as the pager's touch listener so taps flip cards and any touch holds off
 * auto-advance.
 */
public class FlashCardActivity extends AppCompatActivity implements View.OnTouchListener {

    @BindView(R.id.flashcardPager)
    public ViewPager flashCardPager;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.adView)
    public AdView mAdView;
    /**
     * Player for the current page; replaced on every page selection and released and set to null
     * in onPause and onDestroy.
     */
    public MediaPlayer mediaPlayer;
    /**
     * One fragment per card, in page order; shared with the adapter and indexed by the pager's
     * current item when a tap flips a card.
     */
    public List<CardFragment> fragments;
    public CardPagerAdapter adapter;
    /**
     * Created with the constructing thread's looper, which for an activity is the main thread;
     * every auto-advance post and cancel goes through it.
     */
    public Handler handler = new Handler();
    public Runnable autoPlayRunnable = new AutoPlayTask();
    /**
     * Set on ACTION_DOWN and ACTION_MOVE and cleared on ACTION_UP; only the "giaotiep"
     * auto-advance checks it.
     */
    public boolean isTouching = false;
    /**
     * Time of the last ACTION_DOWN in milliseconds, used to tell a tap from a longer press.
     */
    public long touchStartTime = 0;
    /**
     * Overwritten in onCreate from the "categoryId" extra, which falls back to 1.
     */
    public int categoryId = 5;
    public List<Phrase> phrases = new ArrayList<>();
    public List<LessonItem> dialogs = new ArrayList<>();
    public LidaDatabaseHelper loader;
    public String lessonType = "";
    public String categoryName = "";
    /**
     * Raw resource id of the first page's audio, resolved in setupPager; 0 when getIdentifier
     * finds no match.
     */
    public int audioResId = 0;
    public int currentIndex;
    /**
     * Whether play-all is on; AutoPlayTask returns without advancing while it is false.
     */
    public boolean isPlaying = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashcard);
        ButterKnife.bind(this);
        this.categoryId = getIntent().getIntExtra("categoryId", 1);
        // setupPager calls equals on this, so the "type" extra must be present; cards load only
        // for "hoithoai" or "giaotiep".
        this.lessonType = getIntent().getStringExtra("type");
        this.categoryName = getIntent().getStringExtra("categoryName");
        setupToolbar();
        // Starts the first page's audio and schedules the first advance right away, before
        // onResume runs.
        setupPager();
        this.setupAds();
    }

    public final void setupAds() {

        // Hidden until an ad actually loads, so a failed or disabled load leaves no empty banner
        // space.
        this.mAdView.setVisibility(View.GONE);
        if (AdConfig.admobEnabled) {
            AdRequest adRequest = new AdRequest.Builder().build();
            this.mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView.setVisibility(View.VISIBLE);
                }
            });
            this.mAdView.loadAd(adRequest);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Cancels any pending advance so the task cannot run against a finished activity.
            this.handler.removeCallbacks(autoPlayRunnable);
            if (this.mediaPlayer != null) {
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Cancels auto-advance while in the background. The player is released and dropped,
            // and the next page selection creates a new one.
            this.handler.removeCallbacks(autoPlayRunnable);
            if (this.mediaPlayer != null) {
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // On first start this post joins the one playSegment made in onCreate; whichever runs
            // first cancels the other.
            this.toolbar.getMenu().findItem(R.id.playAll).setIcon(R.drawable.ic_action_pause);
            this.isPlaying = true;
            this.handler.postDelayed(this.autoPlayRunnable, 5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false for every action so the pager still receives the events and swiping keeps
        // working.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Dragging cancels auto-advance so a pending advance does not move the page
                // mid-swipe.
                this.handler.removeCallbacks(this.autoPlayRunnable);
                break;
            case MotionEvent.ACTION_DOWN:
                // Pressing pauses the card's audio; lifting the finger does not resume it.
                if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
                    this.mediaPlayer.pause();
                }
                this.handler.removeCallbacks(this.autoPlayRunnable);
                this.touchStartTime = Calendar.getInstance().getTimeInMillis();
                break;
            case MotionEvent.ACTION_UP:
                long timeClick = Calendar.getInstance().getTimeInMillis();
                long touchStart = this.touchStartTime;
                long elapsed = timeClick - touchStart;
                // A short tap flips the current card
                if (elapsed - touchStart < 100 && elapsed < 100) {
                    this.fragments.get(this.flashCardPager.getCurrentItem()).flipCard();
                }
                this.isTouching = false;
                // Auto-advance resumes 5 s after the finger lifts, unless play-all is paused.
                this.handler.postDelayed(this.autoPlayRunnable, 5000);
                return false;
            default:
                return false;
        }
        // Reached only for ACTION_MOVE and ACTION_DOWN, which break out of the switch.
        this.isTouching = true;
        return false;
    }

    /**
     * Builds one CardFragment per row loaded for the category, resolves the first audio file,
     * starts playing it, then wires the page listener and adapter.
     */
    public void setupPager() {
        this.fragments = new ArrayList();
        this.loader = new LidaDatabaseHelper(this);
        int i;
        // Each dialog card gets the slice between the previous line's end time and its own, in
        // seconds. With end times "2.5", "6.0" and "9.0" the cards get 0 to 2.5, 2.5 to 6.0 and,
        // as the last card, 6.0 to 10006.0.
        if (this.lessonType.equals("hoithoai")) {
            this.dialogs = this.loader.searchLessons(this.categoryId, "");
            i = 0;
            while (i < this.dialogs.size()) {
                CardFragment fragment = new CardFragment();
                fragment.setItem(this.dialogs.get(i));
                // Positions passed to the fragment are 1-based, one more than the page index.
                fragment.setPosition(i + 1);
                if (i > 0) {
                    if (i == this.dialogs.size() - 1) {
                        fragment.setTimeRange(
                                Float.parseFloat(this.dialogs.get(i - 1).getEnTime()),
                                Float.parseFloat(this.dialogs.get(i - 1).getEnTime()) + 10000.0f);
                    } else {
                        fragment.setTimeRange(
                                Float.parseFloat(this.dialogs.get(i - 1).getEnTime()),
                                Float.parseFloat(this.dialogs.get(i).getEnTime()));
                    }
                } else {
                    fragment.setTimeRange(0.0f, Float.parseFloat(this.dialogs.get(0).getEnTime()));
                }
                this.fragments.add(fragment);
                i++;
            }
            // All dialog cards share one raw file named after the category, so categoryId 5
            // resolves "lesson_5".
            this.audioResId = getResources().getIdentifier(
                    ("lesson_" + this.categoryId).replace(".mp3", ""), "raw", getPackageName());
        } else if (this.lessonType.equals("giaotiep")) {
            this.phrases = this.loader.searchPhrases(this.categoryId, "");
            i = 0;
            while (i < this.phrases.size()) {
                CardFragment fragment = new CardFragment();
                fragment.setItem(this.phrases.get(i));
                fragment.setPosition(i + 1);
                this.fragments.add(fragment);
                i++;
            }
            // Lower-cases the first phrase's file name and drops ".mp3", so "Hello.MP3" becomes
            // "hello"; this needs at least one phrase.
            this.audioResId = getResources().getIdentifier(
                    this.phrases.get(0).getMp3File().toLowerCase().replace(".mp3", ""), "raw",
                    getBaseContext().getPackageName());
        }
        // MediaPlayer.create returns null when the id does not resolve to playable audio.
        this.mediaPlayer = MediaPlayer.create(getBaseContext(), this.audioResId);
        this.adapter = new CardPagerAdapter(getSupportFragmentManager(), this.fragments);
        // Page 0 gets no page-selected callback when the adapter is set, so its audio starts here
        // directly.
        if (this.lessonType.equals("hoithoai")) {
            playSegment(0.0f, Float.parseFloat(this.dialogs.get(0).getEnTime()));
        } else if (this.lessonType.equals("giaotiep")) {
            this.mediaPlayer.start();
        }
        this.flashCardPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    int resId;
                    if (FlashCardActivity.this.lessonType.equals("hoithoai")) {
                        // Dialog pages reload the same category file and seek within it; phrase
                        // pages load the selected phrase's own file.
                        resId = FlashCardActivity.this.getResources().getIdentifier(
                                ("lesson_" + FlashCardActivity.this.categoryId).replace(".mp3", ""), "raw",
                                FlashCardActivity.this.getPackageName());
                    } else if (FlashCardActivity.this.lessonType.equals("giaotiep")) {
                        resId = FlashCardActivity.this.getResources().getIdentifier(
                                FlashCardActivity.this.phrases.get(position).getMp3File().toLowerCase().replace(".mp3", ""),
                                "raw",
                                FlashCardActivity.this.getBaseContext().getPackageName());
                    } else {
                        resId = 0;
                    }
                    if (FlashCardActivity.this.mediaPlayer != null) {
                        FlashCardActivity.this.mediaPlayer.release();
                        FlashCardActivity.this.mediaPlayer = null;
                    }
                    FlashCardActivity.this.mediaPlayer = MediaPlayer.create(FlashCardActivity.this.getBaseContext(), resId);
                    if (FlashCardActivity.this.lessonType.equals("hoithoai")) {
                        FlashCardActivity.this.currentIndex = position;
                        // Same slice rule as in setupPager, except that the last page ends at its
                        // own end time, e.g. 6.0 to 9.0 rather than 6.0 to 10006.0.
                        if (position == 0) {
                            FlashCardActivity.this.playSegment(0.0f, Float.parseFloat(FlashCardActivity.this.dialogs.get(position).getEnTime()));
                        } else {
                            FlashCardActivity.this.playSegment(Float.parseFloat(FlashCardActivity.this.dialogs.get(position - 1).getEnTime()),
                                    Float.parseFloat(FlashCardActivity.this.dialogs.get(position).getEnTime()));
                        }
                    } else if (FlashCardActivity.this.lessonType.equals("giaotiep")) {
                        FlashCardActivity.this.mediaPlayer.start();
                    }
                    // Any page change, including a manual swipe, turns play-all back on.
                    FlashCardActivity.this.toolbar.getMenu().findItem(R.id.playAll).setIcon(R.drawable.ic_action_pause);
                    FlashCardActivity.this.isPlaying = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        this.flashCardPager.setAdapter(this.adapter);
        // The touch listener runs before the pager's own touch handling.
        this.flashCardPager.setOnTouchListener(this);
    }

    /**
     * Seeks to startTime seconds and plays, then schedules the next advance for when the slice
     * ends: 2.5 and 6.0 seek to 2500 ms and advance after 3500 ms. The advance is scheduled even
     * if playback throws, so a failed start does not stop auto-play.
     */
    public final void playSegment(float startTime, float endTime) {
        try {
            this.mediaPlayer.seekTo((int) (startTime * 1000.0f));
            this.mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.handler.postDelayed(this.autoPlayRunnable, (int) ((1000.0f * (endTime - startTime))));
    }

    public final void setupToolbar() {
        // playSlow is hidden and play-all starts with the pause icon, since playback begins as
        // soon as the pager is set up.
        this.toolbar.inflateMenu(R.menu.menu_phrase);
        this.toolbar.getMenu().findItem(R.id.playSlow).setVisible(false);
        this.toolbar.getMenu().findItem(R.id.playAll).setIcon(R.drawable.ic_action_pause);
        this.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Play-all acts only once some cards have loaded. Pausing cancels the pending
                // advance and pauses the audio; resuming only schedules an advance 5 s later and
                // does not restart the paused audio. Every click is consumed.
                if (item.getItemId() == R.id.playAll
                        && (FlashCardActivity.this.phrases.size() > 0 || FlashCardActivity.this.dialogs.size() > 0)) {
                    if (FlashCardActivity.this.isPlaying) {
                        FlashCardActivity.this.isPlaying = false;
                        item.setIcon(R.drawable.ic_action_play);
                        FlashCardActivity.this.handler.removeCallbacks(FlashCardActivity.this.autoPlayRunnable);
                        if (FlashCardActivity.this.mediaPlayer != null && FlashCardActivity.this.mediaPlayer.isPlaying()) {
                            FlashCardActivity.this.mediaPlayer.pause();
                        }
                    } else {
                        FlashCardActivity.this.isPlaying = true;
                        item.setIcon(R.drawable.ic_action_pause);
                        FlashCardActivity.this.handler.postDelayed(FlashCardActivity.this.autoPlayRunnable, 5000);
                    }
                }
                return true;
            }
        });
        this.toolbar.setTitle(this.categoryName);
        this.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlashCardActivity.this.finish();
            }
        });
    }

    // Advances to the next card, wrapping around to the first one.
    public class AutoPlayTask implements Runnable {
        @Override
        public void run() {
            // Drops any other pending posts of this runnable, so at most one auto-advance stays
            // queued. While play-all is paused, an advance posted by a touch does nothing.
            FlashCardActivity.this.handler.removeCallbacks(FlashCardActivity.this.autoPlayRunnable);
            if (!FlashCardActivity.this.isPlaying) {
                return;
            }
            int currentIndex;
            // The dialog advance does not re-post itself; the resulting page selection calls
            // playSegment, which schedules the next advance from the slice length.
            if (FlashCardActivity.this.lessonType.equals("hoithoai")) {
                try {
                    int i;
                    currentIndex = FlashCardActivity.this.flashCardPager.getCurrentItem();
                    // Wraps from the last card to the first: with 3 cards, current item 2 sets i
                    // to -1, so the pager moves to page 0.
                    if (currentIndex < FlashCardActivity.this.dialogs.size() - 1) {
                        i = currentIndex;
                    } else {
                        i = -1;
                    }
                    FlashCardActivity.this.flashCardPager.setCurrentItem(i + 1, true);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else if (FlashCardActivity.this.lessonType.equals("giaotiep")) {
                // While a finger is down the page stays put, but the task still re-posts itself
                // every 5 s.
                if (!FlashCardActivity.this.isTouching) {
                    // Returns without re-posting while the pager has no adapter yet.
                    if (FlashCardActivity.this.flashCardPager.getAdapter() == null) {
                        return;
                    }
                    currentIndex = FlashCardActivity.this.flashCardPager.getCurrentItem();
                    // Same wrap as for dialogs: on the last phrase currentIndex becomes -1, so the
                    // next page is 0.
                    if (currentIndex < FlashCardActivity.this.phrases.size() - 1) {
                    } else {
                        currentIndex = -1;
                    }
                    FlashCardActivity.this.flashCardPager.setCurrentItem(currentIndex + 1, true);
                }
                FlashCardActivity.this.handler.postDelayed(FlashCardActivity.this.autoPlayRunnable, 5000);
            }
        }
    }
}
