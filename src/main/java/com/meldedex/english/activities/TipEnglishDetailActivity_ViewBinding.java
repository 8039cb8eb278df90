/*
 * Connects a tip screen's toolbar, text view and ad container to its activity. Each view is
 * required, so a layout without one of them throws during ButterKnife.bind.
 */
package com.meldedex.english.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldedex.english.R;

public class TipEnglishDetailActivity_ViewBinding implements Unbinder {
  public TipEnglishDetailActivity target;

  public TipEnglishDetailActivity_ViewBinding(TipEnglishDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipEnglishDetailActivity target = this.target;
    // unbind clears the target first, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvContent = null;
    target.adViewContainer = null;
  }
}
