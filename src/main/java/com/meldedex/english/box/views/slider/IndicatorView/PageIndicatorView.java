/*
 * Draws count filled circles in a row, vertically centred, with the dot at index selected in
 * selectedColor and the rest in unselectedColor. Every setter stores its value and calls
 * invalidate, so onDraw always paints the latest count, selection, colours and radius.
 */
package com.meldedex.english.box.views.slider.IndicatorView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.rd.animation.type.AnimationType;

/** A row of dots, one per page, with the selected page's dot in the selected colour. */
public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selected;
    private int radius = 6;
    private int selectedColor = 0xFFFF9800;
    private int unselectedColor = 0xFFBDBDBD;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDynamicCount(boolean dynamic) {
    }

    public void setAnimationType(AnimationType type) {
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    /**
     * The position is not checked against count; a value outside 0..count-1 leaves every dot in
     * the unselected colour.
     */
    public void setSelected(int position) {
        selected = position;
        invalidate();
    }

    public int getSelection() {
        return selected;
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? selectedColor : unselectedColor);
            // Dot centres are spaced three radii apart, leaving one radius of gap between dots.
            // With radius 6, the centres fall at x = 6, 24 and 42 and each dot is 12 pixels wide.
            canvas.drawCircle(radius + i * radius * 3f, getHeight() / 2f, radius, paint);
        }
    }
}
