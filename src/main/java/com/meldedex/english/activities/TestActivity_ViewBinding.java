/*
 * Connects a TestActivity to its inflated layout: the constructor finds each view by id, stores it
 * in the activity's fields, and attaches click listeners that forward taps to the activity's
 * handler methods. Views that carry a listener are also kept in this object's own fields so that
 * unbind can detach the listeners and drop every reference. The constructor must run before the
 * activity reads its view fields, and unbind may be called only once.
 */
package com.meldedex.english.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  public TestActivity target;

  /**
   * This field and the five view fields below it hold the clickable views only so that unbind can
   * remove their listeners; the activity's own fields are cleared separately.
   */
  public View tvDView;

  public View ivSoundView;

  public View tvAView;

  public View tvBView;

  public View tvCView;

  public View ivBackView;

  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.pbLearning = Utils.findRequiredViewAsType(source, R.id.proLearning, "field 'pbLearning'", ProgressBar.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tvPercent, "field 'tvPercent'", TextView.class);
    // A view with both a field and a handler is looked up once, cast for the field, and the same
    // reference is kept here for its listener.
    view = Utils.findRequiredView(source, R.id.ivSound, "field 'ivSound' and method 'clickSound'");
    target.ivSound = Utils.castView(view, R.id.ivSound, "field 'ivSound'", ImageView.class);
    ivSoundView = view;
    // The listener captures the constructor's target parameter, not this.target, so it keeps
    // calling the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSound();
      }
    });
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvA, "field 'tvA' and method 'clickAnswerA'");
    target.tvA = Utils.castView(view, R.id.tvA, "field 'tvA'", TextView.class);
    tvAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAnswerA(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvB, "field 'tvB' and method 'clickAnswerB'");
    target.tvB = Utils.castView(view, R.id.tvB, "field 'tvB'", TextView.class);
    tvBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAnswerB(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvC, "field 'tvC' and method 'clickAnswerC'");
    target.tvC = Utils.castView(view, R.id.tvC, "field 'tvC'", TextView.class);
    tvCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAnswerC(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvD, "field 'tvD' and method 'clickAnswerD'");
    target.tvD = Utils.castView(view, R.id.tvD, "field 'tvD'", TextView.class);
    tvDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAnswerD(v);
      }
    });
    target.admobBanner = Utils.findRequiredViewAsType(source, R.id.adView, "field 'admobBanner'", AdView.class);
    target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", RelativeLayout.class);
    // The back icon has no field in the activity, so it is found without a cast and only its
    // listener is kept.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.pbLearning = null;
    target.tvPercent = null;
    target.ivSound = null;
    target.tvQuestion = null;
    target.tvA = null;
    target.tvB = null;
    target.tvC = null;
    target.tvD = null;
    target.admobBanner = null;
    target.adViewContainer = null;

    // Removing each listener drops the activity reference that the listener captured.
    tvDView.setOnClickListener(null);
    tvDView = null;
    ivSoundView.setOnClickListener(null);
    ivSoundView = null;
    tvAView.setOnClickListener(null);
    tvAView = null;
    tvBView.setOnClickListener(null);
    tvBView = null;
    tvCView.setOnClickListener(null);
    tvCView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
