/*
 * Holds one schedule row: position, title and description text, a background image, top and bottom
 * line views, an action button and a ShapeRipple view. All eight are bound when the holder is
 * constructed, so an adapter can change each of them on a recycled holder without new lookups.
 */
package com.meldedex.english.box.adapters.holders;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldedex.english.R;
import com.meldedex.english.box.views.shaperipplelibrary.ShapeRipple;

public class ScheduleHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvPosition)
    public TextView tvPosition;
    @BindView(R.id.ivBackground)
    public ImageView ivBackground;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvDesc)
    public TextView tvDesc;
    /**
     * Declared as plain View, so any widget type placed in the layout at lineTop or lineBottom
     * binds.
     */
    @BindView(R.id.lineTop)
    public View lineTop;
    @BindView(R.id.lineBottom)
    public View lineBottom;
    @BindView(R.id.btAction)
    public Button btAction;
    /**
     * This is a project view class, so the layout must use exactly this type at shapeRipple.
     */
    @BindView(R.id.shapeRipple)
    public ShapeRipple shapeRipple;

    public ScheduleHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public TextView getTvPosition() {
        return tvPosition;
    }

    public ImageView getIvBackground() {
        return ivBackground;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvDesc() {
        return tvDesc;
    }

    public View getLineBottom() {
        return lineBottom;
    }

    public Button getBtAction() {
        return btAction;
    }

    public ShapeRipple getShapeRipple() {
        return shapeRipple;
    }

    public View getLineTop() {
        return lineTop;
    }
}
