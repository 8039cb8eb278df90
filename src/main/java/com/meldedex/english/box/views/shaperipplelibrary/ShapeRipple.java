/*
 * Adds no drawing or state beyond a plain View; its two-argument constructor lets layouts inflate
 * it.
 */
package com.meldedex.english.box.views.shaperipplelibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The ripple drawn behind a schedule step's position; the rows only place it. */
public class ShapeRipple extends View {
    public ShapeRipple(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
