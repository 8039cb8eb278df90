// Stand-in for ExoPlayer's HlsMediaSource (not served).
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import unnamed.HlsExtractorProvider;
import unnamed.MediaDataSourceFactory;
import unnamed.PlayableSource;

public class HlsMediaSource {
    public static class Factory {
        public Factory(MediaDataSourceFactory dataSourceFactory) {
        }

        public Factory setExtractorFactory(HlsExtractorProvider extractorFactory) {
            // The extractor factory is dropped.
            return this;
        }

        public PlayableSource createMediaSource(Uri uri) {
            return new PlayableSource(uri);
        }
    }
}
