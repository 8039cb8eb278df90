// Stand-in for ExoPlayer's DashMediaSource (not served).
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;

import unnamed.DashChunkProvider;
import unnamed.MediaDataSourceFactory;
import unnamed.PlayableSource;

public class DashMediaSource {
    public static class Factory {
        public Factory(DashChunkProvider.Factory chunkSourceFactory, MediaDataSourceFactory manifestDataSourceFactory) {
        }

        public PlayableSource createMediaSource(Uri uri) {
            // Both factories are ignored; the source keeps only the uri, while ExoPlayer's would
            // load the manifest and chunks through them.
            return new PlayableSource(uri);
        }
    }
}
