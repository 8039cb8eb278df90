/*
 * Looks up the toolbar and the lesson list in the inflated layout and assigns them to
 * CategoryActivity's fields. unbind only drops the activity reference and leaves those fields set.
 */
package com.meldedex.english.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldedex.english.R;

public class CategoryActivity_ViewBinding implements Unbinder {
  public CategoryActivity target;

  public CategoryActivity_ViewBinding(CategoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    target = null;
  }

}
