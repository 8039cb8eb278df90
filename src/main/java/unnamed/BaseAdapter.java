package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.meldedex.english.adapter.holder.AdsFbHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's list adapters: keeps the context that rows are inflated with, and fills a
 * native ad row.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private boolean loadMoreEnabled = true;

    public BaseAdapter(Context context) {
        this.context = context;
    }

    /** Whether the list asks for more rows at its end; the app's lists are complete, so they turn it off. */
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    /** Redraws every row after the list was changed in place. */
    public void refresh() {
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    public void bindNativeAd(AdsFbHolder holder, NativeAd ad) {
        ad.unregisterView();
        holder.getTitleAds().setText(ad.getAdvertiserName());
        holder.getActionAds().setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        holder.getActionAds().setText(ad.getAdCallToAction());
        holder.getContentAds().setText(ad.getAdBodyText());
        holder.getTvSponsoredLabel().setText(ad.getSponsoredTranslation());
        holder.getTvSocialContext().setText(ad.getAdSocialContext());
        holder.getAdChoices().removeAllViews();
        holder.getAdChoices().addView(new AdChoicesView(context, ad, true));
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(holder.getActionAds());
        ad.registerViewForInteraction(holder.itemView, holder.getMvMedia(), holder.getAvatarAds(), clickableViews);
    }
}
