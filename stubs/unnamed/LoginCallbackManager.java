// Stand-in for the Facebook SDK's CallbackManager (not served), under the name the code uses:
// hands an activity result to the callback registered for its request code.
package unnamed;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class LoginCallbackManager {
    public interface Callback {
        void onActivityResult(int resultCode, Intent data);
    }

    public static class Factory {
        public static LoginCallbackManager create() {
            return new LoginCallbackManager();
        }
    }

    private final Map<Integer, Callback> callbacks = new HashMap<>();

    public void registerCallback(int requestCode, Callback callback) {
        callbacks.put(requestCode, callback);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback = callbacks.get(requestCode);
        if (callback == null) return false;
        callback.onActivityResult(resultCode, data);
        return true;
    }
}
