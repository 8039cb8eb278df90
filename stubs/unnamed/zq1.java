// Stand-in for the ads SDK's signal callback (not served) passed over binder.
package unnamed;

import android.os.IInterface;

public interface zq1 extends IInterface {
}
