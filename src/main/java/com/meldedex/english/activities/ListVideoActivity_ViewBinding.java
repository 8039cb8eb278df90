/*
 * Fills the toolbar, video list, draggable panel and banner ad fields of ListVideoActivity from
 * its inflated layout. Every lookup is required, so a layout that lacks one of these ids, or holds
 * a view of another type, fails the bind with a message naming the field.
 */
package com.meldedex.english.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.pedrovgs.DraggablePanel;
import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;

public class ListVideoActivity_ViewBinding implements Unbinder {
  public ListVideoActivity target;

  public ListVideoActivity_ViewBinding(ListVideoActivity target, View source) {
    this.target = target;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rvVideo, "field 'rvVideo'", RecyclerView.class);
    target.draggablePanel = Utils.findRequiredViewAsType(source, R.id.draggable_panel, "field 'draggablePanel'", DraggablePanel.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
  }

  @Override
  public void unbind() {
  }
}
