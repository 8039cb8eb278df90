/*
 * Holds the views of one sentence row: read and speak icons, five star images, the llRate layout,
 * the tvEn and tvVi texts and a favorite icon. The constructor binds all eleven fields through
 * ButterKnife, and class-level Lombok @Getter adds getters for every field except one.
 */
package com.meldedex.english.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldedex.english.R;

import lombok.AccessLevel;
import lombok.Getter;

@Getter
public class SentenceHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivRead)
    public ImageView ivRead;
    @BindView(R.id.ivSpeak)
    public ImageView ivSpeak;
    @BindView(R.id.ivStar1)
    public ImageView ivStar1;
    @BindView(R.id.ivStar2)
    public ImageView ivStar2;
    @BindView(R.id.ivStar3)
    public ImageView ivStar3;
    @BindView(R.id.ivStar4)
    public ImageView ivStar4;
    @BindView(R.id.ivStar5)
    public ImageView ivStar5;
    @BindView(R.id.llRate)
    public LinearLayout llRate;
    @BindView(R.id.tvEn)
    public TextView tvEn;
    /**
     * Lombok generates no getter for ivFavorite, so the public field remains the way to reach it.
     */
    @Getter(AccessLevel.NONE)
    @BindView(R.id.ivFavorite)
    public ImageView ivFavorite;
    @BindView(R.id.tvVi)
    public TextView tvVi;

    public SentenceHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
