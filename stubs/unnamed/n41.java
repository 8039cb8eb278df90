// Stand-in for the Play services object wrapper interface (not served) passed over binder.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface n41 extends IInterface {
    abstract class a {
        public static n41 a(IBinder binder) {
            // Wraps the binder without querying its local interface first, unlike an
            // AIDL-generated asInterface.
            return binder == null ? null : () -> binder;
        }
    }
}
