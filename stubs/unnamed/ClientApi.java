// Stand-in for a Play services API (not served): its client builder and remote client.
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public class ClientApi {
    public abstract static class Builder {
        public abstract RemoteClient createClient(Context context, Looper looper, RequestOptions options,
                Object object, GoogleApiClient.b connectionCallbacks, GoogleApiClient.c connectionFailedListener);
    }

    public static class RemoteClient {
    }
}
