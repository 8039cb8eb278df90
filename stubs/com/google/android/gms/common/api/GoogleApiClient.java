// Stand-in for the Play services API client (not served), with its connection callbacks.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
    public interface b {
    }

    public interface c {
    }
}
