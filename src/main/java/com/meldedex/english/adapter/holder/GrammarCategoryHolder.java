/*
 * Holds the position label and the two category text views, tvCategoryEn and tvCategoryVi, of one
 * grammar category row; ButterKnife binds them in the constructor and Lombok @Getter adds their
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
public class GrammarCategoryHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvPosition)
    public TextView tvPosition;
    @BindView(R.id.tvCategoryEn)
    public TextView tvCategoryEn;
    @BindView(R.id.tvCategoryVi)
    public TextView tvCategoryVi;

    public GrammarCategoryHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
