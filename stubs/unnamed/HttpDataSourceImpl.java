// Stand-in for ExoPlayer's DefaultHttpDataSource (not served), under the name the app calls: it
// keeps its settings and listeners; the stand-in player reads no data.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class HttpDataSourceImpl {
    public final String userAgent;
    public final List<TransferListener> listeners = new ArrayList<>();

    /**
     * The timeouts, redirect flag and request context are dropped, unlike DefaultHttpDataSource.
     */
    public HttpDataSourceImpl(String userAgent, int connectTimeoutMs, int readTimeoutMs, boolean allowCrossProtocolRedirects, HttpSource.RequestContext requestContext) {
        this.userAgent = userAgent;
    }

    public void addTransferListener(TransferListener listener) {
        listeners.add(listener);
    }
}
