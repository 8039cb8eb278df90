/*
 * API call on a GoogleApiClient whose result is the Status it is given. execute casts the client
 * handle to ClientExecution and submits that execution's request data to its service, with a
 * StatusCallback wrapping this call.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public final class ClientApiCall extends ApiCallBase {
    public ClientApiCall(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public final ApiResult createResult(Status status) {
        return status;
    }

    @Override
    public final void execute(ApiDescriptor.ClientHandle client) {
        ClientExecution execution = (ClientExecution) client;
        ((ServiceInterface) execution.getService()).submit(new StatusCallback(this), execution.getRequestData());
    }
}
