/*
 * Shows a list of suggestion strings in a RecyclerView and reports which row the user taps. Each
 * row is inflated from the suggestion layout, and its holder gets its icon and text views through
 * ButterKnife. Binding sets a fixed search icon and the string at that position. A click passes
 * the position to the listener given to setListener, so a listener must be set before any row is
 * tapped.
 */
package com.meldedex.english.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldedex.english.R;

import java.util.List;

public class SuggestionListAdapter extends RecyclerView.Adapter<SuggestionListAdapter.SuggestViewHolder> {

    /**
     * Stored by reference by the constructor, not copied, so the row count and texts follow this
     * list; later changes show only after a RecyclerView notify call.
     */
    public List<String> suggestions;

    public OnSuggestionClickListener listener;

    public SuggestionListAdapter(List<String> suggestions) {
        this.suggestions = suggestions;
    }

    public void setListener(OnSuggestionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    @Override
    public SuggestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggestion, parent, false);
        return new SuggestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SuggestViewHolder holder, final int position) {
        holder.ivIcon.setImageResource(R.drawable.ic_search_black_24px);
        holder.tvSuggest.setText(suggestions.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound, not the holder's current
                // adapter position.
                listener.onSuggestionSelected(position);
            }
        });
    }


    public class SuggestViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivIcon)
        public ImageView ivIcon;
        @BindView(R.id.tvSuggest)
        public TextView tvSuggest;

        public SuggestViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnSuggestionClickListener {
        void onSuggestionSelected(int position);
    }

}
