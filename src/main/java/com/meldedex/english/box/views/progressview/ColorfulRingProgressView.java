/*
 * Draws a grey full circle and, over it, an orange arc whose length follows percent. setPercent
 * stores the value and asks for a redraw.
 */
package com.meldedex.english.box.views.progressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring filled clockwise to a percentage (0-100). */
public class ColorfulRingProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float percent;

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    public float getPercent() {
        return percent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 3-pixel inset is half the 6-pixel stroke, so the centred stroke stays inside the
        // view's edges.
        bounds.set(3, 3, getWidth() - 3, getHeight() - 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(Color.rgb(255, 152, 0));
        // The arc starts at -90 degrees (the top) and sweeps clockwise by percent of 360 degrees.
        // For example, 25 sweeps 90 degrees, ending at the right side.
        canvas.drawArc(bounds, -90, 360 * percent / 100f, false, paint);
    }
}
