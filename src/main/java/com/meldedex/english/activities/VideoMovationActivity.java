/*
 * Swaps the parent's list for category 1 from videoRepository and redraws it, leaving playback to
 * the parent.
 */
package com.meldedex.english.activities;

import android.os.Bundle;

/**
 * Lists the motivation videos, category 1 of the video table; a tapped video plays in the panel
 * as in ListVideoActivity.
 */
public class VideoMovationActivity extends ListVideoActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items.clear();
        items.addAll(videoRepository.getVideos(1));
        adapter.refresh();
    }
}
