/*
 * Looks up the toolbar and the chapter list in the inflated layout and assigns them to
 * BookActivity's fields. unbind only drops the activity reference and leaves those fields set.
 */
package com.meldedex.english.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldedex.english.R;

public class BookActivity_ViewBinding implements Unbinder {
  public BookActivity target;

  public BookActivity_ViewBinding(BookActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvTipEnglish = Utils.findRequiredViewAsType(source, R.id.rvTipEnglish, "field 'rvTipEnglish'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    target = null;
  }

}
