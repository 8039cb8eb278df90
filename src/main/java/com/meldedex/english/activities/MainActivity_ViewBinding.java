/*
 * Fills four view fields of MainActivity from the inflated layout by id and type, and sets them
 * back to null on unbind. Each lookup throws if the view is missing or is not of the requested
 * class.
 */
package com.meldedex.english.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldedex.english.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The "field 'toolbar'" text names the target field in the error raised when the view is
    // missing or is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvSuggest = Utils.findRequiredViewAsType(source, R.id.rvSuggest, "field 'rvSuggest'", RecyclerView.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rvMain, "field 'rvMain'", RecyclerView.class);
    target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so activity code must not touch them afterwards.
    target.toolbar = null;
    target.rvSuggest = null;
    target.rvMain = null;
    target.adViewContainer = null;
  }
}
