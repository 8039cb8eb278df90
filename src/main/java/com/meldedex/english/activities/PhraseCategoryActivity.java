/*
 * Lists phrase categories read from the database, optionally interleaved with native ads, and
 * opens the phrase screen for a tapped category. Each tap logs a custom Answers event and raises a
 * stored click count; once that count exceeds AdConfig.clicksPerInterstitial and an interstitial
 * is loaded, the interstitial is shown and its close callback opens the category instead. The
 * tapped category is kept in selectedCategory, so openPhrases knows what to open whether it is
 * called directly or from those callbacks. Banner, interstitials and native ads are requested only
 * when AdPrefs allows ads.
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
import unnamed.CategoryAdapter;
import unnamed.LidaDatabaseHelper;
import unnamed.PhraseTitleItem;

public class PhraseCategoryActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.rvCategory)
    public RecyclerView rvCategory;
    @BindView(R.id.adView)
    public AdView mAdView;

    public CategoryAdapter categoryAdapter;
    public List<Object> items;
    /**
     * Set on each tap before any interstitial is shown, so a later close callback opens the
     * category that was tapped.
     */
    public PhraseTitleItem selectedCategory;
    /**
     * Created in loadAds even when ads are off, so the isLoaded check in the click handler never
     * meets null; without a load it reports false.
     */
    public InterstitialAd adMobInterstitial;
    public com.facebook.ads.InterstitialAd fbInterstitial;
    public AdPrefs adHelper;

    public NativeAdsManager nativeAdsManager;
    public List<NativeAd> nativeAds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.layout_phrase_category);
        ButterKnife.bind(this);

        adHelper = new AdPrefs(this);
        setupToolbar();
        // setupAdapter fills the list first; loadAds still runs before any tap can reach the click
        // handler, which needs both interstitial objects.
        setupAdapter();

        loadAds();
    }

    public final void loadAds() {
        mAdView.setVisibility(View.GONE);
        adMobInterstitial = new InterstitialAd(this);

        if (AdConfig.admobEnabled && adHelper.shouldShowAds()) {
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
            adMobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
            adMobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    adMobInterstitial.loadAd(new AdRequest.Builder().build());

                    // The category was tapped before this interstitial was shown, so closing it is
                    // what opens the phrase screen.
                    openPhrases();
                }
            });
            adMobInterstitial.loadAd(new AdRequest.Builder().build());
        }
        fbInterstitial = new com.facebook.ads.InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        if (AdConfig.facebookEnabled && adHelper.shouldShowAds()) {
            // Set listeners for the Interstitial Ad
            fbInterstitial.setAdListener(new AbstractAdListener() {
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    super.onInterstitialDismissed(ad);
                    fbInterstitial.loadAd();

                    // The same applies to the Facebook interstitial: dismissing it opens the
                    // selected category.
                    openPhrases();
                }
            });
            fbInterstitial.loadAd();
        }


    }

    public final void setupToolbar() {
        toolbar.setTitle(getIntent().getStringExtra("title"));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public final void setupAdapter() {
        items = new ArrayList<>();

        nativeAdsManager = new NativeAdsManager(this, "YOUR_FB_NATIVE_PLACEMENT_ID", 3);
        nativeAdsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                try {
                    for (int i = 0; i < 3; i++) {
                        nativeAds.add(nativeAdsManager.nextNativeAd());
                    }
                    if (nativeAds.size() > 0) {
                        // Insert a native ad after the first item and then after every five items
                        int insertIndex = 0;
                        // Same spacing as the phrase list: 8 categories give (8 - 1) / 5 = 1 ad at
                        // index 1, and fewer than 6 categories give none.
                        int sizeToInsert = ((items.size() - 1) / 5);
                        for (int i = 0; i < sizeToInsert; i++) {
                            items.add(i * 6 + 1, nativeAds.get(insertIndex));
                            // With three ads the index runs 0, 1, 2, 0 and so on.
                            if (insertIndex > nativeAds.size() - 2)
                                insertIndex = 0;
                            else insertIndex++;
                        }
                        categoryAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    Log.e("", e.toString());
                }
            }

            @Override
            public void onAdError(AdError error) {
            }
        });

        categoryAdapter = new CategoryAdapter(this);
        categoryAdapter.setLoadMoreEnabled(false);
        categoryAdapter.setOnItemClickListener(new CategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(List<Object> objects, int pos) {
                try {
                    Object item = objects.get(pos);
                    if (item instanceof PhraseTitleItem) {
                        selectedCategory = (PhraseTitleItem) item;

                        Answers tracker = Answers.getInstance();
                        CustomEvent event = new CustomEvent("GiaoTiep");
                        event.putCustomAttribute("title", selectedCategory.getViTitle());
                        tracker.logCustom(event);

                        // Show an interstitial once enough categories were opened, otherwise open directly
                        if (adHelper.getClickCount() > AdConfig.clicksPerInterstitial && AdConfig.admobEnabled
                                && adMobInterstitial.isLoaded()) {
                            adHelper.setClickCount(0);
                            adMobInterstitial.show();
                        } else if (adHelper.getClickCount() > AdConfig.clicksPerInterstitial && AdConfig.facebookEnabled
                                && fbInterstitial.isAdLoaded()) {
                            adHelper.setClickCount(0);
                            fbInterstitial.show();
                        } else {
                            openPhrases();
                        }
                        // Runs after a reset too, so the count is 1 right after an interstitial;
                        // with a limit of 3, taps at counts 1, 2 and 3 open directly and the
                        // fourth tap after it shows the next one.
                        adHelper.setClickCount(adHelper.getClickCount() + 1);
                    }
                } catch (Exception e) {
                    // A failure during the tap, such as in the analytics call or in showing an ad,
                    // is printed, and nothing further happens for that tap.
                    e.printStackTrace();
                }
            }
        });


        LidaDatabaseHelper dbHelper = new LidaDatabaseHelper(this);
        // Categories are fetched synchronously and added before nativeAdsManager.loadAds, so
        // onAdsLoaded sees the full list.
        items.addAll(dbHelper.getPhraseTitles());
        categoryAdapter.setItems(items);
        rvCategory.setLayoutManager(new CenterLayoutManager(this));
        rvCategory.setAdapter(categoryAdapter);
        if (adHelper.shouldShowAds()) {
            nativeAdsManager.loadAds();
        }
        categoryAdapter.notifyDataSetChanged();

    }

    public final void openPhrases() {
        Intent intent = new Intent(getBaseContext(), PhrasesActivity.class);
        // Uses the same "categoryId" and "categoryName" keys that Phrase2Activity reads.
        intent.putExtra("categoryId", selectedCategory.getTitleId());
        intent.putExtra("categoryName", selectedCategory.getEnTitle());
        startActivity(intent);
    }
}
