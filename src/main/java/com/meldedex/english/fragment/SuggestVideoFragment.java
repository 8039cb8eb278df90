package com.meldedex.english.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.meldedex.english.R;

import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.AdPrefs;

/**
 * A video list with an optional Facebook banner and an optional AdMob banner.
 */
public class SuggestVideoFragment extends Fragment {
    @BindView(R.id.rvVideo)
    public RecyclerView rvVideo;
    @BindView(R.id.adView)
    public com.google.android.gms.ads.AdView mAdView;
    @BindView(R.id.adViewContainer)
    public RelativeLayout adViewContainer;
    public com.facebook.ads.AdView fbAdView;
    public AdPrefs adHelper;

    public SuggestVideoFragment() {

    }

    /**
     * adHelper must be set before this runs. The Facebook container is hidden until onAdLoaded, so
     * no empty slot is shown when loading fails or the ad is skipped.
     */
    public final void loadAds() {
        if (AdConfig.facebookAdsEnabled && adHelper.canShowAds()) {
            adViewContainer.setVisibility(View.GONE);
            fbAdView = new com.facebook.ads.AdView(u(), "YOUR_FACEBOOK_PLACEMENT_ID",
                    AdSize.BANNER_HEIGHT_50);

            // Add the ad view to the container layout
            adViewContainer.addView(fbAdView);

            fbAdView.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad fbAdView) {
                    adViewContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });

            fbAdView.loadAd();
        }

        // The AdMob view is hidden first. It only becomes visible after a successful load, and it
        // stays hidden when AdMob is disabled.
        mAdView.setVisibility(View.GONE);
        if (AdConfig.admobAdsEnabled) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView.setVisibility(View.VISIBLE);
                }
            });
            mAdView.loadAd(adRequest);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_list_video, container, false);
        ButterKnife.bind(this, view);
        // This must come before loadAds, which calls adHelper.canShowAds().
        adHelper = new AdPrefs(u());
        loadAds();
        return view;
    }

    public void fetchVideos(String keyword) {
        LoadVideosTask loadVideosTask = new LoadVideosTask();
        loadVideosTask.execute();
    }

    public class LoadVideosTask extends AsyncTask<Void, Void, JSONObject> {
        @Override
        public JSONObject doInBackground(Void... params) {
            return null;
        }

        @Override
        public void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);
        }
    }
}
