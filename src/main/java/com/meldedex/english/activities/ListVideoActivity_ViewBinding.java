package com.meldedex.english.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.github.pedrovgs.DraggablePanel;
import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;

import unnamed.ViewFinder;

/**
 * Binds the toolbar, video list, draggable panel and banner from the layout source. All four ids
 * must exist, and no click handlers are wired.
 */
public class ListVideoActivity_ViewBinding implements Unbinder {
  public ListVideoActivity target;

  public ListVideoActivity_ViewBinding(ListVideoActivity target, View source) {
    this.target = target;
    target.toolbar = ViewFinder.findRequiredViewAs(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvVideo = ViewFinder.findRequiredViewAs(source, R.id.rvVideo, "field 'rvVideo'", RecyclerView.class);
    target.draggablePanel = ViewFinder.findRequiredViewAs(source, R.id.draggable_panel, "field 'draggablePanel'", DraggablePanel.class);
    target.mAdView = ViewFinder.findRequiredViewAs(source, R.id.adView, "field 'mAdView'", AdView.class);
  }

  @Override
  public void unbind() {
  }
}
