/*
 * Binds each Category's name and description to an item_category row, and reports a tap on a row
 * to the listener with that row's Category.
 */
package com.meldedex.english.box.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meldedex.english.R;
import com.meldedex.english.box.adapters.holders.CategoryHolder;

import java.util.List;

import unnamed.Category;

/** The category rows of a course. */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryHolder> {
    public interface OnItemClickListener {
        void onItemClick(Category category);
    }

    private final Context context;
    /**
     * Kept by reference, not copied: changes the caller makes to the list show after a notify
     * call.
     */
    private final List<Category> categories;
    private OnItemClickListener listener;

    public CategoryAdapter(Context context, List<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        Category category = categories.get(position);
        holder.getTvName().setText(category.getName());
        holder.getTvDesc().setText(category.getDescription());
        holder.itemView.setOnClickListener(v -> {
            // The listener is optional; until one is set, taps do nothing. It is read at tap time,
            // so a listener set after binding still receives taps.
            if (listener != null) listener.onItemClick(category);
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
