// Stand-in for AndroidX PagerSnapHelper (not served): a fling on the list it is attached to moves
// one page forward or back, to the position findTargetSnapPosition gives (the last page stays at a
// fling past the end, the first at a fling before it).
package androidx.recyclerview.widget;

public class PagerSnapHelper extends RecyclerView.OnFlingListener {
    private RecyclerView recyclerView;
    private int page;

    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (layoutManager.getItemCount() == 0) return RecyclerView.NO_POSITION;
        // Any fling counts and starts from the page this helper last moved to; AndroidX ignores
        // flings below a minimum velocity and starts from the view currently in place.
        boolean forward = layoutManager.canScrollHorizontally() ? velocityX > 0 : velocityY > 0;
        return Math.max(0, Math.min(layoutManager.getItemCount() - 1, page + (forward ? 1 : -1)));
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setOnFlingListener(this);
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        int target = findTargetSnapPosition(recyclerView.getLayoutManager(), velocityX, velocityY);
        if (target == RecyclerView.NO_POSITION) return false;
        page = target;
        recyclerView.smoothScrollToPosition(target);
        return true;
    }
}
