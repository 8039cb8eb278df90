/*
 * Holds a list row's background layout plus its name and description text. All three are resolved
 * from the row when the holder is built, so an adapter can restyle the background and set the text
 * without further lookups.
 */
package com.meldedex.english.box.adapters.holders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldedex.english.R;

public class CourseHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rlBg)
    public RelativeLayout rlBg;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvDesc)
    public TextView tvDesc;

    public CourseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public RelativeLayout getRlBg() {
        return rlBg;
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getTvDesc() {
        return tvDesc;
    }

}
