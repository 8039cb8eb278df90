/*
 * Shows the lessons for the level passed in the intent, with Facebook native ads mixed into the
 * list. Tapping a lesson logs an analytics event and opens ConversationActivity, sometimes after
 * an interstitial. It extends BaseActivity, so dataManager and adHelper exist once super.onCreate
 * returns, and initAds relies on that. selectedLesson is set by the click handler and read by
 * openConversation, whether the call comes from the click itself or from an ad-dismiss listener.
 */
package com.meldedex.english.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.google.android.gms.ads.InterstitialAd;
import com.meldedex.english.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig;
import unnamed.LessonAdapter;
import unnamed.Lesson;

public class CategoryActivity extends BaseActivity {
    public Lesson selectedLesson;
    public List<Object> items = new ArrayList<>();
    public InterstitialAd interstitial;
    public com.facebook.ads.InterstitialAd fbInterstitial;
    public LessonAdapter adapter;
    public NativeAdsManager nativeAdsManager;
    public List<NativeAd> nativeAds = new ArrayList<>();

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rvCategory)
    public RecyclerView rvCategory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);
        initToolbar();
        // Must run before the loadAds call below, because nativeAdsManager is created in initAds.
        initAds();

        adapter = new LessonAdapter(this, items, getIntent().getIntExtra("level", 0));
        // Ad rows are ignored. Facebook is checked before AdMob, and the threshold is a fixed
        // count above 2 rather than AdConfig.minCount. After an ad the counter ends at 1, so the
        // third tap after it can show the next ad. When ads are disabled nothing was loaded, so
        // both checks fail and the lesson opens directly.
        adapter.setOnItemClickListener((objects, position) -> {
            Object listItem = objects.get(position);
            if (listItem instanceof Lesson) {
                selectedLesson = (Lesson) listItem;
                // Records a custom "Lesson" event whose title attribute comes from getVi_.
                Answers tracker = Answers.getInstance();
                AnswersEvent<CustomEvent> analyticsEvent = new CustomEvent("Lesson");
                analyticsEvent.putCustomAttribute("title", selectedLesson.getVi_());
                tracker.logCustom((CustomEvent) analyticsEvent);

                if (fbInterstitial.isAdLoaded() && adHelper.getCount() > 2) {
                    fbInterstitial.show();
                    adHelper.setCount(0);
                } else if (interstitial.isLoaded() && adHelper.getCount() > 2) {
                    interstitial.show();
                    adHelper.setCount(0);
                } else
                    openConversation();
                adHelper.setCount(adHelper.getCount() + 1);
            }
        });
        rvCategory.setAdapter(adapter);
        rvCategory.setLayoutManager(new LinearLayoutManager(this));
        int level = getIntent().getIntExtra("level", 0);
        // Lessons are added after the adapter is attached, so the notify call is what makes them
        // appear.
        items.addAll(dataManager.getLessons(level));
        adapter.notifyDataSetChanged();
        if (adHelper.isEnabled())
            nativeAdsManager.loadAds();
    }

    /**
     * Both interstitials are created unconditionally so the click handler can query them.
     * Listeners and loads are set up only when ads are enabled and that network's AdConfig flag is
     * on.
     */
    public final void initAds() {
        fbInterstitial = new com.facebook.ads.InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        interstitial = new InterstitialAd(this);
        if (adHelper.isEnabled()) {
            if (AdConfig.fbEnabled) {
                fbInterstitial.setAdListener(new AbstractAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        fbInterstitial.loadAd();
                        openConversation();
                    }
                });
                fbInterstitial.loadAd();
            }
            if (AdConfig.admobEnabled) {
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");

                interstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Each reload builds a fresh request instead of reusing the first one.
                        interstitial.loadAd(new AdRequest.Builder().build());
                        openConversation();
                    }
                });
                interstitial.loadAd(adRequest);
            }
        }
        // Created even when ads are off, because onCreate always dereferences it before checking
        // whether ads are enabled.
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
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    Log.e("", e.toString());
                }
            }

            @Override
            public void onAdError(AdError adError) {

            }
        });
    }

    /**
     * The lesson is wrapped in a Bundle under "data", so the receiving activity has to read that
     * Bundle first and then take "lesson" from it.
     */
    public final void openConversation() {
        Intent intent = new Intent(this, ConversationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("lesson", selectedLesson);
        intent.putExtra("data", bundle);
        startActivity(intent);
    }

    public final void initToolbar() {
        toolbar.setTitle(getIntent().getStringExtra("title"));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

}
