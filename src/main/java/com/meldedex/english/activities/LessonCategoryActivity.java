/*
 * Shows the lesson categories from the local database as a list, interleaves native ads into it
 * once they load, and opens LessonActivity for the category the user taps. onCreate binds the
 * views, creates the ad preferences, and then sets up the toolbar, the ads and the list in that
 * order, so the interstitial objects exist before any tap reaches the click handler. Taps are
 * counted in AdPrefs. Once the count passes the configured interval, an interstitial is shown
 * first, and its close or dismiss callback is what opens the lesson, using the category held in
 * selectedCategory.
 */
package com.meldedex.english.activities;

import android.content.Intent;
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
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.meldedex.english.R;
import com.meldedex.english.utils.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig;
import unnamed.AdPrefs;
import unnamed.LessonCategoryAdapter;
import unnamed.LessonTitleItem;
import unnamed.LidaDatabaseHelper;

public class LessonCategoryActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rvCategory)
    public RecyclerView rvCategory;

    @BindView(R.id.adView)
    public AdView mAdView;

    public AdPrefs adController;

    /**
     * Set by the click handler before any interstitial is shown, because startLessonActivity reads
     * it later from the ad close callbacks as well as from a direct tap.
     */
    public LessonTitleItem selectedCategory;
    public LessonCategoryAdapter adapter;
    public InterstitialAd adMobInterstitial;

    //Facebook interstitial
    public com.facebook.ads.InterstitialAd fbInterstitial;

    public NativeAdsManager nativeAdsManager;
    public List<NativeAd> nativeAds = new ArrayList<>();
    /**
     * Holds both LessonTitleItem rows and NativeAd objects, which is why the click handler checks
     * the element type before using it.
     */
    public List<Object> items;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.layout_lesson_category);
        ButterKnife.bind(this);
        adController = new AdPrefs(this);
        setupToolbar();
        setupAds();
        setupList();
    }


    public final void setupAds() {
        // The banner stays hidden until its listener reports a loaded ad.
        mAdView.setVisibility(View.GONE);
        adMobInterstitial = new InterstitialAd(this);
        fbInterstitial = new com.facebook.ads.InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");

        if (adController.isAdsAllowed()) {
            if (AdConfig.adMobEnabled) {
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        mAdView.setVisibility(View.VISIBLE);
                    }
                });
                adMobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
                adMobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Reloading on close keeps an interstitial ready for the next time the
                        // count passes the interval, and the lesson opens here because showing the
                        // ad took the place of the direct start in the click handler.
                        adMobInterstitial.loadAd(new AdRequest.Builder().build());
                        startLessonActivity();
                    }
                });
                adMobInterstitial.loadAd(new AdRequest.Builder().build());
            }
            if (AdConfig.fbEnabled) {
                fbInterstitial.setAdListener(new AbstractAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        fbInterstitial.loadAd();
                        startLessonActivity();
                    }
                });
                fbInterstitial.loadAd();
            }


        }
    }

    public final void setupToolbar() {
        // The title comes from the "title" intent extra, and it is null when the caller sent no
        // such extra.
        toolbar.setTitle(getIntent().getStringExtra("title"));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public final void setupList() {
        items = new ArrayList<>();
        nativeAdsManager = new NativeAdsManager(this, "YOUR_FB_NATIVE_PLACEMENT_ID", 3);
        nativeAdsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                try {
                    // Takes three ads, the same count requested from the manager, and adds each
                    // result without checking it.
                    for (int i = 0; i < 3; i++) {
                        nativeAds.add(nativeAdsManager.nextNativeAd());
                    }
                    if (nativeAds.size() > 0) {
                        // Interleave the loaded native ads into the list, cycling through them
                        int size = (items.size() - 1) / 5;
                        int counter = 0;
                        for (int j = 0; j < size; j++) {
                            items.add(j * 6 + 1, nativeAds.get(counter));
                            // counter cycles through the loaded ads and wraps: with three ads it
                            // goes 0, 1, 2, 0, and with one ad it stays at 0.
                            if (counter <= nativeAds.size() - 2) counter++;
                            else counter = 0;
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
        adapter = new LessonCategoryAdapter(LessonCategoryActivity.this);
        adapter.setShowAds(false);
        adapter.setItemClickListener(new LessonCategoryAdapter.ItemClickListener() {
            @Override
            public void onItemClick(List<Object> result, int position) {
                Object object = result.get(position);
                // Taps on native ad rows fail this check and do nothing.
                if (object instanceof LessonTitleItem) {
                    selectedCategory = (LessonTitleItem) object;

                    AnswersEvent<CustomEvent> event = new CustomEvent("HoiThoai");
                    event.putCustomAttribute("title", selectedCategory.getViTitle());
                    Answers.getInstance().logCustom((CustomEvent) event);

                    // AdMob is tried before Facebook, and an ad is shown only if it has already
                    // loaded; otherwise the lesson opens at once. With an interval of 3, showing
                    // an ad resets the count to 0 and the increment below makes it 1, so the next
                    // three taps open directly and the fourth shows an ad.
                    if (adController.getClickCount() > AdConfig.clickInterval && AdConfig.adMobEnabled && adMobInterstitial.isLoaded()) {
                        adController.setClickCount(0);
                        adMobInterstitial.show();
                    } else if (adController.getClickCount() > AdConfig.clickInterval && AdConfig.fbEnabled && fbInterstitial.isAdLoaded()) {
                        adController.setClickCount(0);
                        fbInterstitial.show();
                    } else {
                        startLessonActivity();

                    }
                    // Runs on every category tap, including taps that showed an ad.
                    adController.setClickCount(adController.getClickCount() + 1);
                }
            }
        });

        LidaDatabaseHelper helper = new LidaDatabaseHelper(this);
        List<LessonTitleItem> categories = helper.getLessonTitles();
        items.addAll(categories);
        adapter.setItems(items);
        rvCategory.setLayoutManager(new CenterLayoutManager(this));
        rvCategory.setAdapter(adapter);
        // Native ads are requested only when AdPrefs allows ads; otherwise the list shows only
        // categories.
        if (adController.isAdsAllowed()) nativeAdsManager.loadAds();
        adapter.refresh();
    }

    /**
     * Requires selectedCategory to be non-null, since both extras are read from it.
     */
    public final void startLessonActivity() {
        Intent intent = new Intent(getBaseContext(), LessonActivity.class);
        intent.putExtra("categoryId", selectedCategory.getTitleId());
        intent.putExtra("categoryName", selectedCategory.getEnTitle());
        startActivity(intent);
    }
}
