package com.meldedex.english.box.fragments.conversation;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class CategoryFragment_ViewBinding implements Unbinder {
  public View backView;

  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.rvCategory = ViewFinder.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
    target.adViewContainer = ViewFinder.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", RelativeLayout.class);
    target.admobBanner = ViewFinder.findRequiredViewAsType(source, R.id.adView, "field 'admobBanner'", AdView.class);
    target.rlAds = ViewFinder.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    backView = ViewFinder.findRequiredView(source, R.id.ivBack, "method 'clickBack'");
    backView.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  /**
   * Leaves the bound fields and click listeners as they are.
   */
  @Override
  public void unbind() {
  }
}
