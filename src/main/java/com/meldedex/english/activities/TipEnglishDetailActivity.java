/*
 * Shows one tip as a full screen of text. The "title" extra goes on the toolbar, and the "content"
 * extra is given to VietnameseUtils.readAssetText to produce the body. When ads are allowed, it
 * also loads a banner into a container that stays hidden until an ad arrives. onCreate binds the
 * views before any setup uses them, and onDestroy frees the banner if one was made.
 */
package com.meldedex.english.activities;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.meldedex.english.R;

import unnamed.AdConfig;
import unnamed.AdPrefs;
import unnamed.VietnameseUtils;

public class TipEnglishDetailActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tvContent)
    public TextView tvContent;
    @BindView(R.id.adViewContainer)
    public RelativeLayout adViewContainer;

    public AdView adView;
    public AdPrefs appHelper;

    /**
     * The order matters. ButterKnife.bind fills the view fields, and appHelper must exist before
     * loadBannerAd asks it whether ads may show.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip_detail_english);
        ButterKnife.bind(this);

        appHelper = new AdPrefs(this);
        setupToolbar();
        setupViews();
        loadBannerAd();
    }

    /**
     * Runs only when Facebook ads are on in AdConfig and AdPrefs allows ads. Otherwise adView
     * stays null and the container keeps its layout visibility.
     */
    public final void loadBannerAd() {
        if (AdConfig.facebookAdsEnabled && appHelper.shouldShowAds()) {
            // The container is hidden before the request, so a failed load never leaves empty
            // space. onError does nothing, so the container stays hidden.
            adViewContainer.setVisibility(View.GONE);

            adView = new com.facebook.ads.AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            adViewContainer.addView(adView);
            adView.setAdListener(new AdListener() {
                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // The container is shown only after a banner has actually loaded.
                    adViewContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }
            });

            adView.loadAd();
        }
    }

    @Override
    public void onDestroy() {
        // adView is null when the ad conditions were false, so the null check is needed here.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    public final void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The title comes from the starting intent. TipParrentActivity.launchCurrentItem sets it
        // from the tapped entry.
        toolbar.setTitle(getIntent().getStringExtra("title"));
        toolbar.setTitleTextColor(Color.WHITE);
    }

    public final void setupViews() {
        // The translucent-status flag is cleared and system-bar drawing is enabled so the status
        // bar color can be set. setStatusBarColor exists only from Lollipop on, hence the version
        // check.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

        // The "content" extra holds whatever ChapterEntry.getContent returned in
        // TipParrentActivity. readAssetText turns it into the text shown here.
        tvContent.setText(VietnameseUtils.readAssetText(this, getIntent().getStringExtra("content")));
    }
}
