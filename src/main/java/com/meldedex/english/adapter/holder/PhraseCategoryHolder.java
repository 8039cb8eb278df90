/*
 * Holds one phrase category row: a position label, the tvCategoryEn and tvCategoryVi texts and the
 * proLearning progress bar, the same ids the lesson category row binds. ButterKnife binds them in
 * the constructor and Lombok @Getter adds getters.
 */
package com.meldedex.english.adapter.holder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldedex.english.R;

import lombok.Getter;

@Getter
public class PhraseCategoryHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvPosition)
    public TextView tvPosition;
    @BindView(R.id.tvCategoryEn)
    public TextView tvCategoryEn;
    @BindView(R.id.tvCategoryVi)
    public TextView tvCategoryVi;
    @BindView(R.id.proLearning)
    public ProgressBar proLearning;

    public PhraseCategoryHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
