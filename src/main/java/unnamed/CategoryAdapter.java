package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;
import com.meldedex.english.R;
import com.meldedex.english.adapter.holder.AdsFbHolder;
import com.meldedex.english.adapter.holder.PhraseCategoryHolder;

import java.util.List;

/**
 * Shows phrase categories (number, titles, percent played) and native ad rows, and reports a
 * tapped row.
 */
public class CategoryAdapter extends BaseAdapter {
    public interface OnItemClickListener {
        void onItemClick(List<Object> data, int position);
    }

    private List<Object> items;
    private OnItemClickListener onItemClickListener;

    public CategoryAdapter(Context context) {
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

    // 1 for a native ad, 0 for a category row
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
        return new PhraseCategoryHolder(inflater.inflate(R.layout.item_phrase_category, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof NativeAd) {
            bindNativeAd((AdsFbHolder) holder, (NativeAd) item);
            return;
        }
        PhraseCategoryHolder row = (PhraseCategoryHolder) holder;
        if (item instanceof PhraseTitleItem) {
            PhraseTitleItem category = (PhraseTitleItem) item;
            row.getTvPosition().setText(String.valueOf(position + 1));
            row.getTvCategoryEn().setText(category.getEnTitle());
            row.getTvCategoryVi().setText(category.getViTitle());
            row.getProLearning().setProgress(category.getProcess());
        }
        row.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(items, holder.getAdapterPosition());
        });
    }
}
