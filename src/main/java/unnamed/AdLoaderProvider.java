/*
 * Contract for loading an ad asynchronously as a Task and for registering its listener.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface AdLoaderProvider {
    Task<AdResponse> loadAd(boolean refresh);

    void setAdListener(AdListener2 adListener);
}
