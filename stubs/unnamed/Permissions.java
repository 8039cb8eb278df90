// Stand-in for AndPermission (not served), under the name the app calls: reports whether the app
// already holds the permission; it shows no system prompt.
package unnamed;

import android.app.Activity;

public class Permissions {
    private final Activity activity;

    private Permissions(Activity activity) {
        this.activity = activity;
    }

    public static Permissions with(Activity activity) {
        return new Permissions(activity);
    }

    public PermissionRequest request() {
        return new PermissionRequest(activity);
    }
}
