// Stand-in for AndroidX core's ContextCompat (not served as a jar), under the name the screens call.
package unnamed;

import android.content.Context;

public class ColorCompat {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
