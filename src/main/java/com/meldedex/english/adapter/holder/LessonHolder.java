/*
 * Holds the position, title and description text views of one lesson row in a RecyclerView list;
 * ButterKnife binds them in the constructor and Lombok @Getter adds their getters.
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
public class LessonHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvPosition)
    public TextView tvPosition;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvDesc)
    public TextView tvDesc;

    public LessonHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
