/*
 * Holds the widgets of one flash-card list row: title and description text, an AppCompatRatingBar
 * and the three images ivRead, ivCompare and ivSpeak. All six are bound together when the holder
 * is constructed, so an adapter can set content and click handlers on a recycled holder without
 * searching its view again.
 */
package com.meldedex.english.box.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldedex.english.R;

public class FlashCardHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvDesc)
    public TextView tvDesc;
    @BindView(R.id.arbRating)
    public AppCompatRatingBar arbRating;
    @BindView(R.id.ivRead)
    public ImageView ivRead;
    @BindView(R.id.ivCompare)
    public ImageView ivCompare;
    @BindView(R.id.ivSpeak)
    public ImageView ivSpeak;

    public FlashCardHolder(View itemView) {
        super(itemView);
        // Binding happens once per holder rather than on every bind call, which keeps reuse of a
        // recycled holder cheap.
        ButterKnife.bind(this,itemView);
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvDesc() {
        return tvDesc;
    }

    public AppCompatRatingBar getArbRating() {
        return arbRating;
    }

    public ImageView getIvRead() {
        return ivRead;
    }

    public ImageView getIvCompare() {
        return ivCompare;
    }

    public ImageView getIvSpeak() {
        return ivSpeak;
    }
}
