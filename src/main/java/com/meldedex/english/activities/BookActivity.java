/*
 * Lists the top-level chapters parsed from chapters.xml and mixes Facebook native ads into the
 * list once they load. Tapping a chapter opens its content, sometimes after an interstitial ad.
 * The click handler stores the tapped chapter in selectedTip, and both ad-dismiss listeners read
 * it when they navigate afterwards. onCreate order matters: initTipList creates adHelper and the
 * adapter, initInterstitialAds then reads adHelper, and loadTips fills the list the adapter
 * already shows. A persisted tap counter in AdPrefs limits how often interstitials appear.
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
import com.google.android.gms.ads.InterstitialAd;
import com.meldedex.english.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig;
import unnamed.AdPrefs;
import unnamed.ChapterEntry;
import unnamed.VietnameseUtils;
import unnamed.TipAdapter;

public class BookActivity extends AppCompatActivity {
    public ChapterEntry selectedTip;
    public InterstitialAd interstitial;
    public com.facebook.ads.InterstitialAd fbInterstitial;
    public List<NativeAd> nativeAds = new ArrayList<>();
    public List<Object> items = new ArrayList<>();
    public NativeAdsManager nativeAdsManager;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rvTipEnglish)
    public RecyclerView rvTipEnglish;
    public TipAdapter tipAdapter;
    public LinearLayoutManager layoutManager;
    public AdPrefs adHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_tip_english);
        ButterKnife.bind(this);
        initToolbar();
        initTipList();
        // Must run after initTipList, which is where adHelper is assigned.
        initInterstitialAds();
        loadTips();
    }

    public final void initInterstitialAds() {
        // Created unconditionally; without a listener and load it never reports an ad as loaded,
        // so the click handler falls through to openTipDetail.
        fbInterstitial = new com.facebook.ads.InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        if (AdConfig.fbEnabled && adHelper.isEnabled()) {
            fbInterstitial.setAdListener(new AbstractAdListener() {
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    super.onInterstitialDismissed(ad);
                    fbInterstitial.loadAd();
                    openTipDetail();
                }
            });
            fbInterstitial.loadAd();
        }
        // Created even when ads are off, so the click handler always has an object to query. Its
        // close listener reloads the next ad and opens the chapter.
        interstitial = new InterstitialAd(this);
        if (AdConfig.admobEnabled && adHelper.isEnabled()) {
            interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
            interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    interstitial.loadAd(new AdRequest.Builder().build());
                    openTipDetail();
                }
            });
            interstitial.loadAd(new AdRequest.Builder().build());
        }

    }

    public final void initToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle(getIntent().getStringExtra("title"));
        toolbar.setTitleTextColor(Color.WHITE);
    }


    public final void initTipList() {
        adHelper = new AdPrefs(this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        // Requests up to three native ads from one placement.
        nativeAdsManager = new NativeAdsManager(this, "YOUR_FB_NATIVE_PLACEMENT_ID", 3);
        nativeAdsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                try {
                    for (int i = 0; i < 3; i++) {
                        nativeAds.add(nativeAdsManager.nextNativeAd());
                    }
                    if (nativeAds.size() > 0) {
                        // Insert a native ad after every five list items, cycling through the loaded ads
                        int c = (items.size() - 1) / 5;
                        int index = 0;
                        for (int i = 0; i < c; i++) {
                            items.add(1 + i * (5 + 1), nativeAds.get(index));
                            index = index > nativeAds.size() - 2 ? 0 : index + 1;
                        }
                        tipAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    Log.e("", e.toString());
                }
            }

            // Load errors are ignored, so the list shows chapters only.
            @Override
            public void onAdError(AdError adError) {

            }
        });
        tipAdapter = new TipAdapter(this);
        tipAdapter.setItems(items);
        tipAdapter.setOnItemClickListener(new TipAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(List<Object> items, int position) {
                Object obj = items.get(position);
                if (obj instanceof ChapterEntry) {
                    selectedTip = (ChapterEntry) obj;
                    if (adHelper.getCount() > AdConfig.minCount && AdConfig.admobEnabled && interstitial.isLoaded()) {
                        adHelper.setCount(0);
                        interstitial.show();
                    } else if (adHelper.getCount() > AdConfig.minCount && AdConfig.fbEnabled && fbInterstitial.isAdLoaded()) {
                        adHelper.setCount(0);
                        fbInterstitial.show();
                    } else
                        openTipDetail();
                    adHelper.setCount(adHelper.getCount() + 1);
                }
            }
        });
        layoutManager = new LinearLayoutManager(this);
        rvTipEnglish.setLayoutManager(layoutManager);
        rvTipEnglish.setAdapter(tipAdapter);
    }

    public final void loadTips() {
        // Only entries whose parent is -1 are listed; child entries are reached through the parent
        // screen.
        List<ChapterEntry> chapterEntries = VietnameseUtils.parseChapters(this, "chapters.xml");
        for (ChapterEntry chapterEntry : chapterEntries) {
            if (chapterEntry.getParent() == -1) {
                items.add(chapterEntry);
            }
        }
        // Ads are inserted asynchronously in onAdsLoaded, after these chapters are already in the
        // list.
        if (adHelper.isEnabled())
            nativeAdsManager.loadAds();
        tipAdapter.notifyDataSetChanged();
    }

    /**
     * Requires selectedTip to be set by a list tap. The entry with id 19 opens TipParrentActivity
     * with its id as "parent"; every other entry opens the detail screen with its title and
     * content.
     */
    public final void openTipDetail() {
        Intent intent;
        if (selectedTip.getId() != 19) {
            intent = new Intent(this, TipEnglishDetailActivity.class);
            intent.putExtra("title", selectedTip.getTitle());
            intent.putExtra("content", selectedTip.getContent());
        } else {
            intent = new Intent(this, TipParrentActivity.class);
            intent.putExtra("title", selectedTip.getTitle());
            intent.putExtra("parent", selectedTip.getId());
        }
        startActivity(intent);
    }

}
