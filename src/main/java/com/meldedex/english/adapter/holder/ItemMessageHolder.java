/*
 * Holds the avatar image and the content text of one message row; the constructor binds both
 * through ButterKnife and Lombok @Getter adds their getters.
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
public class ItemMessageHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivAvatar)
    public ImageView ivAvatar;
    @BindView(R.id.textContent)
    public TextView tvContent;

    public ItemMessageHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
