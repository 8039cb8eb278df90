/*
 * Shows a list of topics from TopicLoader in a RecyclerView, mixes native ads into that list, and
 * opens Phrase2Activity for the tapped topic. onCreate binds the views, then sets up the toolbar,
 * the content and the ads in that order. The topic click handler and the interstitial close
 * callbacks share selectedTopic and the click counter kept in AdPrefs. A tap either opens the
 * phrase screen at once or, once the counter passes AdConfig.clickThreshold and an interstitial is
 * loaded, shows that ad and opens the screen only when the ad is closed.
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
import unnamed.Topic;
import unnamed.TopicAdapter;
import unnamed.TopicLoader;

public class TopicActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rvCategory)
    public RecyclerView rvCategory;
    @BindView(R.id.adView)
    public AdView mAdView;
    public TopicAdapter categoryAdapter;
    /**
     * Mixed list of Topic and NativeAd items; the adapter is given this same list, so inserting
     * ads into it and calling refresh changes what is shown.
     */
    public List<Object> topics;
    /**
     * Set on each topic tap and read by openPhraseActivity, which may run later from an
     * interstitial close callback.
     */
    public Topic selectedTopic;
    public InterstitialAd interstitialAd;
    public com.facebook.ads.InterstitialAd fbInterstitialAd;
    public AdPrefs adCounter;

    public NativeAdsManager nativeAdsManager;
    public List<NativeAd> nativeAds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.layout_phrase_category);
        // Binding must come before the setup calls, since each of them uses the bound views.
        ButterKnife.bind(this);
        adCounter = new AdPrefs(this);
        setupToolbar();
        setupContent();
        setupAds();
    }

    /**
     * The banner stays hidden until AdMob reports a load, so no empty space is reserved. The AdMob
     * interstitial object is created even when ads are off, so the click handler can call isLoaded
     * on it without a null check.
     */
    public final void setupAds() {
        mAdView.setVisibility(View.GONE);
        interstitialAd = new InterstitialAd(this);
        if (AdConfig.admobEnabled && adCounter.shouldShowAds()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView.setVisibility(View.VISIBLE);
                }
            });
            mAdView.loadAd(adRequest);
            interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Navigation waits until the ad closes, then a fresh interstitial is requested
                    // for the next time the threshold is crossed.
                    openPhraseActivity();
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }

        fbInterstitialAd = new com.facebook.ads.InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        if (AdConfig.facebookEnabled && adCounter.shouldShowAds()) {

            fbInterstitialAd.setAdListener(new AbstractAdListener() {
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    super.onInterstitialDismissed(ad);

                    // Requests the next Facebook interstitial, then continues to the topic the
                    // user tapped.
                    fbInterstitialAd.loadAd();
                    openPhraseActivity();
                }
            });
            fbInterstitialAd.loadAd();
        }
    }

    public final void setupToolbar() {
        toolbar.setTitle(getIntent().getStringExtra("title"));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public final void setupContent() {
        topics = new ArrayList<Object>();


        // Asks for up to three native ads; this listener is attached before loadAds is called at
        // the end of setupContent.
        nativeAdsManager = new NativeAdsManager(this, "YOUR_FB_NATIVE_PLACEMENT_ID", 3);
        nativeAdsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {

                try {
                    for (int i = 0; i < 3; i++) {
                        // Retrieve the next available ad
                        nativeAds.add(nativeAdsManager.nextNativeAd());
                    }
                    if (nativeAds.size() > 0) {
                        // insert an ad at position 1 and then every six items, cycling through the loaded ads
                        int insertAt = 1;
                        // One ad per five topics after the first: with 21 topics, (21 - 1) / 5 = 4
                        // ads go in at positions 1, 7, 13 and 19. Each insert shifts later items
                        // by one, which leaves five topics between consecutive ads.
                        int adCount = (topics.size() - 1) / 5;

                        int adIndex = 0;
                        for (int j = 0; j < adCount; j++) {

                            topics.add(insertAt, nativeAds.get(adIndex));

                            insertAt = insertAt + 6;
                            // Cycles through the loaded ads: with three ads the index runs 0, 1,
                            // 2, 0, and with one ad it stays 0.
                            if (adIndex > nativeAds.size() - 2) {
                                adIndex = 0;
                            } else {
                                adIndex++;
                            }
                        }

                        categoryAdapter.refresh();
                    }

                } catch (Exception e) {
                    Log.e("", e.toString());
                }
            }

            @Override
            public void onAdError(AdError adError) {

            }
        });

        categoryAdapter = new TopicAdapter(this);
        categoryAdapter.setLoadMoreEnabled(false);
        categoryAdapter.setOnTopicClickListener(new TopicAdapter.OnTopicClickListener() {
            @Override
            public void onTopicClick(List<Object> topics, int pos) {
                // Native ads share the list, so only Topic entries react to a tap.
                Object object = topics.get(pos);
                if (object instanceof Topic) {
                    selectedTopic = (Topic) object;

                    Answers analyticsTracker = Answers.getInstance();
                    AnswersEvent<CustomEvent> event = new CustomEvent("Topic");
                    event.putCustomAttribute("title", selectedTopic.getTopicName());
                    analyticsTracker.logCustom((CustomEvent) event);

                    // Worked case with a threshold of 3: the counter must read 4 for an ad to
                    // show, and it is reset to 0 so the increment below leaves it at 1. If neither
                    // interstitial is loaded, the topic opens directly and the counter keeps
                    // growing.
                    if (adCounter.getClickCount() > AdConfig.clickThreshold &&
                            AdConfig.admobEnabled && interstitialAd.isLoaded()) {
                        adCounter.setClickCount(0);
                        interstitialAd.show();
                    } else if (adCounter.getClickCount() > AdConfig.clickThreshold &&
                            AdConfig.facebookEnabled && fbInterstitialAd.isAdLoaded()) {
                        adCounter.setClickCount(0);
                        fbInterstitialAd.show();
                    } else {
                        openPhraseActivity();
                    }
                    adCounter.setClickCount(adCounter.getClickCount() + 1);

                }

            }
        });

        // Topics must be in the list before ads load, because the number of ad slots is derived
        // from topics.size().
        TopicLoader loader=new TopicLoader(this);
        topics.addAll(loader.getTopics());
        categoryAdapter.setItems(topics);
        rvCategory.setLayoutManager(new CenterLayoutManager(this));
        rvCategory.setAdapter(categoryAdapter);

        // Native ads are requested only when AdPrefs allows ads; otherwise the list holds topics
        // alone.
        if (adCounter.shouldShowAds()) {
            nativeAdsManager.loadAds();
        }
        categoryAdapter.refresh();
    }

    /**
     * Needs selectedTopic to be set, and passes its id and name to Phrase2Activity under the keys
     * categoryId and categoryName.
     */
    public final void openPhraseActivity() {
        Intent intent = new Intent(getBaseContext(), Phrase2Activity.class);
        intent.putExtra("categoryId", selectedTopic.getId());
        intent.putExtra("categoryName", selectedTopic.getTopicName());
        startActivity(intent);
    }
}
