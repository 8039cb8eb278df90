/*
 * Binds a list of topics mixed with ad rows. Unlike its sibling adapters, it hands taps to its own
 * listener, passing the whole item list and the tapped position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meldedex.english.R;
import com.meldedex.english.adapter.holder.PhraseCategoryHolder;

import java.util.List;

/**
 * Shows topics (number and name) and native ad rows, and reports a tapped row. A row whose ad did
 * not come (null) stays blank.
 */
public class TopicAdapter extends BaseAdapter {
    public interface OnTopicClickListener {
        void onTopicClick(List<Object> topics, int position);
    }

    /**
     * Null until set, so taps made before setOnTopicClickListener do nothing.
     */
    private OnTopicClickListener onTopicClickListener;

    public TopicAdapter(Context context) {
        super(context);
    }

    public void setOnTopicClickListener(OnTopicClickListener onTopicClickListener) {
        this.onTopicClickListener = onTopicClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) return createAdHolder(parent);
        return new PhraseCategoryHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_phrase_category, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = getItems().get(position);
        if (bindAdRow(holder, item)) return;
        PhraseCategoryHolder row = (PhraseCategoryHolder) holder;
        // A topic row has no use for the holder's progress bar or second title, so both are hidden
        // on every bind.
        row.getProLearning().setVisibility(View.GONE);
        row.getTvCategoryVi().setVisibility(View.GONE);
        // An item that is neither a Topic nor claimed by bindAdRow, such as null, gets an empty
        // number and name, so a recycled row keeps no old text.
        row.getTvPosition().setText(item instanceof Topic ? String.valueOf(position + 1) : "");
        row.getTvCategoryEn().setText(item instanceof Topic ? ((Topic) item).getTopicName() : "");
        // Each bind replaces the previous listener. The position is read with getAdapterPosition
        // at tap time, so it counts ad rows and follows later moves of the row.
        row.itemView.setOnClickListener(v -> {
            if (onTopicClickListener != null) onTopicClickListener.onTopicClick(getItems(), holder.getAdapterPosition());
        });
    }
}
