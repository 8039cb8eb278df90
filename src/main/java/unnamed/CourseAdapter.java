/*
 * Binds a list of Course rows with their name and description, and reports a tapped course to one
 * optional listener. The list is held by reference, so changes to it show only after the caller
 * notifies the adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meldedex.english.R;
import com.meldedex.english.box.adapters.holders.CourseHolder;

import java.util.List;

/** The course rows of the Home tab, each on a background of its own. */
public class CourseAdapter extends RecyclerView.Adapter<CourseHolder> {
    public interface OnItemClickListener {
        void onItemClick(Course course);
    }

    private final Context context;
    private final List<Course> courses;
    /**
     * One helper per adapter supplies the background for each bound row.
     */
    private final CourseTextUtils textUtils = new CourseTextUtils();
    private OnItemClickListener listener;

    public CourseAdapter(Context context, List<Course> courses) {
        this.context = context;
        this.courses = courses;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CourseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseHolder(LayoutInflater.from(context).inflate(R.layout.item_course, parent, false));
    }

    @Override
    public void onBindViewHolder(CourseHolder holder, int position) {
        Course course = courses.get(position);
        // A background is fetched on every bind, so a row can change its look when it is scrolled
        // back into view or rebound.
        holder.getRlBg().setBackgroundResource(textUtils.nextRandomBackground());
        holder.getTvName().setText(course.getName());
        holder.getTvDesc().setText(course.getDescription());
        // The listener is read at tap time, so one set after binding still gets the taps.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(course);
        });
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }
}
