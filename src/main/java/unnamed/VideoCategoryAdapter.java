/*
 * Binds a list of VideoFunction rows mixed with ad rows, letting BaseAdapter bind the ads and
 * report taps on function rows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meldedex.english.R;
import com.meldedex.english.adapter.holder.FunctionHolder;

/**
 * Shows VideoFunction rows (icon, name, description) and native ad rows, and reports a tapped row.
 */
public class VideoCategoryAdapter extends BaseAdapter {

    public VideoCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) return createAdHolder(parent);
        return new FunctionHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_function, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = getItems().get(position);
        if (bindAdRow(holder, item)) return;
        // Past the ad check, every item must be a VideoFunction and the holder a FunctionHolder,
        // or the casts throw.
        VideoFunction function = (VideoFunction) item;
        FunctionHolder row = (FunctionHolder) holder;
        // icon is passed to setImageResource, so it must be a drawable resource id.
        row.getIvIcon().setImageResource(function.getIcon());
        row.getTvTitle().setText(function.getFunctionName());
        row.getTvDesc().setText(function.getDescription());
        // Tap reporting is set up only for function rows, because an ad row returns before this
        // point.
        reportClicks(holder);
    }
}
