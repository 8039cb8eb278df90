/*
 * Holds one list row's position label, title and option image so an adapter can fill them without
 * repeated view lookups.
 */
package com.meldedex.english.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldedex.english.R;

public class TestGrammarHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvPosition)
    public TextView tvPosition;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.option)
    public ImageView ivOption;

    public TestGrammarHolder(View itemView) {
        super(itemView);
        // Must run after super; until it returns, the three fields are still null.
        ButterKnife.bind(this,itemView);
    }


    public TextView getTvPosition() {
        return tvPosition;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }
}
