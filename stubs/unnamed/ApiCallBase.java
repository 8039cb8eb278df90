// Stand-in for the Play services client call base (not served) that ClientApiCall extends.
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public abstract class ApiCallBase {
    public final GoogleApiClient client;

    public ApiCallBase(GoogleApiClient client) {
        this.client = client;
    }

    public abstract ApiResult createResult(Status status);

    public abstract void execute(ApiDescriptor.ClientHandle client);
}
