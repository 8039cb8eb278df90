/*
 * Places each Sentence in a left or a right bubble by comparing its speaker with the first
 * sentence's, and draws its speaker, English text and translation through bind. Display state
 * lives in three fields the caller sets. setDisplayMode redraws every row, setPlayingPosition
 * redraws only the two rows whose highlight changes, and setShowControls redraws nothing, so it
 * takes effect at the next bind.
 */
package com.meldedex.english.box.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.meldedex.english.R;
import com.meldedex.english.box.adapters.holders.SentenceHolder;

import java.util.List;

import unnamed.Sentence;

/**
 * A lesson's conversation as chat bubbles: the first speaker on the left, the others on the right.
 * The display mode (1-7, as CourseTextUtils labels them) hides the English and/or Vietnamese text;
 * the sentence being played is highlighted.
 */
public class SentenceAdapter extends RecyclerView.Adapter<SentenceHolder> {
    private final Context context;
    private final List<Sentence> sentences;
    private boolean showControls = true;
    /**
     * 0 until set, which dims neither text.
     */
    private int displayMode;
    /**
     * -1 means that no sentence is highlighted.
     */
    private int playingPosition = -1;

    public SentenceAdapter(Context context, List<Sentence> sentences) {
        this.context = context;
        this.sentences = sentences;
    }

    public void setShowControls(boolean showControls) {
        this.showControls = showControls;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        notifyDataSetChanged();
    }

    public void setPlayingPosition(int position) {
        int old = playingPosition;
        playingPosition = position;
        // The old row is redrawn only when it is a valid position, so the first call, from -1,
        // redraws just the new one.
        if (old >= 0 && old < sentences.size()) notifyItemChanged(old);
        notifyItemChanged(position);
    }

    @Override
    public SentenceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SentenceHolder(LayoutInflater.from(context).inflate(R.layout.item_course_sentence, parent, false));
    }

    @Override
    public void onBindViewHolder(SentenceHolder holder, int position) {
        Sentence sentence = sentences.get(position);
        // A sentence with no speaker, or with the first sentence's speaker, goes left; with
        // speakers A, B, A, C the rows go left, right, left, right.
        boolean left = sentence.getCharacter() == null || sentence.getCharacter().equals(sentences.get(0).getCharacter());
        holder.getLlContentLeft().setVisibility(left ? View.VISIBLE : View.GONE);
        holder.getLlContentRight().setVisibility(left ? View.GONE : View.VISIBLE);
        bind(sentence, position, left ? holder.getTvPersonLeft() : holder.getTvPersonRight(),
                left ? holder.getFlEnLeft() : holder.getFlEnRight(),
                left ? holder.getTvMeanLeft() : holder.getTvMeanRight(),
                left ? holder.getCvLeft() : holder.getCvRight());
    }

    private void bind(Sentence sentence, int position, TextView person, FlexboxLayout en, TextView mean, CardView card) {
        person.setText(sentence.getCharacter());
        person.setVisibility(showControls ? View.VISIBLE : View.GONE);
        // Rows are recycled, so the flexbox is emptied before its single TextView is added;
        // otherwise a reused row would also keep the previous sentence's text.
        en.removeAllViews();
        TextView text = new TextView(context);
        text.setText(sentence.getText());
        en.addView(text);
        // Alpha 0.1 keeps the text's space, so bubbles keep their size across modes. English is
        // dimmed in modes 1, 4, 5 and 6 and the translation in 2, 4, 5 and 7; mode 3 shows both,
        // and modes 4 and 5 dim both.
        en.setAlpha(displayMode == 1 || displayMode == 4 || displayMode == 5 || displayMode == 6 ? 0.1f : 1f);
        mean.setText(sentence.getTranslation());
        mean.setAlpha(displayMode == 2 || displayMode == 4 || displayMode == 5 || displayMode == 7 ? 0.1f : 1f);
        card.setCardBackgroundColor(context.getColor(position == playingPosition ? R.color.orange_500 : R.color.white));
    }

    @Override
    public int getItemCount() {
        return sentences.size();
    }
}
