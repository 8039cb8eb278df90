/*
 * Stacks an icon above a centred text title to form one tab of the bar.
 */
package com.meldedex.english.box.views.bottombar;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.CourseTextUtils;

/** One tab of the BottomBar: an icon over a title. */
public class BottomBarTab extends LinearLayout {
    public final TextView title;

    public BottomBarTab(Context context, int icon, CharSequence title) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ImageView image = new ImageView(context);
        image.setImageResource(icon);
        this.title = new TextView(context);
        this.title.setText(title);
        this.title.setGravity(Gravity.CENTER);
        // The icon is a 24 dp square, converted to pixels by CourseTextUtils.dpToPx, so it keeps
        // the same physical size on every screen density.
        int size = CourseTextUtils.dpToPx(context, 24f);
        addView(image, new LayoutParams(size, size));
        // The title is public so callers can restyle it after construction.
        addView(this.title);
    }
}
