/*
 * Gives each box screen its activity, context and a new DataManager, and connects it to
 * SoundService. The first bind starts the service, and the connection stores it in a static field
 * shared by all screens. onAttach must run before onCreate, because onCreate reads activity.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.meldedex.english.box.service.SoundService;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the box screens: their activity, the course data, and the bound SoundService that plays
 * lesson audio (shared by all screens once connected).
 */
public abstract class BaseFragment extends SupportFragment {
    /**
     * Shared by every screen and set by whichever connection completes. It is null until the first
     * connection and after a disconnect.
     */
    public static SoundService boundService;
    public Activity activity;
    public Context context;
    public DataManager dataManager;
    /**
     * Copied from boundService in onCreate, so on the first screen it stays null until the
     * connection callback sets it.
     */
    public SoundService playerController;
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Other binders are ignored, which leaves both fields as they were.
            if (binder instanceof SoundService.SoundBinder) {
                boundService = ((SoundService.SoundBinder) binder).getService();
                playerController = boundService;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the shared field is cleared; a screen's playerController keeps its reference.
            boundService = null;
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataManager = new DataManager(activity);
        playerController = boundService;
        // Binding through the application context lets the binding outlive the activity; onDestroy
        // must unbind on that same context.
        activity.getApplicationContext().bindService(new Intent(activity, SoundService.class), connection, Context.BIND_AUTO_CREATE);
        // Starting the service as well keeps it running after every screen unbinds, until it is
        // stopped.
        activity.getApplicationContext().startService(new Intent(activity, SoundService.class));
    }

    @Override
    public void onDestroy() {
        activity.getApplicationContext().unbindService(connection);
        super.onDestroy();
    }
}
