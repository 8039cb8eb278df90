/*
 * Shows the phrases of one category in a list, plays their bundled audio one by one or on tap, and
 * scores spoken attempts with speech recognition. Play-all runs as a chain of Timer tasks: each
 * task moves `position` on, swaps `mediaPlayer` to the next phrase, saves progress, posts the list
 * highlight to the UI thread, then schedules the next task after the new clip's length. `timer`,
 * `mediaPlayer`, `position` and `playingAll` are shared by the toolbar toggle, the timer chain and
 * `onPause`. Feature buttons store a code in `pendingFeature`, which `openFeature` reads right
 * away or after an interstitial is dismissed.
 */
package com.meldedex.english.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Log;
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
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AdConfig;
import unnamed.AdPrefs;
import unnamed.Phrase;
import unnamed.LidaDatabaseHelper;
import unnamed.SentenceAdapter;
import unnamed.VietnameseUtils;

public class PhrasesActivity extends AppCompatActivity {
    public final String tag = PhrasesActivity.class.getSimpleName();


    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rvPhrases)
    public RecyclerView rvPhrases;
    /**
     * Index of the phrase play-all is on; it is set to -1 after the last phrase so the next timer
     * step wraps to 0.
     */
    public int position = 0;
    public SentenceAdapter adapter;
    public MediaPlayer mediaPlayer;
    public List<Object> items = new ArrayList<>();
    public List<Phrase> phrases = new ArrayList<>();
    public Timer timer = new Timer();
    public int categoryId = 1;
    public LidaDatabaseHelper repository;
    public InterstitialAd interstitialAd;
    /**
     * Set once the last phrase has been reached in play-all; after that, neither play-all path
     * writes progress, so the 100 already saved is kept.
     */
    public boolean finished = false;
    public AdPrefs adHelper;

    @BindView(R.id.adView)
    public AdView mAdView;

    /**
     * Feature chosen by a button: 0 write, 2 flash card, 1 and 4 from the other buttons; read by
     * `openFeature`.
     */
    public int pendingFeature = -1;
    public boolean playingAll = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.layout_phrases);
        // Binding must come before the setup calls, since they use `toolbar`, `rvPhrases` and
        // `mAdView`. `adHelper` is built before `setupAds`, which reads it.
        ButterKnife.bind(this);
        adHelper = new AdPrefs(this);
        setupToolbar();
        setupRecyclerView();
        setupAds();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each cleanup has its own try, so a failure in cancelling the timer does not skip
        // releasing the player.
        try {
            timer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A cancelled Timer accepts no new tasks, so it is replaced here to let play-all be
        // started again.
        if (mediaPlayer != null) {
            timer.cancel();
            timer = new Timer();
            mediaPlayer.release();
            mediaPlayer = null;
            // Play-all has stopped, so the next tap starts it again.
            playingAll = false;
            toolbar.getMenu().findItem(R.id.playAll).setIcon(R.drawable.ic_action_play);
        }
    }

    /**
     * The delay is read from the player that has just started, plus 500 ms of pause. With 3
     * phrases and `position` 0: the task moves to 1 and, since 3 > 2, schedules again; the next
     * moves to 2, where 3 > 3 fails, so it sets `finished`, saves 100 and sets `position` to -1.
     * The task after that moves to 0, so the list loops until stopped. Progress is shown*100/size:
     * 33 for 1, 66 for 2.
     */
    public void scheduleNextPhrase() {
        try {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        position++;
                        // The task runs on the Timer thread, so the list and scroll updates are
                        // posted to the UI thread, with the position they show.
                        final int shown = position;
                        runOnUiThread(new TimerTask() {
                            @Override
                            public void run() {
                                if (!finished) {
                                    int progress = (shown * 100) / phrases.size();
                                    repository.updatePhraseProcess(getIntent().getIntExtra("categoryId", 1), progress);
                                }
                                adapter.selectPosition(shown);
                                rvPhrases.smoothScrollToPosition(shown);
                            }
                        });
                        mediaPlayer.release();
                        // The audio name becomes a raw resource name: "Hello.MP3" is lowercased to
                        // "hello.mp3", then ".mp3" is removed, leaving "hello".
                        int id = getResources().getIdentifier(phrases.get(position).getMp3File().toLowerCase().replace(".mp3", ""), "raw", getPackageName());
                        mediaPlayer = MediaPlayer.create(PhrasesActivity.this, id);
                        mediaPlayer.start();
                        if (phrases.size() > position + 1) {
                            scheduleNextPhrase();
                        } else {
                            finished = true;
                            repository.updatePhraseProcess(getIntent().getIntExtra("categoryId", 1), 100);
                            position = -1;
                            scheduleNextPhrase();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, mediaPlayer.getDuration() + 500);
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
    }

    public final void setupAds() {
        // The banner stays hidden until an ad has loaded. The interstitial object is always
        // created, since the click handlers call it, but it loads only when both the config flag
        // and `adHelper` allow ads.
        mAdView.setVisibility(View.GONE);
        interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");
        if (AdConfig.ENABLE_FACEBOOK_INTERSTITIAL) {
            if (adHelper.isAdEnabled()) {
                interstitialAd.setAdListener(new AbstractAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        // The next ad is loaded for a later tap, then the feature chosen before
                        // the ad is opened.
                        interstitialAd.loadAd();
                        openFeature();
                    }
                });
                interstitialAd.loadAd();
            }
        }
        if (AdConfig.ENABLE_GG_BANNER) {
            if (adHelper.isAdEnabled()) {
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        mAdView.setVisibility(View.VISIBLE);
                    }
                });
                mAdView.loadAd(adRequest);
            }
        }
    }

    public final void setupToolbar() {
        toolbar.inflateMenu(R.menu.menu_phrase);
        // Only the play-all item gets a handler; any other item falls through the switch and still
        // returns true.
        toolbar.getMenu().findItem(R.id.playSlow).setVisible(false);
        toolbar.setOnMenuItemClickListener(item -> {
            try {
                switch (item.getItemId()) {
                    case R.id.playAll:
                        if (phrases.size() > 0) {
                            // A second tap stops play-all: the player is stopped and the timer
                            // replaced, so no queued step starts the next phrase.
                            if (playingAll) {
                                playingAll = false;
                                item.setIcon(R.drawable.ic_action_play);
                                if (mediaPlayer != null) {
                                    mediaPlayer.stop();
                                    timer.cancel();
                                    timer = new Timer();
                                }
                            } else {
                                playingAll = true;
                                item.setIcon(R.drawable.ic_action_pause);
                                // -1 is left while the last phrase plays: the loop starts again at
                                // the first phrase.
                                if (position == -1) position = 0;
                                // Play-all starts with the phrase at `position`, so after a stop
                                // it resumes where it left off; the timer chain then carries it
                                // on.
                                int id = getResources().getIdentifier(phrases.get(position).getMp3File().toLowerCase().replace(".mp3", ""), "raw", getPackageName());
                                if (mediaPlayer != null) mediaPlayer.release();
                                mediaPlayer = MediaPlayer.create(PhrasesActivity.this, id);
                                mediaPlayer.start();
                                if (!finished) {
                                    int progress = (position * 100) / phrases.size();
                                    repository.updatePhraseProcess(getIntent().getIntExtra("categoryId", 1), progress);
                                }
                                adapter.selectPosition(position);
                                rvPhrases.smoothScrollToPosition(position);
                                scheduleNextPhrase();
                            }

                        }
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        });
        toolbar.setTitle(getIntent().getStringExtra("categoryName"));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    public final void setupRecyclerView() {
        // `phrases` holds the category's phrases for play-all; `items` holds the same objects as
        // the adapter's list.
        categoryId = getIntent().getIntExtra("categoryId", 1);
        repository = new LidaDatabaseHelper(this);
        phrases = repository.searchPhrases(categoryId, "");
        adapter = new SentenceAdapter(this);
        adapter.setLoadMoreEnabled(false);
        items.addAll(phrases);
        adapter.setItems(items);
        adapter.setSpeakListener((sentences, position) -> {
            try {
                Object object = sentences.get(position);
                if (object instanceof Phrase) {
                    Phrase phrase = (Phrase) object;
                    int id = PhrasesActivity.this.getResources().getIdentifier(phrase.getMp3File().toLowerCase().replace(".mp3", ""), "raw", PhrasesActivity.this.getPackageName());
                    // Plays the tapped phrase on its own player, separate from the play-all player
                    // in the field, and releases that player once the phrase has played.
                    MediaPlayer mediaPlayer = MediaPlayer.create(getBaseContext(), id);
                    mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                    mediaPlayer.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The tapped phrase is kept in `currentPhrase` so that `onActivityResult` can score the
        // recognized text against it. Request code 100 is the code that `onActivityResult` checks.
        adapter.setAudioListener((sentences, position) -> {
            try {
                Object object = sentences.get(position);
                if (object instanceof Phrase) {
                    currentPhrase = (Phrase) object;
                    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.ENGLISH.toLanguageTag());
                    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak '" + currentPhrase.getEnText() + "'");
                    startActivityForResult(intent, 100);
                }
            } catch (Exception exception) {
                // If the recognizer cannot be started or the item cannot be read, the user gets a
                // short toast.
                Toast.makeText(getBaseContext(), "Có lỗi xảy ra!", Toast.LENGTH_SHORT).show();
            }
        });
        rvPhrases.setAdapter(adapter);
        rvPhrases.setLayoutManager(new CenterLayoutManager(this));
        adapter.notifyDataSetChanged();
    }

    public Phrase currentPhrase;

    @OnClick(R.id.ivWrite)
    public void clickWrite(View view) {
        try {
            // With no interstitial loaded, the feature opens at once; otherwise it opens when the
            // ad is dismissed.
            pendingFeature = 0;
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                openFeature();
            }
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
    }

    @OnClick(R.id.ivConnect)
    public void clickConnect(View view) {
        try {
            // `openFeature` has no branch for 4 (or for 1 in `clickChoose`), so dismissing the ad
            // after these buttons opens nothing; only the toast is shown.
            pendingFeature = 4;
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
            Answers.getInstance().logCustom(new CustomEvent("GiaoTiep_Connect").putCustomAttribute("categoryName", getIntent().getStringExtra("categoryName")));
            Toast.makeText(this, "Tính năng đang phát triển!", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
    }

    @OnClick(R.id.ivChoose)
    public void clickChoose(View view) {
        try {
            pendingFeature = 1;
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
            Answers.getInstance().logCustom(new CustomEvent("GiaoTiep_Choose").putCustomAttribute("categoryName", getIntent().getStringExtra("categoryName")));
            Toast.makeText(this, "Tính năng đang phát triển!", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
    }

    @OnClick(R.id.ivFlashCard)
    public void clickFlashCard(View view) {
        try {
            Answers.getInstance().logCustom(new CustomEvent("GiaoTiep_FlashCard").putCustomAttribute("categoryName", getIntent().getStringExtra("categoryName")));
            pendingFeature = 2;
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                openFeature();
            }
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
    }

    /**
     * Opens the screen for the code in `pendingFeature`, passing the category id; the flash card
     * screen also gets the category name and a type.
     */
    public final void openFeature() {
        switch (pendingFeature) {
            case 0: //WRITE
                Answers.getInstance().logCustom(new CustomEvent("GiaoTiep_Write").putCustomAttribute("categoryName", getIntent().getStringExtra("categoryName")));
                Intent intent = new Intent(PhrasesActivity.this, WriteActivity.class);
                intent.putExtra("categoryId", categoryId);
                startActivity(intent);
                break;
            case 2://FLASH CARD
                intent = new Intent(PhrasesActivity.this, FlashCardActivity.class);
                intent.putExtra("categoryId", categoryId);
                intent.putExtra("categoryName", getIntent().getStringExtra("categoryName"));
                intent.putExtra("type", "giaotiep");
                startActivity(intent);
                Answers.getInstance().logCustom(new CustomEvent("GiaoTiep_FlashCard").putCustomAttribute("categoryName", getIntent().getStringExtra("categoryName")));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 100, with success and data, are scored.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // The best similarity among all recognizer candidates is kept; starting at -1 makes
            // the first candidate always win.
            double confidence = -1;
            for (String text : thingsYouSaid) {
                double sim = VietnameseUtils.similarity(getNormalizedEnglishText(), text);
                if (sim > confidence) {
                    confidence = sim;
                }
            }
            // Stars map from the best similarity: above 0.92 gives 5, above 0.8 gives 4, above 0.6
            // gives 3, above 0.4 gives 2, otherwise 1; 0.85 gives 4.
            int stars = 1;
            if (confidence > .92) {
                stars = 5;
            } else if (confidence > .8) {
                stars = 4;
            } else if (confidence > .6) {
                stars = 3;
            } else if (confidence > .4) {
                stars = 2;
            } else {
                stars = 1;
            }
            repository.updatePhraseStar(currentPhrase.getId(), stars);
            // The list is reloaded from the database so the new star count shows.
            items.clear();
            items.addAll(repository.searchPhrases(getIntent().getIntExtra("categoryId", 1), ""));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes ? ' . , and ! and trims, leaving case as it is: "Hello, world!" becomes "Hello
     * world".
     */
    public final String getNormalizedEnglishText() {
        return currentPhrase.getEnText().trim().replace("?", "").replace("'", "").trim().replace(".", "").trim().trim().replace(",", "").trim().trim().replace("!", "").trim();
    }
}
