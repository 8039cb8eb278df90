/*
 * Holds the rows as a list of Objects in which native ads sit among the list's own items.
 * getItemViewType marks ads as type 1, and subclasses create holders by type: createAdHolder for
 * ads, their own holder otherwise. In onBindViewHolder, subclasses call bindAdRow first, then fill
 * their own row and hook taps up with reportClicks. Taps are passed to the OnItemClickListener
 * with the whole row list and the tapped index, so ad rows count toward positions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.meldedex.english.R;
import com.meldedex.english.adapter.holder.AdsFbHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's list adapters: keeps the context that rows are inflated with and the rows, which
 * are the list's own items mixed with native ads, and makes and fills a native ad row.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(List<Object> items, int position);
    }

    /** The same listener, under the name some screens use. */
    public interface ItemClickListener extends OnItemClickListener {
    }

    private final Context context;
    private boolean loadMoreEnabled = true;
    /**
     * Stored as given, so later changes to the caller's list show after refresh.
     */
    private List<Object> items;
    private OnItemClickListener onItemClickListener;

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

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        setOnItemClickListener(itemClickListener);
    }

    /** Tells the click listener of each tap on the row, with the rows and the row's place. */
    public void reportClicks(RecyclerView.ViewHolder holder) {
        // The position is read when the tap happens, not at bind time, so it stays right after
        // rows move. It is RecyclerView.NO_POSITION (-1) if the row has been removed.
        holder.itemView.setOnClickListener(v -> {
            // The listener is checked at tap time, so it may be set after the rows are bound.
            if (onItemClickListener != null) onItemClickListener.onItemClick(items, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // A list that was never set shows no rows.
        return items == null ? 0 : items.size();
    }

    // 1 for a native ad, 0 for a row of the list
    @Override
    public int getItemViewType(int position) {
        // Items must be set before this is called; it is called only for positions below
        // getItemCount.
        return items.get(position) instanceof NativeAd ? 1 : 0;
    }

    public AdsFbHolder createAdHolder(ViewGroup parent) {
        return new AdsFbHolder(LayoutInflater.from(context).inflate(R.layout.fb_native_ads, parent, false));
    }

    /**
     * Binds nothing here; subclasses fill their own rows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /** Fills the row if its item is a native ad, and says whether it was. */
    public boolean bindAdRow(RecyclerView.ViewHolder holder, Object item) {
        if (!(item instanceof NativeAd)) return false;
        // The cast holds only if type 1 rows are created with createAdHolder, which is what
        // getItemViewType's 1 pairs with.
        bindNativeAd((AdsFbHolder) holder, (NativeAd) item);
        return true;
    }

    public void bindNativeAd(AdsFbHolder holder, NativeAd ad) {
        // A recycled holder may still be registered to an earlier ad, so the ad is unregistered
        // before its views are filled.
        ad.unregisterView();
        holder.getTitleAds().setText(ad.getAdvertiserName());
        // INVISIBLE rather than GONE keeps the button's space, so ad rows keep the same layout
        // with or without a call to action.
        holder.getActionAds().setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        holder.getActionAds().setText(ad.getAdCallToAction());
        holder.getContentAds().setText(ad.getAdBodyText());
        holder.getTvSponsoredLabel().setText(ad.getSponsoredTranslation());
        holder.getTvSocialContext().setText(ad.getAdSocialContext());
        // Cleared first so that a reused row does not collect one AdChoices view per bind.
        holder.getAdChoices().removeAllViews();
        holder.getAdChoices().addView(new AdChoicesView(context, ad, true));
        List<View> clickableViews = new ArrayList<>();
        // Only the call-to-action button is passed as clickable, so the rest of the ad row does
        // not take clicks.
        clickableViews.add(holder.getActionAds());
        ad.registerViewForInteraction(holder.itemView, holder.getMvMedia(), holder.getAvatarAds(), clickableViews);
    }
}
