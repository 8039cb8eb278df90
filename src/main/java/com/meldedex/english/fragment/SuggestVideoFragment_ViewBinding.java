/*
 * Looks up the list and the two ad views by id in the inflated layout and assigns them to the
 * fragment's public fields. It fails with an exception if any of them is missing or has another
 * type.
 */
package com.meldedex.english.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;

public class SuggestVideoFragment_ViewBinding implements Unbinder {
  public SuggestVideoFragment_ViewBinding(SuggestVideoFragment fragment, View view) {
    fragment.rvVideo = Utils.findRequiredViewAsType(view, R.id.rvVideo, "field 'rvVideo'", RecyclerView.class);
    fragment.mAdView = Utils.findRequiredViewAsType(view, R.id.adView, "field 'mAdView'", AdView.class);
    fragment.adViewContainer = Utils.findRequiredViewAsType(view, R.id.adViewContainer, "field 'adViewContainer'", RelativeLayout.class);
  }

  /**
   * Nothing is released here; the fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
