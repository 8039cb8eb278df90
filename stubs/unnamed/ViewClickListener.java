// ButterKnife's runtime click listener under the name the bindings call.
package unnamed;

import butterknife.internal.DebouncingOnClickListener;

public abstract class ViewClickListener extends DebouncingOnClickListener {
}
