/*
 * Shows a list of grammar categories and opens GrammarActivity for the one tapped, sometimes after
 * a full-screen ad. onCreate binds the views and then runs setupToolbar, setupList and setupAds,
 * in that order. setupList fills items from an XML asset and the local database, hands that same
 * list to the adapter, and later inserts Facebook native ads into it when they arrive. The click
 * listener stores the tapped entry in selectedCategory, and proceedToGrammar reads it, either at
 * once or from an interstitial's close callback.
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
import unnamed.GrammarCategoryAdapter;
import unnamed.GrammarEntry;
import unnamed.LidaDatabaseHelper;
import unnamed.TopicAdapter;
import unnamed.VietnameseUtils;

public class GrammarCategoryActivity extends AppCompatActivity {
    @BindView(R.id.rvCategory)
    public RecyclerView rvCategory;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.adView)
    public AdView mAdView;
    public GrammarCategoryAdapter adapter;
    /**
     * Set by the click listener before any interstitial is shown, so a later close callback opens
     * the category that was tapped last.
     */
    public GrammarEntry selectedCategory;
    public InterstitialAd interstitialAd;
    public com.facebook.ads.InterstitialAd facebookInterstitialAd;
    public AdPrefs adHelper;

    public NativeAdsManager nativeAdsManager;
    public List<NativeAd> nativeAds = new ArrayList<>();
    /**
     * Holds GrammarEntry rows and, once loaded, NativeAd rows. The adapter is given this same
     * list, so inserts made here show after adapter.refresh().
     */
    public List<Object> items;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.layout_grammar_category);
        // Must come before the setup calls, because they use toolbar, rvCategory and mAdView.
        ButterKnife.bind(this);
        // Created before setupList and setupAds because both call canLoadFacebookAds and the click
        // listener reads its click count.
        adHelper = new AdPrefs(this);
        setupToolbar();
        setupList();
        setupAds();
    }

    public final void setupAds() {
        // The banner stays hidden unless onAdLoaded fires, so a disabled or failed AdMob load
        // leaves no empty space.
        mAdView.setVisibility(View.GONE);
        interstitialAd = new InterstitialAd(this);
        if (AdConfig.admobEnabled) {
            @SuppressWarnings("deprecation")
            AdRequest request = new AdRequest.Builder().build();
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView.setVisibility(View.VISIBLE);
                }
            });
            mAdView.loadAd(request);
            interstitialAd.setAdUnitId("ADMOB_INTERSTITIAL_AD_UNIT_ID");
            interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Navigation waits until the ad is closed, then a new interstitial is
                    // requested so one can be ready for a later tap.
                    proceedToGrammar();
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
            @SuppressWarnings("deprecation")
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
        // Built even when Facebook ads are off. The click handler checks facebookEnabled before it
        // calls isAdLoaded.
        facebookInterstitialAd = new com.facebook.ads.InterstitialAd(this, "FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        if (AdConfig.facebookEnabled && adHelper.canLoadFacebookAds()) {
            facebookInterstitialAd.setAdListener(new AbstractAdListener() {
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    super.onInterstitialDismissed(ad);
                    // Reloads first and then navigates, the reverse of the AdMob close handler.
                    // Both leave the user on GrammarActivity.
                    facebookInterstitialAd.loadAd();
                    proceedToGrammar();
                }
            });
            facebookInterstitialAd.loadAd();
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

    public final void setupList() {
        items = new ArrayList<>();
        // Asks for up to 3 native ads. The loop below calls nextNativeAd exactly three times.
        nativeAdsManager = new NativeAdsManager(this, "FACEBOOK_NATIVE_PLACEMENT_ID", 3);
        nativeAdsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                try {
                    for (int i = 0; i < 3; i++) {
                        nativeAds.add(nativeAdsManager.nextNativeAd());
                    }
                    if (nativeAds.size() > 0) {
                        // One ad for every five entries after the first. With 16 items, (16-1)/5 =
                        // 3 ads go in at 1, 7 and 13, and each insert shifts the rest, giving e0,
                        // ad, e1–e5, ad, e6–e10, ad, e11–e15. An empty list gives (0-1)/5 = 0, so
                        // no ads.
                        int adCount = (items.size() - 1) / 5;
                        int k = 0;
                        for (int i = 0; i < adCount; i++) {
                            items.add(i * 6 + 1, nativeAds.get(k));
                            // Cycles through the ads. With 3 ads k runs 0, 1, 2, 0. With one ad it
                            // stays 0.
                            if (k > nativeAds.size() - 2) {
                                k = 0;
                            } else {
                                k++;
                            }
                        }
                        adapter.refresh();
                    }
                } catch (Exception e) {
                    // Any failure is only logged, and ads already inserted stay in the list.
                    Log.e("", e.toString());
                }
            }

            @Override
            public void onAdError(AdError adError) {
            }
        });

        adapter = new GrammarCategoryAdapter(this);
        adapter.setItemClickListener(new TopicAdapter.ItemClickListener() {
            @Override
            public void onItemClick(List<Object> objects, int position) {
                Object item = objects.get(position);
                // Native ad rows are ignored here. Only GrammarEntry rows navigate.
                if (item instanceof GrammarEntry) {
                    selectedCategory = (GrammarEntry) item;
                    Answers tracker = Answers.getInstance();
                    AnswersEvent<CustomEvent> event = new CustomEvent("Grammar");
                    event.putCustomAttribute("title", selectedCategory.getViText());
                    tracker.logCustom((CustomEvent) event);
                    // SHOW INTERSTITIAL
                    if (adHelper.getClickCount() > AdConfig.clickThreshold && AdConfig.admobEnabled && interstitialAd.isLoaded()) {
                        adHelper.setClickCount(0);
                        interstitialAd.show();
                    } else if (adHelper.getClickCount() > AdConfig.clickThreshold && AdConfig.facebookEnabled && facebookInterstitialAd.isAdLoaded()) {
                        adHelper.setClickCount(0);
                        facebookInterstitialAd.show();
                    } else {
                        proceedToGrammar();
                    }
                    // Runs after every category tap, so right after an ad is shown the stored
                    // count is 1, not 0.
                    adHelper.setClickCount(adHelper.getClickCount() + 1);
                }
            }
        });
        LidaDatabaseHelper dbHelper = new LidaDatabaseHelper(this);
        // Entries from the XML asset come first, then database entries are appended after them.
        items.addAll(VietnameseUtils.parseGrammars(this, "grammar/grammar_titles.xml"));
        items.addAll(dbHelper.getGrammars());
        adapter.setItems(items);
        rvCategory.setLayoutManager(new CenterLayoutManager(this));
        rvCategory.setAdapter(adapter);
        // Called only after items is filled, so onAdsLoaded bases its ad count on the full list.
        if (adHelper.canLoadFacebookAds()) {
            nativeAdsManager.loadAds();
        }
        adapter.refresh();
    }

    public final void proceedToGrammar() {
        Intent openCategory = new Intent(getBaseContext(), GrammarActivity.class);
        // Requires selectedCategory to be set by a tap. These extras carry the id, the Vietnamese
        // title and the English title.
        openCategory.putExtra("categoryId", selectedCategory.getId());
        openCategory.putExtra("categoryName", selectedCategory.getViText());
        openCategory.putExtra("enTitle", selectedCategory.getEnText());
        startActivity(openCategory);
    }
}
