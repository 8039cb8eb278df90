/*
 * Binds video rows and ad rows like its sibling adapters, but sizes ad rows itself so they can be
 * collapsed to nothing.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;
import com.meldedex.english.R;
import com.meldedex.english.adapter.holder.AdsFbHolder;
import com.meldedex.english.adapter.holder.TrackDetailHolder;

/**
 * Shows VideoItem rows (number, titles) and native ad rows, and reports a tapped row. Ad rows
 * take no room unless ads are shown.
 */
public class VideoAdapter extends BaseAdapter {
    private boolean showAds = true;

    public VideoAdapter(Context context) {
        super(context);
    }

    public void setShowAds(boolean showAds) {
        this.showAds = showAds;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) return createAdHolder(parent);
        return new TrackDetailHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = getItems().get(position);
        if (item instanceof NativeAd) {
            // Set on every ad bind because holders are recycled: 0 collapses the row and
            // WRAP_CONTENT restores it. setShowAds changes only the field, so a change reaches
            // rows only as they are bound again.
            holder.itemView.getLayoutParams().height = showAds ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            // An ad item requires its holder to be an AdsFbHolder, or the cast throws.
            bindNativeAd((AdsFbHolder) holder, (NativeAd) item);
            return;
        }
        VideoItem video = (VideoItem) item;
        TrackDetailHolder row = (TrackDetailHolder) holder;
        // Position plus one over all rows, ads included, so the first row shows 1.
        row.getTvPos().setText(String.valueOf(position + 1));
        // tvTitle takes viTitle and tvDesc takes enTitle. For a video built by fromYoutube, that
        // puts its title above its description.
        row.getTvTitle().setText(video.getViTitle());
        row.getTvDesc().setText(video.getEnTitle());
        reportClicks(holder);
    }
}
