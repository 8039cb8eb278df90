/*
 * Shows one grammar lesson in a WebView, with the screen kept on, under a toolbar titled from the
 * "categoryName" extra. The page comes from a bundled HTML asset when the "enTitle" extra is
 * "GrammarAssets", and otherwise from HTML text the database helper returns for the category. Up
 * to two banner ads, one per ad library, load below it, and each stays hidden until it has loaded.
 */
package com.meldedex.english.activities;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;

import unnamed.AdConfig;
import unnamed.AdPrefs;
import unnamed.LidaDatabaseHelper;

public class GrammarActivity extends AppCompatActivity {
    /**
     * Consulted once in setupAds to decide whether the Facebook banner may load.
     */
    public AdPrefs adManager;
    public com.facebook.ads.AdView facebookAdView;
    @BindView(R.id.adViewContainer)
    public RelativeLayout adViewContainer;
    @BindView(R.id.adView)
    public AdView mAdView;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.wvGrammar)
    public WebView wvGrammar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while the lesson is open, so reading is not cut off by the
        // screen timeout.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.layout_grammar);
        ButterKnife.bind(this);
        // Must exist before setupAds, which reads it.
        this.adManager = new AdPrefs(this);
        this.setupToolbar();
        this.setupAds();
        LidaDatabaseHelper loader = new LidaDatabaseHelper(this);
        // Category id 0 is used when the extra is absent.
        int categoryId = getIntent().getIntExtra("categoryId", 0);
        this.wvGrammar.getSettings().setDefaultTextEncodingName("utf-8");
        // The "enTitle" extra must be present, since equals is called on it directly. Asset
        // lessons map the category id to a file, so 3 loads grammar/3.htm from the app's assets.
        if (getIntent().getStringExtra("enTitle").equals("GrammarAssets")) {
            this.wvGrammar.loadUrl("file:///android_asset/grammar/" + categoryId + ".htm");
        } else {
            // Loaded as is, with no data URL, so a '#' or '%' in the stored HTML is not read as URL
            // syntax; the charset keeps non-ASCII text readable.
            this.wvGrammar.loadDataWithBaseURL(null, loader.getGrammarContent(categoryId), "text/html", "UTF-8", null);
        }
    }

    public final void setupAds() {
        if (AdConfig.facebookAdsEnabled && this.adManager.isFacebookAllowed()) {
            // The container stays hidden until the Facebook banner loads; on error it simply
            // remains hidden.
            this.adViewContainer.setVisibility(View.GONE);
            this.facebookAdView = new com.facebook.ads.AdView(this, "YOUR_FACEBOOK_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            this.adViewContainer.addView(this.facebookAdView);
            this.facebookAdView.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError error) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    GrammarActivity.this.adViewContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            this.facebookAdView.loadAd();
        }
        // The AdMob view is handled apart from the Facebook branch, so both banners can end up
        // visible.
        this.mAdView.setVisibility(View.GONE);
        if (AdConfig.admobEnabled) {
            AdRequest adRequest = new AdRequest.Builder().build();
            this.mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView.setVisibility(View.VISIBLE);
                }
            });
            this.mAdView.loadAd(adRequest);
        }
    }

    public final void setupToolbar() {
        this.toolbar.setTitle(getIntent().getStringExtra("categoryName"));
        // The back arrow finishes the activity.
        this.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GrammarActivity.this.finish();
            }
        });
    }
}
