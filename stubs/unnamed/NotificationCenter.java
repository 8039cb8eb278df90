// Stand-in for AndroidX core's NotificationManagerCompat (not served), under the name the app
// calls: the platform NotificationManager does the work.
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public class NotificationCenter {
    private final NotificationManager manager;

    private NotificationCenter(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationCenter from(Context context) {
        return new NotificationCenter(context);
    }

    public void cancel(int id) {
        manager.cancel(id);
    }

    public void createNotificationChannel(NotificationChannel channel) {
        manager.createNotificationChannel(channel);
    }
}
