/*
 * Chooses a connectivity monitor by permission: a real monitor when ACCESS_NETWORK_STATE is
 * granted, and a no-op one otherwise, so callers always get a monitor back.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.core.content.ContextCompat;

public class ConnectivityMonitorFactory implements MonitorFactory {
    @Override
    public ConnectivityMonitor createConnectivityMonitor(Context context, ConnectivityMonitor.ConnectivityListener listener) {
        // Zero is PackageManager.PERMISSION_GRANTED, and any other result counts as missing.
        boolean hasPermission = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0;
        // The debug message is built only when that log tag is enabled at DEBUG.
        if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
            Log.d("ConnectivityMonitor", hasPermission ? "ACCESS_NETWORK_STATE permission granted, registering connectivity monitor" : "ACCESS_NETWORK_STATE permission missing, cannot register connectivity monitor");
        }
        return hasPermission ? new ConnectivityMonitorImpl(context, listener) : new NoopConnectivityMonitor();
    }
}
