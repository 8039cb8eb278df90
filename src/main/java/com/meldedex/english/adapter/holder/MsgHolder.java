/*
 * Holds the three text views of one message row: tvAvatar, which is a TextView rather than an
 * image, plus tvEn and tvVi. ButterKnife binds them in the constructor and Lombok @Getter adds
 * getters.
 */
package com.meldedex.english.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldedex.english.R;

import lombok.Getter;

@Getter
public class MsgHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvAvatar)
    public TextView tvAvatar;
    @BindView(R.id.tvEn)
    public TextView tvEn;
    @BindView(R.id.tvVi)
    public TextView tvVi;

    public MsgHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
