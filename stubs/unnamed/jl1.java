// Stand-in for the ads SDK's signal result callback (not served) passed over binder.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface jl1 extends IInterface {
    static jl1 a(IBinder binder) {
        // Wraps the binder without querying its local interface first, unlike an AIDL-generated
        // asInterface.
        return binder == null ? null : () -> binder;
    }
}
