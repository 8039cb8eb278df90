/*
 * Binds a list that mixes GrammarQuestion items with ad items; view type 1 is built and bound by
 * BaseAdapter's ad helpers. Each exercise row shows its number and its question parsed as HTML. A
 * tap reports the row's current adapter position to one optional listener.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meldedex.english.R;
import com.meldedex.english.adapter.holder.TestGrammarHolder;

/**
 * Shows the grammar exercises (number and question) and native ad rows, and reports the row that
 * was tapped.
 */
public class GrammarAdapter extends BaseAdapter {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public GrammarAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) return createAdHolder(parent);
        return new TestGrammarHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_tip_english, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = getItems().get(position);
        // When bindAdRow returns true, the row has been bound as an ad and nothing more is done.
        if (bindAdRow(holder, item)) return;
        TestGrammarHolder row = (TestGrammarHolder) holder;
        // The number is the list position plus one and counts any ad rows before it, so the third
        // row shows 3.
        row.getTvPosition().setText(String.valueOf(position + 1));
        row.getTvTitle().setText(Html.fromHtml(((GrammarQuestion) item).getQ()));
        row.itemView.setOnClickListener(v -> {
            // The position is read at tap time, so it stays right after rows move; it is
            // RecyclerView.NO_POSITION (-1) if the row is tapped while being removed.
            if (onItemClickListener != null) onItemClickListener.onItemClick(holder.getAdapterPosition());
        });
    }
}
