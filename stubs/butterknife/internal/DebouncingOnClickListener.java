// Stand-in for ButterKnife's runtime click listener (not served as a jar): passes each click on to
// doClick.
package butterknife.internal;

import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // Passes every click on; ButterKnife drops further clicks until the next frame.
        doClick(v);
    }

    public abstract void doClick(View v);
}
