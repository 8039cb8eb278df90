/*
 * Holds one lesson row: name and description text, a ColorfulRingProgressView, a play image inside
 * a RelativeLayout, a ProgressBar and a chevron image. All seven are resolved in the constructor,
 * after which an adapter can read or change any of them on the same recycled holder through the
 * fields or the getters.
 */
package com.meldedex.english.box.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldedex.english.R;
import com.meldedex.english.box.views.progressview.ColorfulRingProgressView;

public class LessonHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvDesc)
    public TextView tvDesc;
    /**
     * This is a project view class, so the layout must declare exactly this type at pvProgress or
     * binding throws.
     */
    @BindView(R.id.pvProgress)
    public ColorfulRingProgressView pvProgress;
    @BindView(R.id.ivPlay)
    public ImageView ivPlay;
    @BindView(R.id.rlPlay)
    public RelativeLayout rlPlay;
    @BindView(R.id.pbLoading)
    public ProgressBar pbLoading;
    @BindView(R.id.ivChevron)
    public ImageView ivChevron;

    public LessonHolder(View itemView) {
        super(itemView);
        // Must follow super; until it returns, all seven fields are null.
        ButterKnife.bind(this, itemView);
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getTvDesc() {
        return tvDesc;
    }

    public ColorfulRingProgressView getPvProgress() {
        return pvProgress;
    }

    public ImageView getIvPlay() {
        return ivPlay;
    }

    public RelativeLayout getRlPlay() {
        return rlPlay;
    }

    public ProgressBar getPbLoading() {
        return pbLoading;
    }

    public ImageView getIvChevron() {
        return ivChevron;
    }
}
