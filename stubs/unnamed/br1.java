// Stand-in for the ads SDK's signal callback proxy (not served): the remote callback's binder.
package unnamed;

import android.os.IBinder;

public class br1 implements zq1 {
    public final IBinder remote;

    public br1(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
