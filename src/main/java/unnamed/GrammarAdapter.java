package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;
import com.meldedex.english.R;
import com.meldedex.english.adapter.holder.AdsFbHolder;
import com.meldedex.english.adapter.holder.TestGrammarHolder;

import java.util.List;

/**
 * Shows the grammar exercises (number and question) and native ad rows, and reports the row that
 * was tapped.
 */
public class GrammarAdapter extends BaseAdapter {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private List<Object> items;
    private OnItemClickListener onItemClickListener;

    public GrammarAdapter(Context context) {
        super(context);
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    // 1 for a native ad, 0 for an exercise row
    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof NativeAd ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (viewType == 1) {
            return new AdsFbHolder(inflater.inflate(R.layout.fb_native_ads, parent, false));
        }
        return new TestGrammarHolder(inflater.inflate(R.layout.item_tip_english, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof NativeAd) {
            bindNativeAd((AdsFbHolder) holder, (NativeAd) item);
            return;
        }
        TestGrammarHolder row = (TestGrammarHolder) holder;
        row.getTvPosition().setText(String.valueOf(position + 1));
        row.getTvTitle().setText(Html.fromHtml(((GrammarQuestion) item).getQ()));
        row.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(holder.getAdapterPosition());
        });
    }
}
