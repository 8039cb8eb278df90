package com.meldedex.english.box.views.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A vertical list manager whose smooth scroll brings the row to the middle of the list. */
public class CenterLayoutManager extends LinearLayoutManager {
    public CenterLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder == null) return;
        View row = holder.itemView;
        recyclerView.smoothScrollTo(0, Math.max(0, row.getTop() + row.getHeight() / 2 - recyclerView.getHeight() / 2));
    }
}
