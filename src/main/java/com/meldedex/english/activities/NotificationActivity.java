/*
 * Shows a notification's title and body, passed as intent extras, with a back arrow and a Facebook
 * Audience Network banner below them. Both the system back button and the toolbar arrow start
 * MainActivity and finish this screen, so leaving it always lands on the main screen rather than
 * on whatever launched it. The banner container starts hidden and is shown only from the ad
 * listener once an ad arrives.
 */
package com.meldedex.english.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.meldedex.english.R;

public class NotificationActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.tvEn)
    public TextView tvEn;
    @BindView(R.id.tvVi)
    public TextView tvVi;
    @BindView(R.id.adViewContainer)
    public RelativeLayout adViewContainer;

    public AdView adView;

    @Override
    public void onBackPressed() {
        // Starting MainActivity explicitly sends the user to the main screen even when this screen
        // was opened with nothing of the app beneath it.
        startActivity(new Intent(getBaseContext(), MainActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // Must follow setContentView, because the binding looks the fields up in the inflated
        // layout and the views would not exist earlier.
        ButterKnife.bind(this);

        // A missing extra yields null, which setText shows as empty text.
        tvEn.setText(getIntent().getStringExtra("title"));
        tvVi.setText(getIntent().getStringExtra("body"));
        toolbar.setTitle("Notification");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), MainActivity.class));
                finish();
            }
        });

        // Hidden first so a slow or failed ad load leaves no empty gap; onAdLoaded reveals it.
        adViewContainer.setVisibility(View.GONE);
        // Create a banner's ad view with a unique placement ID.
        adView = new com.facebook.ads.AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Add the ad view to your activity layout
        adViewContainer.addView(adView);

        AbstractAdListener adListener = new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                adViewContainer.setVisibility(View.VISIBLE);
            }
        };

        // Request an ad
        adView.setAdListener(adListener);
        adView.loadAd();
    }
}
