/*
 * Holds the icon, title and description views of one function row in a RecyclerView list; the
 * constructor binds them through ButterKnife, and Lombok @Getter adds a getter for each field.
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
public class FunctionHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivIcon)
    public ImageView ivIcon;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvDesc)
    public TextView tvDesc;

    public FunctionHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
