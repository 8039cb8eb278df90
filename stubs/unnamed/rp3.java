// Stand-in for the ads SDK's signal source (not served) that SignalCollector implements.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface rp3 {
    String a(Context context, String extra);

    String a(Context context, String extra, View view, Activity activity);

    String a(Context context, String extra, String clickSignal, View view, Activity activity);

    void a(String extra, MotionEvent motionEvent) throws nr3;
}
