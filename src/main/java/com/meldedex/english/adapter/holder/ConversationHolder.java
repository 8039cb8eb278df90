/*
 * Holds the views of one conversation row, which has a left and a right side. Each side has a
 * person image, a content layout, the llEn and flEn containers, a tvMean text, a speech progress
 * view and a recording label, and one shared flActive frame sits beside them. The constructor
 * binds all fifteen fields through ButterKnife.
 */
package com.meldedex.english.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.meldedex.english.R;

import lombok.AccessLevel;
import lombok.Getter;

import net.gotev.speech.ui.SpeechProgressView;

@Getter
public class ConversationHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivPersonLeft)
    public ImageView ivPersonLeft;
    @BindView(R.id.ivPersonRight)
    public ImageView ivPersonRight;
    @BindView(R.id.llContentLeft)
    public LinearLayout llContentLeft;
    @BindView(R.id.llContentRight)
    public LinearLayout llContentRight;
    @BindView(R.id.llEnLeft)
    public LinearLayout llEnLeft;
    @Getter(AccessLevel.NONE)
    @BindView(R.id.llEnRight)
    public LinearLayout llEnRight;
    @BindView(R.id.tvMeanLeft)
    public TextView tvMeanLeft;
    @BindView(R.id.tvMeanRight)
    public TextView tvMeanRight;

    @BindView(R.id.flEnLeft)
    public FlexboxLayout flEnLeft;
    @BindView(R.id.flEnRight)
    public FlexboxLayout flEnRight;

    @BindView(R.id.layoutActive)
    public FrameLayout flActive;

    @BindView(R.id.spvLeft)
    public SpeechProgressView spvLeft;
    @BindView(R.id.spvRight)
    public SpeechProgressView spvRight;
    @BindView(R.id.tvRecordingLeft)
    public TextView tvRecordingLeft;
    @BindView(R.id.tvRecordingRight)
    public TextView tvRecordingRight;

    public ConversationHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
