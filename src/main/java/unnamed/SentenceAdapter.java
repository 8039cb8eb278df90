/*
 * A RecyclerView adapter over a mixed list of Translation, Phrase and Vocabulary rows with native
 * ads placed between them. Each NativeAd gets the ad layout and every other item gets the sentence
 * layout. Ad rows are filled from the ad's fields and registered for clicks. Sentence rows show
 * English and Vietnamese text and, for phrases with audio, a five-star rating. Two listener
 * interfaces receive taps on the read and speak icons. selectPosition marks one row, whose English
 * text turns green, and rebinds every row.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.meldedex.english.R;
import com.meldedex.english.adapter.holder.AdsFbHolder;
import com.meldedex.english.adapter.holder.SentenceHolder;

import java.util.ArrayList;
import java.util.List;

public class SentenceAdapter extends BaseAdapter {
    public final String TAG = SentenceAdapter.class.getSimpleName();

    /**
     * Must be set through setItems before the adapter is queried, because getItemCount and binding
     * read it directly. Ad objects take up positions too, so every position counts ads.
     */
    public List<Object> items;

    public interface AudioListener {
        /**
         * Receives the whole mixed list and the adapter position that was bound, ads included.
         */
        void onItemClick(List<Object> objectList, int position);
    }

    /**
     * Must be set before a read icon is tapped, because the click handler calls it without a null
     * check.
     */
    public AudioListener audioListener;

    public interface SpeakListener {
        void onItemClick(List<Object> objectList, int position);
    }

    /**
     * Must be set before a speak icon is tapped, for the same reason as audioListener.
     */
    public SpeakListener speakListener;

    public SentenceAdapter(Context context) {
        super(context);
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }

    public void setAudioListener(AudioListener audioListener) {
        this.audioListener = audioListener;
    }

    public void setSpeakListener(SpeakListener speakListener) {
        this.speakListener = speakListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 1 for a native ad, 0 for a sentence row
    @Override
    public int getItemViewType(int position) {
        // An index the list cannot serve is logged and treated as a sentence row rather than
        // thrown.
        try {
            Object o = items.get(position);
            if (o instanceof NativeAd) {
                return 1;
            }
            return 0;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type from getItemViewType picks the layout. Every value other than 1 gets a
        // SentenceHolder.
        if (viewType == 1) {
            return new AdsFbHolder(
                    LayoutInflater.from(getContext()).inflate(R.layout.fb_native_ads, parent, false));
        }
        return new SentenceHolder(
                LayoutInflater.from(getContext()).inflate(R.layout.item_sentence, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderBase, int position) {
        super.onBindViewHolder(holderBase, position);
        // Ad rows return early so the sentence binding and the selection colour below never run on
        // an AdsFbHolder.
        if (getItemViewType(position) == 1) {
            Object o = items.get(position);
            if (o instanceof NativeAd) {
                try {
                    AdsFbHolder holder = (AdsFbHolder) holderBase;
                    if (!(o instanceof NativeAd)) {
                        holder.itemView.setVisibility(View.GONE);
                    } else {
                        NativeAd ad = (NativeAd) o;
                        // Holders are reused, so the ad is unregistered before its views are
                        // filled and registered again below.
                        ad.unregisterView();
                        holder.getTitleAds().setText(ad.getAdvertiserName());
                        // The call-to-action button stays in the layout when hidden, because
                        // INVISIBLE keeps its space where GONE would not.
                        holder.getActionAds().setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        holder.getActionAds().setText(ad.getAdCallToAction());
                        holder.getContentAds().setText(ad.getAdBodyText());
                        holder.getTvSponsoredLabel().setText(ad.getSponsoredTranslation());
                        holder.getTvSocialContext().setText(ad.getAdSocialContext());
                        AdChoicesView adChoicesView = new AdChoicesView(getContext(), ad, true);
                        // The container is cleared first so a reused holder never stacks a second
                        // AdChoices view.
                        holder.getAdChoices().removeAllViews();
                        holder.getAdChoices().addView(adChoicesView);
                        List<View> clickableViews = new ArrayList<>();
                        // Only the call-to-action button is clickable unless
                        // AdConfig.allViewsClickable adds the title, avatar, body, sponsored label
                        // and media views.
                        clickableViews.add(holder.getActionAds());
                        if (AdConfig.allViewsClickable) {
                            clickableViews.add(holder.getTitleAds());
                            clickableViews.add(holder.getAvatarAds());
                            clickableViews.add(holder.getContentAds());
                            clickableViews.add(holder.getTvSponsoredLabel());
                            clickableViews.add(holder.getMvMedia());
                        }
                        ad.registerViewForInteraction(holder.itemView, holder.getMvMedia(), holder.getAvatarAds(), clickableViews);
                    }
                } catch (Exception e) {
                    // A failure while binding an ad is printed and the row is left as it is, with
                    // no error passed on.
                    e.printStackTrace();
                }
            }
            return;
        }
        SentenceHolder holder = (SentenceHolder) holderBase;
        Object o = items.get(position);
        if (o instanceof Translation) {
            Translation translation = (Translation) o;
            // Translation texts are parsed as HTML, and this row type never shows the read icon or
            // the rating.
            holder.getTvEn().setText(Html.fromHtml(translation.getEn()));
            holder.getTvVi().setText(Html.fromHtml(translation.getVi()));
            holder.getIvRead().setVisibility(View.GONE);
            holder.getLlRate().setVisibility(View.GONE);
        } else if (o instanceof Phrase) {
            Phrase phrase = (Phrase) o;
            holder.getTvVi().setText(phrase.getViText());
            holder.getTvEn().setText(phrase.getEnText());
            // A phrase with an empty mp3 name hides the rating and read icon. With audio, both are
            // shown and the stars reflect getStar.
            if (phrase.getMp3File().isEmpty()) {
                holder.getLlRate().setVisibility(View.GONE);
                holder.getIvRead().setVisibility(View.GONE);
            } else {
                holder.getLlRate().setVisibility(View.VISIBLE);
                holder.getIvRead().setVisibility(View.VISIBLE);
                // A star value n from 1 to 5 lights the first n stars, so 3 gives on, on, on, off,
                // off. Any other value, such as 0 or 6, turns all five off. Every case sets all
                // five so a reused holder keeps no stars from its last row.
                switch (phrase.getStar()) {
                    case 1:
                        holder.getIvStar1().setImageResource(R.drawable.ic_star_on);
                        holder.getIvStar2().setImageResource(R.drawable.ic_star_off);
                        holder.getIvStar3().setImageResource(R.drawable.ic_star_off);
                        holder.getIvStar4().setImageResource(R.drawable.ic_star_off);
                        holder.getIvStar5().setImageResource(R.drawable.ic_star_off);
                        break;

                    case 2:
                        holder.getIvStar1().setImageResource(R.drawable.ic_star_on);
                        holder.getIvStar2().setImageResource(R.drawable.ic_star_on);
                        holder.getIvStar3().setImageResource(R.drawable.ic_star_off);
                        holder.getIvStar4().setImageResource(R.drawable.ic_star_off);
                        holder.getIvStar5().setImageResource(R.drawable.ic_star_off);
                        break;

                    case 3:
                        holder.getIvStar1().setImageResource(R.drawable.ic_star_on);
                        holder.getIvStar2().setImageResource(R.drawable.ic_star_on);
                        holder.getIvStar3().setImageResource(R.drawable.ic_star_on);
                        holder.getIvStar4().setImageResource(R.drawable.ic_star_off);
                        holder.getIvStar5().setImageResource(R.drawable.ic_star_off);
                        break;

                    case 4:
                        holder.getIvStar1().setImageResource(R.drawable.ic_star_on);
                        holder.getIvStar2().setImageResource(R.drawable.ic_star_on);
                        holder.getIvStar3().setImageResource(R.drawable.ic_star_on);
                        holder.getIvStar4().setImageResource(R.drawable.ic_star_on);
                        holder.getIvStar5().setImageResource(R.drawable.ic_star_off);
                        break;

                    case 5:
                        holder.getIvStar1().setImageResource(R.drawable.ic_star_on);
                        holder.getIvStar2().setImageResource(R.drawable.ic_star_on);
                        holder.getIvStar3().setImageResource(R.drawable.ic_star_on);
                        holder.getIvStar4().setImageResource(R.drawable.ic_star_on);
                        holder.getIvStar5().setImageResource(R.drawable.ic_star_on);
                        break;

                    default:
                        holder.getIvStar1().setImageResource(R.drawable.ic_star_off);
                        holder.getIvStar2().setImageResource(R.drawable.ic_star_off);
                        holder.getIvStar3().setImageResource(R.drawable.ic_star_off);
                        holder.getIvStar4().setImageResource(R.drawable.ic_star_off);
                        holder.getIvStar5().setImageResource(R.drawable.ic_star_off);
                        break;
                }
            }
        } else if (o instanceof Vocabulary) {
            // Vocabulary rows set only the two texts.
            Vocabulary vocabulary = (Vocabulary) o;
            holder.getTvVi().setText(vocabulary.getViText());
            holder.getTvEn().setText(vocabulary.getEnText());
        }
        // The colour is set on every bind, so when a reused row is no longer the selected one it
        // goes back to black.
        if (position == selectedPosition) {
            holder.getTvEn().setTextColor(Color.GREEN);
        } else {
            holder.getTvEn().setTextColor(Color.BLACK);
        }
        // The listener uses the position captured at bind time, not one looked up at click time.
        holder.getIvRead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                audioListener.onItemClick(items, position);
            }
        });
        holder.getIvSpeak().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speakListener.onItemClick(items, position);
            }
        });
    }

    /**
     * -1 means no row is selected, because adapter positions are never negative.
     */
    public int selectedPosition = -1;

    public void selectPosition(int position) {
        selectedPosition = position;
        // The whole list is rebound so the previously selected row also gets its colour reset.
        notifyDataSetChanged();
    }
}
