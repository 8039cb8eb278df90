/*
 * Fills MakeSentenceActivity's five bound view fields from the inflated layout and sets them back
 * to null on unbind. Each lookup throws if the id is missing or the view is not of the given
 * class, so the layout must contain all five.
 */
package com.meldedex.english.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;
import com.wang.avi.AVLoadingIndicatorView;

public class MakeSentenceActivity_ViewBinding implements Unbinder {
  public MakeSentenceActivity target;

  public MakeSentenceActivity_ViewBinding(MakeSentenceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The field rvSuggest is bound to the layout id listSuggest; the names differ.
    target.rvSuggest = Utils.findRequiredViewAsType(source, R.id.listSuggest, "field 'rvSuggest'", RecyclerView.class);
    target.rvSentence = Utils.findRequiredViewAsType(source, R.id.rvSentence, "field 'rvSentence'", RecyclerView.class);
    target.aviLoading = Utils.findRequiredViewAsType(source, R.id.avi, "field 'aviLoading'", AVLoadingIndicatorView.class);
    // The error text names the target field, so a missing or wrongly typed view points straight at
    // mAdView.
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
  }

  @Override
  public void unbind() {
    MakeSentenceActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so activity code must not touch them afterwards.
    target.toolbar = null;
    target.rvSuggest = null;
    target.rvSentence = null;
    target.aviLoading = null;
    target.mAdView = null;
  }
}
