// Stand-in for the analytics SDK's initialization parameters (not served).
package unnamed;

import android.os.Bundle;

public class InitParams {
    public final long version;
    public final long priority;
    public final boolean disablePrioritization;
    public final String appInstanceId;
    public final String invalidToken;
    public final String token;
    public final Bundle params;

    public InitParams(long version, int priority, boolean disablePrioritization, String appInstanceId,
            String invalidToken, String token, Bundle params) {
        this.version = version;
        this.priority = priority;
        this.disablePrioritization = disablePrioritization;
        this.appInstanceId = appInstanceId;
        this.invalidToken = invalidToken;
        this.token = token;
        this.params = params;
    }
}
