/*
 * Turns each item of the shared list into either an ad row or a numbered chapter row. Ad binding,
 * item storage and tap reporting are left to BaseAdapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meldedex.english.R;
import com.meldedex.english.adapter.holder.TipEnglishHolder;

/**
 * Shows the chapters of the tips book (number and title) and native ad rows, and reports a tapped
 * row.
 */
public class TipAdapter extends BaseAdapter {

    public TipAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) return createAdHolder(parent);
        return new TipEnglishHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_tip_english, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = getItems().get(position);
        if (bindAdRow(holder, item)) return;
        // Past the ad check, every item must be a ChapterEntry and the holder a TipEnglishHolder,
        // or the casts throw ClassCastException.
        TipEnglishHolder row = (TipEnglishHolder) holder;
        // The number is the list position plus one, counted over all rows with ads included, so
        // the first row shows 1.
        row.getTvPosition().setText(String.valueOf(position + 1));
        row.getTvTitle().setText(((ChapterEntry) item).getTitle());
        reportClicks(holder);
    }
}
