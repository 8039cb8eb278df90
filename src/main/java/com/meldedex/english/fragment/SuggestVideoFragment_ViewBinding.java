package com.meldedex.english.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;

import unnamed.ViewFinder;

public class SuggestVideoFragment_ViewBinding implements Unbinder {
  public SuggestVideoFragment_ViewBinding(SuggestVideoFragment fragment, View view) {
    fragment.rvVideo = ViewFinder.findViewAsType(view, R.id.rvVideo, "field 'rvVideo'", RecyclerView.class);
    fragment.mAdView = ViewFinder.findViewAsType(view, R.id.adView, "field 'mAdView'", AdView.class);
    fragment.adViewContainer = ViewFinder.findViewAsType(view, R.id.adViewContainer, "field 'adViewContainer'", RelativeLayout.class);
  }

  /**
   * Nothing is cleared, so the fields keep their view references.
   */
  @Override
  public void unbind() {
  }
}
