// Stand-in for the image loader's connectivity monitor (Glide, not served): holds its listener.
package unnamed;

import android.content.Context;

public class ConnectivityMonitorImpl implements ConnectivityMonitor {
    public final Context context;
    public final ConnectivityListener listener;

    public ConnectivityMonitorImpl(Context context, ConnectivityListener listener) {
        this.context = context;
        this.listener = listener;
    }
}
