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
    target.tvTitle = ViewFinder.b(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.rvCategory = ViewFinder.b(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
    target.adViewContainer = ViewFinder.b(source, R.id.adViewContainer, "field 'adViewContainer'", RelativeLayout.class);
    target.admobBanner = ViewFinder.b(source, R.id.adView, "field 'admobBanner'", AdView.class);
    target.rlAds = ViewFinder.b(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    backView = ViewFinder.a(source, R.id.ivBack, "method 'clickBack'");
    backView.setOnClickListener(new ViewClickListener() {
      @Override
      public void a(View v) {
        target.clickBack();
      }
    });
  }
}
