// Stand-in for a Play services remote client (not served): holds what it was built with.
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleApiClientImpl extends ClientApi.RemoteClient {
    public final Context context;
    public final Looper looper;
    public final RequestOptions options;
    public final GoogleApiClient.b connectionCallbacks;
    public final GoogleApiClient.c connectionFailedListener;

    public GoogleApiClientImpl(Context context, Looper looper, RequestOptions options,
            GoogleApiClient.b connectionCallbacks, GoogleApiClient.c connectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.options = options;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }
}
