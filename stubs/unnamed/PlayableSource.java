// Stand-in for ExoPlayer's MediaSource (not served), under the name the app calls: the URI to play.
package unnamed;

import android.net.Uri;

public class PlayableSource {
    public final Uri uri;

    public PlayableSource(Uri uri) {
        this.uri = uri;
    }
}
