/*
 * Shows the youglish.com pronunciation page for the "word" extra in a web view, with the word as
 * the toolbar title and an AdMob banner that appears only once it has loaded.
 */
package com.meldedex.english.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;

import unnamed.AdConfig;

/**
 * Pronunciation screen: loads the video pronunciation page of the "word" extra in a web view.
 */
public class YouglishActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.webview)
    public WebView webView;
    @BindView(R.id.adView)
    public AdView mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_youglish);
        ButterKnife.bind(this);

        String word = getIntent().getStringExtra("word");
        toolbar.setTitle(word);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(v -> finish());

        // JavaScript is enabled for the page, and a plain WebViewClient keeps navigation inside
        // this web view rather than opening an external browser.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Uri.encode escapes the word for the path, so the phrase "look up" becomes look%20up.
        webView.loadUrl("https://youglish.com/pronounce/" + Uri.encode(word) + "/english");

        // The banner is hidden first and shown only from onAdLoaded, so when ads are off or a load
        // fails it takes no space.
        mAdView.setVisibility(View.GONE);
        if (AdConfig.admobEnabled) {
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView.setVisibility(View.VISIBLE);
                }
            });
            mAdView.loadAd(new AdRequest.Builder().build());
        }
    }
}
