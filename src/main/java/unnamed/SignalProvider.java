/*
 * Contract for building signal strings from a Context and tag, optionally with a view, activity
 * and category, and for recording touch events, which may throw TouchException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface SignalProvider {
    String buildSignal(Context context, String tag);

    String buildSignalForView(Context context, String tag, View view, Activity activity);

    String buildSignalWithCategory(Context context, String tag, String category, View view, Activity activity);

    void recordTouch(String tag, MotionEvent motionEvent) throws TouchException;
}
