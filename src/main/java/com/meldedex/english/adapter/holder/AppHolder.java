/*
 * Holds the thumbnail image, title and description views of one app row in a RecyclerView list;
 * the constructor binds them through ButterKnife, and Lombok @Getter adds getters for the three
 * fields.
 */
package com.meldedex.english.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldedex.english.R;

import lombok.Getter;

@Getter
public class AppHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivThumb)
    public ImageView ivThumb;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvDesc)
    public TextView tvDesc;

    public AppHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
