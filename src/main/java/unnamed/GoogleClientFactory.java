/*
 * Client builder that ignores the extra object argument and passes the remaining arguments
 * straight to a new GoogleApiClientImpl.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public final class GoogleClientFactory extends ClientApi.Builder {
    @Override
    public final ClientApi.RemoteClient createClient(Context context, Looper looper, RequestOptions requestOptions, Object object, GoogleApiClient.b connectionCallbacks, GoogleApiClient.c connectionFailedListener) {
        return new GoogleApiClientImpl(context, looper, requestOptions, connectionCallbacks, connectionFailedListener);
    }
}
