// Stand-in for the YouTube Android Player API's player fragment (not served): once shown, it reports
// its player initialised and shows the loaded video's id on a dark frame.
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    private YouTubePlayer.OnInitializedListener listener;
    private TextView screen;
    private final YouTubePlayer player = new YouTubePlayer() {
        @Override
        public void loadVideo(String videoId) {
            super.loadVideo(videoId);
            if (screen != null) screen.setText("▶ " + videoId);
        }
    };

    public void initialize(String apiKey, YouTubePlayer.OnInitializedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screen = new TextView(inflater.getContext());
        screen.setBackgroundColor(Color.BLACK);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        // The api key is never checked and failure is never reported, while the real API can fail,
        // for example when the YouTube service is missing.
        if (listener != null) listener.onInitializationSuccess(this, player, savedInstanceState != null);
        return screen;
    }
}
