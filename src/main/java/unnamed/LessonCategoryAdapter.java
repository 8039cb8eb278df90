/*
 * Binds LessonTitleItem categories and ad rows. Each category row shows its number, both titles
 * and a progress bar, and reports taps through BaseAdapter's reportClicks. Ad rows are filled only
 * while showAds is true.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;
import com.meldedex.english.R;
import com.meldedex.english.adapter.holder.AdsFbHolder;
import com.meldedex.english.adapter.holder.LessonCategoryHolder;

/**
 * Shows the dialogue lesson categories (number, titles, percent learnt) and, when ads are on,
 * native ad rows; reports a tapped row.
 */
public class LessonCategoryAdapter extends BaseAdapter {
    /**
     * false by default, so ad rows stay unfilled until setShowAds(true) is called.
     */
    private boolean showAds;

    public LessonCategoryAdapter(Context context) {
        super(context);
    }

    public void setShowAds(boolean showAds) {
        // No redraw is requested; rows already bound keep their earlier look until they are
        // rebound.
        this.showAds = showAds;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) return createAdHolder(parent);
        return new LessonCategoryHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_phrase_category, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = getItems().get(position);
        if (item instanceof NativeAd) {
            // With ads off, the ad holder is created but left unfilled, so it shows its layout as
            // inflated or as a recycled ad row last left it.
            if (showAds) bindNativeAd((AdsFbHolder) holder, (NativeAd) item);
            return;
        }
        LessonCategoryHolder row = (LessonCategoryHolder) holder;
        LessonTitleItem category = (LessonTitleItem) item;
        // The number counts any ad rows before it.
        row.getTvPosition().setText(String.valueOf(position + 1));
        row.getTvCategoryEn().setText(category.getEnTitle());
        row.getTvCategoryVi().setText(category.getViTitle());
        // process goes straight to the progress bar, so it is read against that bar's maximum.
        row.getProLearning().setProgress(category.getProcess());
        reportClicks(holder);
    }
}
