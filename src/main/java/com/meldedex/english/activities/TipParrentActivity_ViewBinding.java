/*
 * Connects the chapter list screen's toolbar and RecyclerView to its activity. Both views are
 * required, so a layout missing either one throws during ButterKnife.bind.
 */
package com.meldedex.english.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldedex.english.R;

public class TipParrentActivity_ViewBinding implements Unbinder {
  public TipParrentActivity target;

  public TipParrentActivity_ViewBinding(TipParrentActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvTipEnglish = Utils.findRequiredViewAsType(source, R.id.rvTipEnglish, "field 'rvTipEnglish'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipParrentActivity target = this.target;
    // Rejects a second unbind call. The target is cleared before the view fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvTipEnglish = null;
  }
}
