/*
 * Shows a list of videos related to a given video, plus banner ads. fetchVideos stores the id and
 * starts a background request to the YouTube Data API search endpoint. When it completes, the
 * shared videos list is refilled and the adapter, if already built, is refreshed. onCreateView
 * binds the views, hands that same list to the adapter and loads the ads. A tapped video is passed
 * to the hosting ListVideoActivity to play.
 */
package com.meldedex.english.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.meldedex.english.R;
import com.meldedex.english.activities.ListVideoActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig;
import unnamed.AdPrefs;
import unnamed.JsonFetcher;
import unnamed.VideoAdapter;
import unnamed.VideoItem;

public class SuggestVideoFragment extends Fragment {
    @BindView(R.id.rvVideo)
    public RecyclerView rvVideo;
    @BindView(R.id.adView)
    public com.google.android.gms.ads.AdView mAdView;
    @BindView(R.id.adViewContainer)
    public RelativeLayout adViewContainer;
    public com.facebook.ads.AdView fbAdView;
    public AdPrefs adHelper;
    public VideoAdapter adapter;
    public List<Object> videos = new ArrayList<>();
    public String videoId;

    public SuggestVideoFragment() {

    }

    /**
     * Needs adHelper, so it runs after onCreateView sets it. The Facebook banner goes into
     * adViewContainer, which stays hidden until that ad loads; the AdMob view stays hidden until
     * its own ad loads.
     */
    public final void loadAds() {
        // canShowAds limits only the Facebook banner; the AdMob branch depends on AdConfig alone.
        if (AdConfig.facebookAdsEnabled && adHelper.canShowAds()) {
            adViewContainer.setVisibility(View.GONE);
            fbAdView = new com.facebook.ads.AdView(getContext(), "YOUR_FACEBOOK_PLACEMENT_ID",
                    AdSize.BANNER_HEIGHT_50);

            // Add the ad view to the container layout
            adViewContainer.addView(fbAdView);

            fbAdView.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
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
        adapter = new VideoAdapter(getContext());
        // The adapter shares this list object, so results fetched before or after this point show
        // up through refresh.
        adapter.setItems(videos);
        // A tapped suggestion plays in the same panel, as a tapped row of the list does.
        adapter.setItemClickListener(new VideoAdapter.ItemClickListener() {
            @Override
            public void onItemClick(List<Object> result, int position) {
                // Entries that are not VideoItem are ignored; the cast below requires the host
                // activity to be a ListVideoActivity.
                if (!(result.get(position) instanceof VideoItem)) return;
                ListVideoActivity activity = (ListVideoActivity) getActivity();
                activity.selectedVideo = (VideoItem) result.get(position);
                activity.playSelectedVideo();
            }
        });
        rvVideo.setLayoutManager(new LinearLayoutManager(getContext()));
        rvVideo.setAdapter(adapter);
        // Must be set before loadAds, which reads it.
        adHelper = new AdPrefs(getContext());
        loadAds();
        return view;
    }

    /**
     * Lists the videos related to the one with the given id. It may run before the view exists:
     * the list is kept and shown when the adapter is made.
     */
    public void fetchVideos(String videoId) {
        // Read by the background task when it builds the request URL.
        this.videoId = videoId;
        new LoadVideosTask().execute();
    }

    public class LoadVideosTask extends AsyncTask<Void, Void, JSONObject> {
        @Override
        public JSONObject doInBackground(Void... params) {
            // Runs off the main thread and asks for up to 20 results of type video related to
            // videoId.
            return JsonFetcher.fetchJsonObject("https://www.googleapis.com/youtube/v3/search?part=snippet&type=video&maxResults=20&relatedToVideoId="
                    + videoId + "&key=YOUR_YOUTUBE_API_KEY");
        }

        @Override
        public void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);
            // Runs on the main thread, where the adapter also reads the list; old results are
            // replaced rather than appended.
            videos.clear();
            videos.addAll(VideoItem.fromYoutube(jsonObject));
            // A null adapter means the view is not built yet; onCreateView later hands it the
            // already filled list.
            if (adapter != null) adapter.refresh();
        }
    }
}
