/*
 * Attaches the two views LearnVideoActivity needs. The constructor looks up the toolbar and the
 * RecyclerView by id in the given view tree and stores them in the target's fields, and unbind
 * clears those fields again.
 */
package com.meldedex.english.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldedex.english.R;

public class LearnVideoActivity_ViewBinding implements Unbinder {
  public LearnVideoActivity target;

  public LearnVideoActivity_ViewBinding(LearnVideoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvVideoCategory = Utils.findRequiredViewAsType(source, R.id.rvVideoCategory, "field 'rvVideoCategory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LearnVideoActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvVideoCategory = null;
  }
}
