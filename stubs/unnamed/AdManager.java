// Stand-in for the app-open ad manager (an ad service, not rebuilt): holds no ads.
package unnamed;

import android.content.Context;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void release(Context context) {
    }
}
