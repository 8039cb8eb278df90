/*
 * Sets CategoryFragment's view fields by id and wires the ivBack view to clickBack, so the
 * fragment's @OnClick works without naming an id.
 */
package com.meldedex.english.box.fragments.conversation;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  /**
   * Holds the back view the click listener is attached to.
   */
  public View backView;

  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
    target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", RelativeLayout.class);
    target.admobBanner = Utils.findRequiredViewAsType(source, R.id.adView, "field 'admobBanner'", AdView.class);
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    // Throws if ivBack is missing; the message names clickBack as the method needing it.
    backView = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBack'");
    // DebouncingOnClickListener ignores a second tap that arrives before the first is handled, so
    // a double tap does not call pop twice.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
