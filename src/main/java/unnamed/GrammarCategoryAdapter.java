/*
 * Binds GrammarEntry topics and ad rows: each topic row shows its number, its title and, for a
 * database topic, its third field. Ad rows go through BaseAdapter's helpers, and taps through its
 * reportClicks.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meldedex.english.R;
import com.meldedex.english.adapter.holder.GrammarCategoryHolder;

/**
 * Shows the grammar topics (number, title, and the English title of a database topic) and native
 * ad rows, and reports a tapped row.
 */
public class GrammarCategoryAdapter extends BaseAdapter {
    public GrammarCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) return createAdHolder(parent);
        return new GrammarCategoryHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_grammar_category, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = getItems().get(position);
        if (bindAdRow(holder, item)) return;
        GrammarEntry entry = (GrammarEntry) item;
        GrammarCategoryHolder row = (GrammarCategoryHolder) holder;
        row.getTvPosition().setText(String.valueOf(position + 1));
        // tvCategoryEn shows the topic's title (viText), and tvCategoryVi shows the third field.
        row.getTvCategoryEn().setText(entry.getViText());
        // An asset topic's third field marks it as an asset ("GrammarAssets"), not a title.
        boolean asset = "GrammarAssets".equals(entry.getEnText());
        // Visibility is set on every bind because a recycled row may have been hidden for an asset
        // topic before.
        row.getTvCategoryVi().setVisibility(asset ? View.GONE : View.VISIBLE);
        // The text is set even when the view is hidden, so the view never keeps an earlier topic's
        // text.
        row.getTvCategoryVi().setText(entry.getEnText());
        reportClicks(holder);
    }
}
