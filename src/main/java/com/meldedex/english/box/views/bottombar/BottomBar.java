/*
 * Builds a horizontal bar of equally wide tabs and tracks which one is selected. Tabs are appended
 * with addItem. Each tap goes through setCurrentItem with the tab's index, which updates the tabs'
 * selected flags and then calls the listener. The selected index is held in current, which starts
 * at 0.
 */
package com.meldedex.english.box.views.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/** A row of tabs; tapping one selects it and tells the listener. The first tab starts selected. */
public class BottomBar extends LinearLayout {
    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    private final List<BottomBarTab> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int current;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(BottomBarTab tab) {
        final int position = tabs.size();
        tabs.add(tab);
        // A tab is marked selected only when its index equals current, so while current is 0 the
        // first tab added starts highlighted.
        tab.setSelected(position == current);
        // The index is captured when the tab is added, so a tap always reports the tab's place in
        // the order of addItem calls.
        tab.setOnClickListener(v -> setCurrentItem(position));
        // Width 0 with weight 1 gives every tab an equal share of the bar's width.
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int position) {
        // Without a listener nothing changes, not even the highlight, so the listener must be set
        // before taps take effect.
        if (listener == null) return;
        if (position == current) {
            listener.onTabReselected(position);
            return;
        }
        // The flags are updated before the callbacks, so the listener sees the new selection. For
        // example, moving from tab 0 to tab 2 calls onTabSelected(2, 0) and then
        // onTabUnselected(0).
        int previous = current;
        current = position;
        tabs.get(previous).setSelected(false);
        tabs.get(position).setSelected(true);
        listener.onTabSelected(position, previous);
        listener.onTabUnselected(previous);
    }

    public int getCurrentItemPosition() {
        return current;
    }
}
