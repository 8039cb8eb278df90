// Stand-in for ExoPlayer's ProgressiveMediaSource (not served), under the name the app calls.
package unnamed;

import android.net.Uri;

public class ProgressiveSource {
    public static class Factory {
        public Factory(MediaDataSourceFactory dataSourceFactory) {
        }

        public PlayableSource createSource(Uri uri) {
            return new PlayableSource(uri);
        }
    }
}
