// Stand-in for AndroidX AppCompat's SearchView (not served as a jar): the platform SearchView does the work.
package androidx.appcompat.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {
    /**
     * Extends the platform listener, unlike AppCompat, whose OnQueryTextListener is an interface
     * of its own.
     */
    public interface OnQueryTextListener extends android.widget.SearchView.OnQueryTextListener {
    }

    public SearchView(Context context) {
        super(context);
    }
}
