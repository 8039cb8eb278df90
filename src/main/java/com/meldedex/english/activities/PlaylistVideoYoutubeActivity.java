/*
 * Reuses ListVideoActivity's list and player but swaps the items it starts with for the playlist's
 * videos, which LoadPlaylistTask fetches off the main thread.
 */
package com.meldedex.english.activities;

import android.os.AsyncTask;
import android.os.Bundle;

import org.json.JSONObject;

import unnamed.JsonFetcher;
import unnamed.VideoItem;

/**
 * Lists the videos of the YouTube playlist named by the "playlistId" extra; a tapped video plays
 * in the panel as in ListVideoActivity.
 */
public class PlaylistVideoYoutubeActivity extends ListVideoActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is emptied and redrawn first, so the screen shows nothing until the fetch
        // returns.
        items.clear();
        adapter.refresh();
        new LoadPlaylistTask().execute(getIntent().getStringExtra("playlistId"));
    }

    public class LoadPlaylistTask extends AsyncTask<String, Void, JSONObject> {
        @Override
        public JSONObject doInBackground(String... playlistId) {
            // Requests one page of at most 50 items from the YouTube Data API, so a playlist shows
            // at most its first 50 videos.
            return JsonFetcher.fetchJsonObject("https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&maxResults=50&playlistId="
                    + playlistId[0] + "&key=YOUR_YOUTUBE_API_KEY");
        }

        @Override
        public void onPostExecute(JSONObject answer) {
            // Runs on the main thread, so it can change items and the adapter directly.
            items.addAll(VideoItem.fromYoutube(answer));
            adapter.refresh();
        }
    }
}
