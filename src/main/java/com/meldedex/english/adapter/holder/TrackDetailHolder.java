/*
 * Keeps one list row's position text, icon, title, description and check image. They are resolved
 * once when the holder is created, so an adapter's bind step can set content through the fields or
 * their getters without searching the view tree again.
 */
package com.meldedex.english.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldedex.english.R;

public class TrackDetailHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvPos)
    public TextView tvPos;
    @BindView(R.id.ivIcon)
    public ImageView ivIcon;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvDesc)
    public TextView tvDesc;
    @BindView(R.id.ivCheck)
    public ImageView ivCheck;

    public TrackDetailHolder(View itemView) {
        super(itemView);
        // Resolves all five fields from itemView; none is usable before this call returns.
        ButterKnife.bind(this, itemView);
    }

    public TextView getTvPos() {
        return tvPos;
    }

    public ImageView getIvIcon() {
        return ivIcon;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvDesc() {
        return tvDesc;
    }

    public ImageView getIvCheck() {
        return ivCheck;
    }
}
