// Stand-in for the analytics SDK's measurement manager (Firebase, not served). No measurement
// client is available here: createClient gives none, so a ConnectTask logs that it failed to connect.
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.List;

public class MeasurementManager {
    public final String tag = "MeasurementManager";
    public List<Object> events;
    public Client client;

    public static void setEvents(MeasurementManager manager, List events) {
        manager.events = events;
    }

    public static boolean checkConfig(MeasurementManager manager, String appId, String origin) {
        return appId != null && origin != null;
    }

    public static String getTag(MeasurementManager manager) {
        return manager.tag;
    }

    public static void prepare(Context context) {
    }

    public static boolean isDebugMode() {
        return false;
    }

    public static void setClient(MeasurementManager manager, Client client) {
        manager.client = client;
    }

    public static Client getClient(MeasurementManager manager) {
        return manager.client;
    }

    public static int getFirstValue(Context context) {
        return 0;
    }

    public static int getSecondValue(Context context) {
        return 0;
    }

    public static void handleError(MeasurementManager manager, Exception e, boolean log, boolean rethrow) {
        Log.w(manager.tag, e);
    }

    public Client createClient(Context context, boolean dynamite) {
        return null;
    }

    public interface Client {
        void initialize(Wrapper context, InitParams params, long timestamp);
    }

    public abstract class BaseTask implements Runnable {
        public final long timestamp = System.currentTimeMillis();
    }
}
