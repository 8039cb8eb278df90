// Stand-in for AndroidX RecyclerView (not served as a jar): a scrolling list that makes one row
// view per adapter item, rebuilt whenever the adapter reports a change, once it has a layout manager
// (set in code or named by the layout's app:layoutManager). A fling goes to its fling listener.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Extends ScrollView and makes a view for every row at once, with no recycling; AndroidX
 * RecyclerView extends ViewGroup and keeps views only for rows on screen.
 */
public class RecyclerView extends ScrollView {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;
    public static final int NO_POSITION = -1;

    private final LinearLayout rows;
    private Adapter adapter;
    private LayoutManager layoutManager;
    private OnFlingListener onFlingListener;
    private final GestureDetector swipes;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        String name = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "layoutManager");
        // Needs the full class name; AndroidX also accepts a name starting with a dot, resolved
        // against the app's package, or a bare name in its own widget package.
        if (name != null) setLayoutManager(createLayoutManager(context, name.trim(), attrs));
        swipes = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return fling((int) -velocityX, (int) -velocityY);
            }
        });
    }

    /** The layout manager that the layout names by its full class name. */
    private static LayoutManager createLayoutManager(Context context, String name, AttributeSet attrs) {
        try {
            return Class.forName(name, false, context.getClassLoader()).asSubclass(LayoutManager.class)
                    .getConstructor(Context.class, AttributeSet.class, int.class, int.class).newInstance(context, attrs, 0, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to create the LayoutManager " + name, e);
        }
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
        rows.setOrientation(layoutManager.orientation);
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.recyclerView = null;
        this.adapter = adapter;
        if (adapter != null) adapter.recyclerView = this;
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setOnFlingListener(OnFlingListener onFlingListener) {
        this.onFlingListener = onFlingListener;
    }

    public boolean fling(int velocityX, int velocityY) {
        // With no fling listener this returns false and the list does no fling of its own, unlike
        // AndroidX, which flings itself when the listener declines.
        return layoutManager != null && onFlingListener != null && onFlingListener.onFling(velocityX, velocityY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipes.onTouchEvent(event) | super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        swipes.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public void scrollToPosition(int position) {
        if (position >= 0 && position < rows.getChildCount()) scrollTo(0, rows.getChildAt(position).getTop());
    }

    public void smoothScrollToPosition(int position) {
        if (layoutManager != null) layoutManager.smoothScrollToPosition(this, new State(), position);
        else scrollToPosition(position);
    }

    /** The row view shown for an adapter position, or null. */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        if (position < 0 || position >= rows.getChildCount()) return null;
        return (ViewHolder) rows.getChildAt(position).getTag(R_HOLDER);
    }

    private static final int R_HOLDER = 0x7f7f0001;

    @SuppressWarnings("unchecked")
    void rebuild() {
        rows.removeAllViews();
        if (adapter == null || layoutManager == null) return;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.createViewHolder(rows, adapter.getItemViewType(i));
            holder.position = i;
            holder.itemView.setTag(R_HOLDER, holder);
            rows.addView(holder.itemView);
            adapter.onBindViewHolder(holder, i);
        }
    }

    @SuppressWarnings("unchecked")
    void rebind(int position) {
        if (adapter == null || rows.getChildCount() != adapter.getItemCount()) {
            rebuild();
            return;
        }
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder != null) adapter.onBindViewHolder(holder, position);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) recyclerView.rebuild();
        }

        public final void notifyItemChanged(int position) {
            if (recyclerView != null) recyclerView.rebind(position);
        }

        /**
         * Inserts, removes and range changes all rebuild every row here, where AndroidX updates
         * just the items named and animates them.
         */
        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeChanged(int start, int count) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getLayoutPosition() {
            return position;
        }
    }

    public static class State {
    }

    public abstract static class OnFlingListener {
        public abstract boolean onFling(int velocityX, int velocityY);
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;
        int orientation = VERTICAL;

        public int getItemCount() {
            return recyclerView == null || recyclerView.adapter == null ? 0 : recyclerView.adapter.getItemCount();
        }

        public boolean canScrollHorizontally() {
            return orientation == HORIZONTAL;
        }

        public void scrollToPosition(int position) {
            if (recyclerView != null) recyclerView.scrollToPosition(position);
        }

        /**
         * Jumps straight to the row; AndroidX LinearLayoutManager scrolls there with an animation.
         */
        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
            recyclerView.scrollToPosition(position);
        }
    }
}
