/*
 * Binds a lesson's study steps as a vertical chain and reports a tapped step to one optional
 * listener. stepCount, given at construction or through setStepCount, decides which rows are
 * enabled and which one carries the ripple. The steps list is held by reference.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meldedex.english.R;
import com.meldedex.english.box.adapters.holders.ScheduleHolder;

import java.util.List;

/** The three study steps of a lesson; the steps up to stepCount + 1 are open. */
public class StepAdapter extends RecyclerView.Adapter<ScheduleHolder> {
    public interface OnItemClickListener {
        void onItemClick(Schedule schedule);
    }

    private final Context context;
    private final List<Schedule> steps;
    /**
     * The number of finished steps, compared against each row's 0-based position.
     */
    private int stepCount;
    private OnItemClickListener listener;

    public StepAdapter(Context context, List<Schedule> steps, int stepCount) {
        this.context = context;
        this.steps = steps;
        this.stepCount = stepCount;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setStepCount(int stepCount) {
        // No redraw is requested, so the caller has to notify the adapter before the rows show the
        // new count.
        this.stepCount = stepCount;
    }

    @Override
    public ScheduleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScheduleHolder(LayoutInflater.from(context).inflate(R.layout.item_schedule, parent, false));
    }

    @Override
    public void onBindViewHolder(ScheduleHolder holder, int position) {
        Schedule step = steps.get(position);
        holder.getTvPosition().setText(String.valueOf(position + 1));
        holder.getTvTitle().setText(step.getTitle());
        holder.getTvDesc().setText(step.getDescription());
        holder.getBtAction().setText(step.getAction());
        // With stepCount 1, rows 0 and 1 are enabled and row 2 is not; their 1-based numbers are 1
        // and 2.
        holder.getIvBackground().setEnabled(position <= stepCount);
        // The connecting lines are hidden above the first step and below the last, so the chain
        // has no loose ends.
        holder.getLineTop().setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.getLineBottom().setVisibility(position == steps.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        // Only the next step to do gets the ripple; with stepCount 3 and three steps, no row has
        // it.
        holder.getShapeRipple().setVisibility(position == stepCount ? View.VISIBLE : View.INVISIBLE);
        // One listener serves both the row and its button. It is set for every step, enabled or
        // not, so the caller decides whether a locked step may open.
        View.OnClickListener click = v -> {
            if (listener != null) listener.onItemClick(step);
        };
        holder.itemView.setOnClickListener(click);
        holder.getBtAction().setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return steps.size();
    }
}
