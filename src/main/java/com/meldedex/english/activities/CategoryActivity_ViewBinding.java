package com.meldedex.english.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.meldedex.english.R;

import unnamed.ViewFinder;

public class CategoryActivity_ViewBinding implements Unbinder {
  public CategoryActivity target;

  public CategoryActivity_ViewBinding(CategoryActivity target, View source) {
    this.target = target;

    target.toolbar = ViewFinder.findRequiredView(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvCategory = ViewFinder.findRequiredView(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Only the reference to the activity is dropped. The views stay assigned on the activity.
    target = null;
  }

}
