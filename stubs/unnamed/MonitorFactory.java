// Stand-in for the image loader's connectivity-monitor factory (Glide, not served).
package unnamed;

import android.content.Context;

public interface MonitorFactory {
    ConnectivityMonitor createConnectivityMonitor(Context context, ConnectivityMonitor.ConnectivityListener listener);
}
