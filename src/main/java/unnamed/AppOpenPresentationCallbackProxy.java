/*
 * Binder proxy bound to the app-open presentation callback interface descriptor; f0 passes code 1
 * and the result of N() to the he4 base.
 */
package unnamed;

import android.os.IBinder;

public final class AppOpenPresentationCallbackProxy extends he4 implements bq4 {
    public AppOpenPresentationCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAdPresentationCallback");
    }

    @Override
    public final void f0() {
        b(1, N());
    }
}
