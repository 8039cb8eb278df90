// Stand-in for AndPermission's request (not served), under the name the app calls.
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequest {
    public interface Action {
        void onAction(List<String> permissions);
    }

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private Action granted;
    private Action denied;

    PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public PermissionRequest permission(String... names) {
        for (String name : names) permissions.add(name);
        return this;
    }

    public PermissionRequest onGranted(Action action) {
        granted = action;
        return this;
    }

    public PermissionRequest onDenied(Action action) {
        denied = action;
        return this;
    }

    public void start() {
        for (String p : permissions) {
            if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                if (denied != null) denied.onAction(permissions);
                return;
            }
        }
        if (granted != null) granted.onAction(permissions);
    }
}
