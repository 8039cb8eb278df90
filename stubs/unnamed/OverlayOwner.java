// Stand-in for the ads SDK's overlay owner (not served). Ads never load here: no overlay is shown.
package unnamed;

import android.app.Activity;

public class OverlayOwner {
    public Helper helper;

    public static void showOverlay(Activity activity, String key) {
    }

    public static Helper getHelper(OverlayOwner owner) {
        return owner.helper;
    }

    public interface Helper {
        Object create(Activity activity);
    }
}
