// Stand-in for AndroidX AppCompat's AppCompatActivity (not served as a jar): a plain Activity whose
// support fragment manager is the platform's own.
package androidx.appcompat.app;

import android.app.Activity;
import android.app.FragmentManager;

public class AppCompatActivity extends Activity {
    /**
     * Returns the platform FragmentManager, unlike AppCompat, which returns the AndroidX
     * FragmentManager.
     */
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
