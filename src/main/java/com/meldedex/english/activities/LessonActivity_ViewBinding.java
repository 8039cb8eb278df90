/*
 * Connects a LessonActivity to its inflated layout. The constructor fills the activity's toolbar,
 * lesson list and banner ad fields from the source view. It then gives four image views click
 * listeners, each of which forwards the click to the matching click method on the activity. Every
 * lookup is required, so a layout missing any of these ids fails during binding with a message
 * naming the field or method.
 */
package com.meldedex.english.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;

public class LessonActivity_ViewBinding implements Unbinder {
  public LessonActivity target;

  /**
   * Kept so that the four clickable views stay reachable from the binding after the constructor
   * returns.
   */
  public View connectView;

  public View chooseView;

  public View rolePlayView;

  public View flashCardView;

  public LessonActivity_ViewBinding(final LessonActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvLesson = Utils.findRequiredViewAsType(source, R.id.rvLesson, "field 'rvLesson'", RecyclerView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.ivConnect, "method 'clickConnect'");
    connectView = view;
    // The debouncing listener lets one click through and drops any others that arrive before it
    // has been handled, so a double tap calls clickConnect once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConnect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivChoose, "method 'clickChoose'");
    chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChoose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRolePlay, "method 'clickRolePlay'");
    rolePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRolePlay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFlashCard, "method 'clickFlashCard'");
    flashCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFlashCard(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
