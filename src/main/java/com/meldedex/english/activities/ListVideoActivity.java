/*
 * Lists videos from the local database with native ads interleaved, and plays a tapped video in a
 * YouTube player in the top of a draggable panel, with a suggestions fragment for the same video
 * id below it. The click handler stores the video in selectedVideo, may show an interstitial, and
 * then always calls playSelectedVideo, so any ad and the playback start together. Panel callbacks
 * pause and resume the player held in the player field. onDestroy releases the banner, the
 * Facebook interstitial and the native ads created during onCreate.
 */
package com.meldedex.english.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.AnswersEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.github.pedrovgs.DraggableListener;
import com.github.pedrovgs.DraggablePanel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.meldedex.english.R;
import com.meldedex.english.fragment.SuggestVideoFragment;
import com.meldedex.english.utils.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig;
import unnamed.AdPrefs;
import unnamed.LidaDatabaseHelper;
import unnamed.VideoAdapter;
import unnamed.VideoItem;

public class ListVideoActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.rvVideo)
    public RecyclerView rvVideo;

    @BindView(R.id.draggable_panel)
    public DraggablePanel draggablePanel;

    @BindView(R.id.adView)
    public AdView mAdView;

    public VideoAdapter adapter;
    public YouTubePlayerSupportFragment playerFragment;
    //Suggest fragment
    public SuggestVideoFragment suggestFragment = new SuggestVideoFragment();

    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    public com.facebook.ads.InterstitialAd fbInterstitial;

    public NativeAdsManager nativeAdsManager;

    public AdPrefs adController;

    public List<NativeAd> nativeAds = new ArrayList<>();
    public LidaDatabaseHelper videoRepository;
    /**
     * Null until the first successful initialisation. Later initialisations replace it, and pause,
     * resume and replay all act on whichever player is stored here.
     */
    public YouTubePlayer player;
    /**
     * Mixed list of VideoItem rows and NativeAd objects, filled by the database load and then
     * added to by the native ad listener.
     */
    public List<Object> items = new ArrayList<>();
    public VideoItem selectedVideo;

    /**
     * Decides whether playSelectedVideo builds the panel or reuses it. It is never set back to
     * false, so only the first play in an activity instance initialises the view.
     */
    public boolean playerInitialized = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.layout_list_video);
        ButterKnife.bind(this);
        adController = new AdPrefs(this);
        setupToolbar();
        setupVideoList();
        // setupAds runs after setupVideoList, but taps only arrive after onCreate returns, so the
        // interstitial objects exist by the time the click handler reads them.
        setupAds();
    }

    @Override
    public void onDestroy() {
        // The ads and their listeners hold this screen; they go with it.
        mAdView.destroy();
        // Relies on setupAds having created fbInterstitial, which it does whatever the ad settings
        // are.
        fbInterstitial.destroy();
        // With the listener cleared, a load that finishes after this point no longer adds to
        // nativeAds.
        nativeAdsManager.setListener(null);
        for (NativeAd ad : nativeAds) {
            // nativeAds keeps each nextNativeAd result without checking it, hence the null test.
            if (ad != null) ad.destroy();
        }
        super.onDestroy();
    }

    public final void setupVideoList() {
        videoRepository = new LidaDatabaseHelper(this);

        nativeAdsManager = new NativeAdsManager(this, "YOUR_FB_NATIVE_PLACEMENT_ID", 3);
        nativeAdsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                try {
                    for (int i = 0; i < 3; i++) {
                        nativeAds.add(nativeAdsManager.nextNativeAd());
                    }

                    if (nativeAds.size() > 0) {
                        // Interleave the loaded native ads into the list, cycling through them
                        int size = (items.size() - 1) / 5;
                        int counter = 0;
                        for (int j = 0; j < size; j++) {
                            items.add(j * 6 + 1, nativeAds.get(counter));
                            // Wraps back to the first ad after the last one, so with three ads the
                            // order is 0, 1, 2, 0.
                            if (counter <= nativeAds.size() - 2) {
                                counter++;
                            } else {
                                counter = 0;
                            }

                        }

                        adapter.refresh();
                    }
                } catch (Exception e) {
                    // Any exception is logged with an empty tag, and the ads inserted before it
                    // stay in the list without a refresh.
                    Log.e("", e.toString());
                }

            }

            @Override
            public void onAdError(AdError adError) {

            }
        });

        adapter = new VideoAdapter(this);
        adapter.setItems(items);
        adapter.setShowAds(false);
        adapter.setItemClickListener(new VideoAdapter.ItemClickListener() {
            @Override
            public void onItemClick(List<Object> result, int position) {
                // Any exception raised while handling the tap is printed, and the tap has no
                // further effect.
                try {
                    Object item = result.get(position);
                    if (item instanceof VideoItem) {
                        selectedVideo = (VideoItem) item;

                        AnswersEvent<CustomEvent> event = new CustomEvent("Video");
                        event.putCustomAttribute("title", selectedVideo.getViTitle());
                        Answers.getInstance().logCustom((CustomEvent) event);

                        // Same count rule as the category screen, but there is no else branch, so
                        // playback starts whether or not an ad was shown.
                        if (adController.getClickCount() > AdConfig.clickInterval && AdConfig.adMobEnabled && adMobInterstitial.isLoaded()) {
                            adController.setClickCount(0);
                            adMobInterstitial.show();
                        } else if (adController.getClickCount() > AdConfig.clickInterval && AdConfig.fbEnabled && fbInterstitial.isAdLoaded()) {
                            adController.setClickCount(0);
                            fbInterstitial.show();
                        }
                        playSelectedVideo();

                        // Runs on every video tap, so after an ad the count restarts at 1.
                        adController.setClickCount(adController.getClickCount() + 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        rvVideo.setLayoutManager(new CenterLayoutManager(this));
        rvVideo.setAdapter(adapter);

        // The videos are added after the adapter is attached, and the refresh below shows them.
        // Native ads, if allowed, are inserted later when they load.
        items.addAll(videoRepository.getVideos(0));
        if (adController.isAdsAllowed()) nativeAdsManager.loadAds();
        adapter.refresh();
    }

    public final void pausePlayer() {
        try {
            // player is null until the first successful initialisation, and the resulting
            // exception is caught and printed like any other failure.
            if (player.isPlaying()) player.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void resumePlayer() {
        try {
            // As in pausePlayer, a null or failing player only leads to a printed stack trace.
            if (!player.isPlaying()) player.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showVideoPanel(String videoId) {

        draggablePanel.setFragmentManager(getSupportFragmentManager());
        draggablePanel.setTopFragment(playerFragment);
        draggablePanel.setTopViewHeight(500);

        // Suggestions are fetched for the same id that the player loads.
        suggestFragment.fetchVideos(videoId);

        draggablePanel.setBottomFragment(suggestFragment);
        draggablePanel.setClickToMaximizeEnabled(true);

    }

    public final void initYouTubePlayer(final String videoId) {
        // Every call makes and initialises a new fragment, and player is overwritten when that
        // initialisation succeeds.
        playerFragment = new YouTubePlayerSupportFragment();
        playerFragment.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer initializedPlayer, boolean wasRestored) {
                player = initializedPlayer;
                player.setShowFullscreenButton(true);
                // A restored player keeps its own state, so the id is loaded only into a fresh
                // one.
                if (!wasRestored) player.loadVideo(videoId);
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {

            }
        });
    }

    public final void setupDraggableListener() {
        // Panel callbacks drive the player: maximising resumes it, minimising or closing to the right
        // pauses it, and closing to the left does nothing.
        draggablePanel.setDraggableListener(new DraggableListener() {
            @Override
            public void onMaximized() {
                resumePlayer();
            }

            @Override
            public void onMinimized() {
                pausePlayer();
            }

            @Override
            public void onClosedToLeft() {

            }

            @Override
            public void onClosedToRight() {
                pausePlayer();
            }
        });
    }

    public final void setupAds() {
        mAdView.setVisibility(View.GONE);
        // Created whatever the settings are, so the click handler always has an object to call
        // isLoaded on; ads are only loaded into it when AdMob is enabled and allowed.
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        if (AdConfig.adMobEnabled && adController.isAdsAllowed()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView.setVisibility(View.VISIBLE);
                }

            });
            // The banner is loaded here and becomes visible only through the listener above.
            mAdView.loadAd(adRequest);

            adMobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
            adMobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Reloading after close keeps an interstitial ready; playback had already
                    // started when it was shown.
                    adMobInterstitial.loadAd(new AdRequest.Builder().build());
                }
            });
            adMobInterstitial.loadAd(new AdRequest.Builder().build());
        }

        // Created whatever the settings are, which onDestroy and the click handler both rely on.
        fbInterstitial = new InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");

        if (AdConfig.fbEnabled && adController.isAdsAllowed()) {
            fbInterstitial.setAdListener(new AbstractAdListener() {
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    super.onInterstitialDismissed(ad);
                    fbInterstitial.loadAd();
                }
            });
            fbInterstitial.loadAd();
        }
    }

    public final void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title comes from the "title" intent extra and is null when the extra is absent.
        toolbar.setTitle(getIntent().getStringExtra("title"));
    }

    /**
     * The first play initialises the panel and sets playerInitialized. Later plays load the id
     * into the player from the previous init and maximise the panel. If that player is still
     * null, the exception is caught and logged.
     */
    public final void playSelectedVideo() {
        try {
            initYouTubePlayer(selectedVideo.getVideoId());
            showVideoPanel(selectedVideo.getVideoId());
            setupDraggableListener();
            if (!playerInitialized) {
                playerInitialized = true;
                draggablePanel.initializeView();
            } else {
                player.loadVideo(selectedVideo.getVideoId());
                draggablePanel.maximize();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
