/*
 * Lists the phrases of one category, chosen by the "categoryId" and "categoryName" extras, in a
 * RecyclerView, and speaks a phrase's English text when its speak control is tapped. onCreate runs
 * a fixed order: ads, toolbar, adapter, speech callbacks, then the database query, which fills the
 * items list the adapter was given. When ads are allowed, native ads that load afterwards are
 * spliced into that same list and the adapter is refreshed. A speak request opens a progress
 * dialog that the SpeechListener callbacks close, and the screen stays on while this activity is
 * shown.
 */
package com.meldedex.english.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;
import com.meldedex.english.utils.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig;
import unnamed.AdPrefs;
import unnamed.Phrase;
import unnamed.LidaDatabaseHelper;
import unnamed.SentenceAdapter;
import unnamed.SpeechListener;
import unnamed.SpeechPlayer;
import unnamed.VietnameseUtils;

public class Phrase2Activity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rvPhrases)
    public RecyclerView rvPhrases;
    @BindView(R.id.adView)
    public AdView mAdView;
    @BindView(R.id.rlGame)
    public RelativeLayout rlGame;

    public NativeAdsManager nativeAdsManager;
    /**
     * Filled by onAdsLoaded and reused in turn when there are more ad slots than ads.
     */
    public List<NativeAd> nativeAds = new ArrayList<>();
    /**
     * Mixed list of Phrase rows and NativeAd rows, handed to the adapter in setupAdapter and then
     * extended in place by loadPhrases and onAdsLoaded, each followed by notifyDataSetChanged.
     */
    public List<Object> items;
    public SentenceAdapter phraseAdapter;
    public SpeechPlayer speechPlayer;
    public AdPrefs adHelper;
    public InterstitialAd fbInterstitial;
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;

    /**
     * Assigned on each speak request and closed from the speech callbacks; null until the first
     * request.
     */
    public ProgressDialog progressDialog;


    public final String tag = Phrase2Activity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.layout_phrases);
        ButterKnife.bind(this);
        items = new ArrayList<>();
        adHelper = new AdPrefs(this);
        // The order matters: items must exist before setupAdapter hands it to the adapter, and
        // setupAdapter must run before loadPhrases, which uses phraseAdapter and nativeAdsManager.
        loadAds();
        setupToolbar();
        setupAdapter();
        setupSpeechCallbacks();
        loadPhrases();
    }

    public final void loadAds() {
        // The banner stays hidden unless an AdMob ad loads, so with AdMob disabled or a failed
        // load no blank space remains.
        mAdView.setVisibility(View.GONE);
        if (AdConfig.admobEnabled) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView.setVisibility(View.VISIBLE);
                }
            });
            mAdView.loadAd(adRequest);
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            adMobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
            adMobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Loading a new interstitial whenever one is closed keeps one ready for the
                    // next show.
                    adMobInterstitial.loadAd(new AdRequest.Builder().build());
                }
            });
            adMobInterstitial.loadAd(new AdRequest.Builder().build());
        }
        if (AdConfig.facebookEnabled) {

            fbInterstitial = new InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
            // Set listeners for the Interstitial Ad
            fbInterstitial.setAdListener(new AbstractAdListener() {
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    super.onInterstitialDismissed(ad);
                    // Same reload-on-dismiss pattern for the Facebook interstitial.
                    fbInterstitial.loadAd();
                }
            });
            fbInterstitial.loadAd();
        }
    }


    public final void setupToolbar() {
        toolbar.setTitle(getIntent().getStringExtra("categoryName"));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        // Only finishes, returning to whichever screen started this one.
        toolbar.setNavigationOnClickListener(view -> finish());

    }

    public final void setupAdapter() {

        rlGame.setVisibility(View.GONE);
        // Requests up to three native ads; they are spliced in only after loadPhrases has filled
        // items and started the load.
        nativeAdsManager = new NativeAdsManager(this, "YOUR_FB_NATIVE_PLACEMENT_ID", 3);
        nativeAdsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                try {
                    // Appends three entries on each callback, so nativeAds grows by three every
                    // time ads load.
                    for (int i = 0; i < 3; i++) {
                        nativeAds.add(nativeAdsManager.nextNativeAd());
                    }
                    if (nativeAds.size() > 0) {
                        // Insert a native ad after the first item and then after every five items
                        int insertIndex = 0;
                        // Integer division gives one ad per full group of five after the first
                        // row: 12 phrases give (12 - 1) / 5 = 2 ads, at index 1 and index 7, with
                        // five phrases between them; 0 or 1 phrases give 0, and nothing is
                        // inserted.
                        int sizeToInsert = ((items.size() - 1) / 5) ;
                        for (int i = 0; i < sizeToInsert; i++) {
                            // Each earlier insert shifts the later rows by one, so the stride is
                            // 6: five phrases plus the ad just added.
                            items.add(i * 6 + 1, nativeAds.get(insertIndex));
                            // Cycles through the ads: with three ads the index runs 0, 1, 2 and
                            // returns to 0 once it is greater than size - 2, which is 1.
                            if (insertIndex > nativeAds.size() - 2)
                                insertIndex = 0;
                            else insertIndex++;
                        }
                        phraseAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // A failure while splicing is only logged; any ads inserted before it stay in
                    // the list.
                    Log.e("", e.toString());
                }
            }

            @Override
            public void onAdError(AdError error) {
            }
        });

        phraseAdapter = new SentenceAdapter(this);
        phraseAdapter.setItems(items);
        phraseAdapter.setLoadMoreEnabled(false);
        phraseAdapter.setSpeakListener((objects, pos) -> {
            try {
                Object item = objects.get(pos);
                // Only Phrase rows can speak; taps on ad rows are ignored.
                if (item instanceof Phrase) {
                    // Speech needs the network, so when offline the user gets a toast and no
                    // dialog is opened.
                    if (VietnameseUtils.isNetworkAvailable(getBaseContext())) {
                        Phrase phrase = (Phrase) item;

                        // Opened before speak so that the callback reporting start, end, cancel or
                        // failure can close it.
                        progressDialog = ProgressDialog.show(Phrase2Activity.this, "", "Loading...");
                        speechPlayer.speak(phrase.getEnText().toString());
                    } else
                        Toast.makeText(getBaseContext(), getString(R.string.connect_internet), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // No speech player or a failed speak: the dialog is closed, as a callback would.
                if (progressDialog != null) progressDialog.dismiss();
            }
        });
        phraseAdapter.setAudioListener((objects, pos) -> {

        });

        rvPhrases.setAdapter(phraseAdapter);
        rvPhrases.setLayoutManager(new CenterLayoutManager(this));
    }


    public final void loadPhrases() {
        // Reads the phrases for the "categoryId" extra, which is 0 when the extra is missing, with
        // an empty search string.
        LidaDatabaseHelper helper = new LidaDatabaseHelper(this);
        items.addAll(helper.searchPhrases(getIntent().getIntExtra("categoryId", 0), ""));
        // Native ads are requested only when AdPrefs allows ads, and only after items holds the
        // phrases, so the splice in onAdsLoaded has rows to count.
        if (adHelper.shouldShowAds()) {
            nativeAdsManager.loadAds();
        }
        phraseAdapter.notifyDataSetChanged();
    }

    public final void setupSpeechCallbacks() {
        try {
            // An exception from getting the player or setting its listener lands in the catch
            // below and may leave speechPlayer null; speak requests then fail inside the speak
            // listener.
            speechPlayer = SpeechPlayer.getInstance(this);
            speechPlayer.setListener(new SpeechListener() {

                @Override
                public void onPlayFailed(Exception e) {
                    Log.e(tag, "onPlayFailed");
                    try {
                        // Wrapped in try because progressDialog is null if the player reports
                        // before any speak request was made here.
                        progressDialog.dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onPlayStart() {
                    try {
                        // Same guarded dismiss, repeated in each of the callbacks below.
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i(tag, "onPlayStart");
                }

                @Override
                public void onPlayStopped() {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i(tag, "onPlayStopped");
                }

                @Override
                public void onPlaySuccessful() {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i(tag, "onPlaySuccessful");
                }

                @Override
                public void onPlayCanceled() {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i(tag, "onPlayCanceled");
                }

            });
        } catch (Exception e) {
            Log.e(tag, "Invalid API key\n" + e.getStackTrace());
        }
    }


}
