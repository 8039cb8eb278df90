/*
 * Wires `PhrasesActivity` to its layout: the constructor looks up the toolbar, list and banner
 * views and assigns them to the activity's fields. It also attaches click listeners that call the
 * four feature handlers. The clickable views are kept in fields so `unbind` can detach their
 * listeners and clear every reference.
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

public class PhrasesActivity_ViewBinding implements Unbinder {
  public PhrasesActivity target;

  public View ivWriteView;

  public View ivConnectView;

  public View ivChooseView;

  public View ivFlashCardView;

  public PhrasesActivity_ViewBinding(final PhrasesActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has the wrong type; the quoted
    // text names the field or method for that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvPhrases = Utils.findRequiredViewAsType(source, R.id.rvPhrases, "field 'rvPhrases'", RecyclerView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.ivWrite, "method 'clickWrite'");
    ivWriteView = view;
    // The debouncing listener ignores a click that comes while another is still being handled, so
    // a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWrite(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivConnect, "method 'clickConnect'");
    ivConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickConnect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivChoose, "method 'clickChoose'");
    ivChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickChoose(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFlashCard, "method 'clickFlashCard'");
    ivFlashCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFlashCard(v);
      }
    });
  }

  @Override
  public void unbind() {
    PhrasesActivity target = this.target;
    // Unbinding twice throws, since `target` is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvPhrases = null;
    target.mAdView = null;

    ivWriteView.setOnClickListener(null);
    ivWriteView = null;
    ivConnectView.setOnClickListener(null);
    ivConnectView = null;
    ivChooseView.setOnClickListener(null);
    ivChooseView = null;
    ivFlashCardView.setOnClickListener(null);
    ivFlashCardView = null;
  }
}
