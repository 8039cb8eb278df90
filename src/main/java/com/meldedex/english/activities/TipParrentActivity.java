/*
 * Shows a list of tip chapters read from "chapters.xml", keeping only the entries whose parent
 * matches the "parent" extra. When ads are allowed, it loads three Facebook native ads into the
 * list. A tap opens a chapter, sometimes behind an AdMob or Facebook interstitial. The shared
 * items list is filled by loadItems and added to later by the native-ad callback, and each change
 * is followed by notifyDataSetChanged. currentItem carries the tapped entry from the click handler
 * to launchCurrentItem, which either runs directly or waits for the interstitial to be dismissed.
 */
package com.meldedex.english.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdRequest;
import com.meldedex.english.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig;
import unnamed.AdPrefs;
import unnamed.ChapterEntry;
import unnamed.TipAdapter;
import unnamed.VietnameseUtils;

public class TipParrentActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rvTipEnglish)
    public RecyclerView rvTipEnglish;

    /**
     * Holds ChapterEntry and NativeAd objects mixed together. Only ChapterEntry items react to
     * clicks.
     */
    public List<Object> items = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public TipAdapter adapter;

    public NativeAdsManager nativeAdsManager;
    public List<NativeAd> nativeAds = new ArrayList<>();

    public com.facebook.ads.InterstitialAd fbInterstitial;
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;

    /**
     * Set on each chapter tap and read by launchCurrentItem, including when an interstitial's
     * close callback runs it later.
     */
    public ChapterEntry currentItem;
    public AdPrefs appHelper;

    /**
     * setupViews has to run before loadAds and loadItems, because it creates appHelper and the
     * adapter that both of them use.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_tip_english);
        ButterKnife.bind(this);

        setupToolbar();
        setupViews();
        loadAds();
        loadItems();
    }

    /**
     * Both interstitial objects are created even when ads are off. The click handler's isAdLoaded
     * and isLoaded checks then never run on null, and they just report false.
     */
    public final void loadAds() {
        fbInterstitial = new com.facebook.ads.InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");

        if (AdConfig.facebookAdsEnabled && appHelper.shouldShowAds()) {
            fbInterstitial.setAdListener(new AbstractAdListener() {
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    super.onInterstitialDismissed(ad);
                    // Loads the next ad on dismissal so one is ready for a later click, then opens
                    // the tapped entry. The AdMob listener does the same on close.
                    fbInterstitial.loadAd();
                    launchCurrentItem();
                }
            });
            fbInterstitial.loadAd();
        }

        // If AdMob is off or ads are not allowed, no unit id is set and nothing loads, so isLoaded
        // stays false and this network is skipped on click.
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        if (AdConfig.adMobEnabled && appHelper.shouldShowAds()) {
            adMobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
            adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    adMobInterstitial.loadAd(new AdRequest.Builder().build());
                    launchCurrentItem();
                }
            });
            adMobInterstitial.loadAd(new AdRequest.Builder().build());
        }
    }

    public final void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        toolbar.setTitle(getIntent().getStringExtra("title"));
        toolbar.setTitleTextColor(Color.WHITE);
    }

    /**
     * appHelper is created here rather than in onCreate, which is why setupViews has to come
     * before loadAds.
     */
    public final void setupViews() {
        appHelper = new AdPrefs(this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

        // Requests up to three native ads. onAdsLoaded pulls exactly three from the manager.
        nativeAdsManager = new NativeAdsManager(this, "YOUR_FB_NATIVE_PLACEMENT_ID", 3);
        nativeAdsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                try {
                    for (int i = 0; i < 3; i++) {
                        nativeAds.add(nativeAdsManager.nextNativeAd());
                    }
                    if(nativeAds.size() > 0){
                        // Insert a native ad after every five items, cycling through the loaded ads
                        int size = (items.size() -1) / 5;
                        int arrPos = 0;
                        for (int i = 0; i < size; i++) {
                            items.add(i * 6 + 1, nativeAds.get(arrPos));
                            // arrPos++ yields the old index, so the test compares it with size
                            // minus 2. With 3 ads, the old values 0, 1 and 2 give 1, 2 and then 0,
                            // so the ads repeat in the order 0, 1, 2, 0.
                            arrPos = arrPos++ > nativeAds.size() - 2 ? 0 : arrPos;
                        }
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Any failure while inserting ads is logged and the list is left as it is at
                    // that point.
                    Log.e("", e.toString());
                }
            }

            @Override
            public void onAdError(AdError adError) {

            }
        });

        adapter = new TipAdapter(this);
        adapter.setItems(items);
        adapter.setOnItemClickListener(new TipAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(List<Object> items, int position) {
                // Taps on native-ad rows fail the instanceof check and do nothing.
                Object item = items.get(position);
                if (item instanceof ChapterEntry) {
                    currentItem = (ChapterEntry) item;
                    // Show an interstitial every few clicks, otherwise open the item directly
                    if(appHelper.getAdClickCount() > AdConfig.interstitialInterval && AdConfig.adMobEnabled && adMobInterstitial.isLoaded()){
                        appHelper.setAdClickCount(0);
                        adMobInterstitial.show();
                    } else if (appHelper.getAdClickCount() > AdConfig.interstitialInterval && AdConfig.facebookAdsEnabled && fbInterstitial.isAdLoaded()) {
                        appHelper.setAdClickCount(0);
                        fbInterstitial.show();
                    } else {
                        launchCurrentItem();
                    }
                    // The increment runs after the branch, so a reset to 0 ends with a count of 1.
                    // The count is kept in AdPrefs, not in this activity.
                    appHelper.setAdClickCount(appHelper.getAdClickCount() + 1);
                }
            }
        });

        layoutManager = new LinearLayoutManager(this);
        rvTipEnglish.setLayoutManager(layoutManager);
        rvTipEnglish.setAdapter(adapter);
    }

    public final void launchCurrentItem() {
        Intent intent;
        // An entry with id 19 opens another instance of this list, with parent set to 19. Any
        // other id opens the tip text screen with its title and content.
        if (currentItem.getId() != 19) {
            intent = new Intent(this, TipEnglishDetailActivity.class);
            intent.putExtra("title", currentItem.getTitle());
            intent.putExtra("content", currentItem.getContent());
        } else {
            intent = new Intent(this, TipParrentActivity.class);
            intent.putExtra("title", currentItem.getTitle());
            intent.putExtra("parent", currentItem.getId());
        }
        startActivity(intent);
    }

    /**
     * Reading the "parent" extra with a default of 19 means that a start without that extra lists
     * the entries whose parent is 19.
     */
    public final void loadItems() {
        List<ChapterEntry> chapterEntries = VietnameseUtils.parseChapters(this, "chapters.xml");
        for (ChapterEntry chapterEntry :
                chapterEntries) {
            if (chapterEntry.getParent() == getIntent().getIntExtra("parent", 19))
                items.add(chapterEntry);
        }
        // Native ads are requested only after items is filled, so the insertion in onAdsLoaded
        // sees the full entry count.
        if (appHelper.shouldShowAds())
            nativeAdsManager.loadAds();
        adapter.notifyDataSetChanged();
    }
}
