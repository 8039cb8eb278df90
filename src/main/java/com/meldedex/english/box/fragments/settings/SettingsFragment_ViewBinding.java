/*
 * Wires four rows of SettingsFragment's layout (share, contact, review, policy) to the fragment's
 * click handlers, each of which gets the clicked view. Each lookup uses findRequiredView, so a
 * missing id makes construction fail. Each found row is kept in a field and gets a
 * DebouncingOnClickListener, so rapid repeat clicks are ignored.
 */
package com.meldedex.english.box.fragments.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldedex.english.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  public View shareView;

  public View contactView;

  public View reviewView;

  public View policyView;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    View view;
    // One local is reused for all four rows. The field assignment after each lookup keeps that row
    // reachable once the local moves on.
    view = Utils.findRequiredView(source, R.id.rlShare, "method 'clickShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickShare(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlContact, "method 'clickContact'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickContact(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlReview, "method 'clickReview'");
    reviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickReview(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPolicy, "method 'clickPolicy'");
    policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPolicy(v);
      }
    });
  }

  /**
   * Leaves the click listeners as they are.
   */
  @Override
  public void unbind() {
  }
}
