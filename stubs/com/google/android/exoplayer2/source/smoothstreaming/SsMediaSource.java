// Stand-in for ExoPlayer's SsMediaSource (not served).
package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;

import unnamed.SsChunkProvider;
import unnamed.MediaDataSourceFactory;
import unnamed.PlayableSource;

public class SsMediaSource {
    public static class Factory {
        public Factory(SsChunkProvider.Factory chunkSourceFactory, MediaDataSourceFactory manifestDataSourceFactory) {
        }

        public PlayableSource createMediaSource(Uri uri) {
            // Both factories are ignored; the source keeps only the uri.
            return new PlayableSource(uri);
        }
    }
}
