/*
 * Deprecated single-method contract taking a Context and a di argument.
 */
package unnamed;

import android.content.Context;

@Deprecated
public interface Initializer {
    void initialize(Context context, di callback);
}
