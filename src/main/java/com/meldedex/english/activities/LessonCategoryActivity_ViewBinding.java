/*
 * Fills the toolbar, category list and banner ad fields of LessonCategoryActivity from its
 * inflated layout. Every lookup is required, so a missing id or a view of the wrong type fails the
 * bind with a message naming the field.
 */
package com.meldedex.english.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;

public class LessonCategoryActivity_ViewBinding implements Unbinder {
  public LessonCategoryActivity target;

  public LessonCategoryActivity_ViewBinding(LessonCategoryActivity target, View source) {
    this.target = target;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
  }

  @Override
  public void unbind() {
  }
}
