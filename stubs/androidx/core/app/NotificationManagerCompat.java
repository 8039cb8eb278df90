// Stand-in for AndroidX core's NotificationManagerCompat (not served): the platform
// NotificationManager does the work.
package androidx.core.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public class NotificationManagerCompat {
    private final NotificationManager manager;

    private NotificationManagerCompat(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationManagerCompat from(Context context) {
        return new NotificationManagerCompat(context);
    }

    public void cancel(int id) {
        manager.cancel(id);
    }

    public void createNotificationChannel(NotificationChannel channel) {
        // Always calls the platform, while NotificationManagerCompat does nothing below API 26.
        manager.createNotificationChannel(channel);
    }
}
