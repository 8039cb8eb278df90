// Stand-in for AndroidX PagerSnapHelper (not served), under the name the app calls: the stand-in
// list shows every card, so attaching only records the list.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class PageSnapHelper {
    public RecyclerView recyclerView;

    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        return RecyclerView.NO_POSITION;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
