// Stand-in for ExoPlayer's DefaultDataSourceFactory (not served), under the name the app calls.
package unnamed;

import android.content.Context;

public class MediaDataSourceFactory {
    public MediaDataSourceFactory(Context context, String userAgent, TransferListener listener) {
    }

    public MediaDataSourceFactory(Context context, TransferListener listener, HttpSource.BaseFactory baseFactory) {
    }
}
