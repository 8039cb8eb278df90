/*
 * Builds on BaseAdapter: ad rows are created and filled by the base class, and the rest become
 * phrase-category rows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meldedex.english.R;
import com.meldedex.english.adapter.holder.PhraseCategoryHolder;

/**
 * Shows phrase categories (number, titles, percent played) and native ad rows, and reports a
 * tapped row.
 */
public class CategoryAdapter extends BaseAdapter {

    public CategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 comes from BaseAdapter.getItemViewType for native ads.
        if (viewType == 1) return createAdHolder(parent);
        return new PhraseCategoryHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_phrase_category, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = getItems().get(position);
        // Ad rows are fully filled by the base class and get no tap handling here.
        if (bindAdRow(holder, item)) return;
        PhraseCategoryHolder row = (PhraseCategoryHolder) holder;
        if (item instanceof PhraseTitleItem) {
            PhraseTitleItem category = (PhraseTitleItem) item;
            // The number shown is position + 1 in the mixed list, so ads count. For example, an ad
            // at position 0 makes the first category show "2".
            row.getTvPosition().setText(String.valueOf(position + 1));
            row.getTvCategoryEn().setText(category.getEnTitle());
            row.getTvCategoryVi().setText(category.getViTitle());
            // The row's progress bar is set to the item's process value.
            row.getProLearning().setProgress(category.getProcess());
        }
        // Rows whose item is not a PhraseTitleItem keep their views as they are but still report
        // taps.
        reportClicks(holder);
    }
}
