/*
 * Holds one sentence row built as a mirrored pair. The left side and the right side each have a
 * content LinearLayout, a meaning TextView, a FlexboxLayout and a RelativeLayout for the English
 * part, a person label and a CardView. All twelve are bound in the constructor, so an adapter can
 * work with either side on a recycled holder.
 */
package com.meldedex.english.box.adapters.holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.meldedex.english.R;

public class SentenceHolder extends RecyclerView.ViewHolder {

    /**
     * Every left field has a right counterpart of the same class, and the binding class assigns
     * them pair by pair.
     */
    @BindView(R.id.llContentLeft)
    public LinearLayout llContentLeft;
    @BindView(R.id.llContentRight)
    public LinearLayout llContentRight;
    @BindView(R.id.tvMeanLeft)
    public TextView tvMeanLeft;
    @BindView(R.id.tvMeanRight)
    public TextView tvMeanRight;
    /**
     * FlexboxLayout comes from the Google flexbox library and wraps its children onto new lines as
     * the available width runs out.
     */
    @BindView(R.id.flEnLeft)
    public FlexboxLayout flEnLeft;
    @BindView(R.id.flEnRight)
    public FlexboxLayout flEnRight;
    @BindView(R.id.rlEnLeft)
    public RelativeLayout rlEnLeft;
    @BindView(R.id.rlEnRight)
    public RelativeLayout rlEnRight;
    @BindView(R.id.tvPersonLeft)
    public TextView tvPersonLeft;
    @BindView(R.id.tvPersonRight)
    public TextView tvPersonRight;
    @BindView(R.id.cvLeft)
    public CardView cvLeft;
    @BindView(R.id.cvRight)
    public CardView cvRight;

    public SentenceHolder(View itemView) {
        super(itemView);
        // Binds both sides at once; no field is assigned before this returns.
        ButterKnife.bind(this,itemView);
    }

    public LinearLayout getLlContentLeft() {
        return llContentLeft;
    }

    public TextView getTvMeanLeft() {
        return tvMeanLeft;
    }

    public FlexboxLayout getFlEnLeft() {
        return flEnLeft;
    }

    public RelativeLayout getRlEnLeft() {
        return rlEnLeft;
    }

    public LinearLayout getLlContentRight() {
        return llContentRight;
    }

    public TextView getTvMeanRight() {
        return tvMeanRight;
    }

    public FlexboxLayout getFlEnRight() {
        return flEnRight;
    }

    public CardView getCvLeft() {
        return cvLeft;
    }

    public CardView getCvRight() {
        return cvRight;
    }

    public TextView getTvPersonLeft() {
        return tvPersonLeft;
    }

    public TextView getTvPersonRight() {
        return tvPersonRight;
    }
}
