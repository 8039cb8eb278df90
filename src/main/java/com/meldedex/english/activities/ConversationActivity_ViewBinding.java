/*
 * Binds ConversationActivity's views and clicks in ButterKnife's form. The constructor looks up
 * each view by id in source, assigns the activity's fields, and gives each clickable view a
 * listener that forwards to the matching activity method. unbind reverses this: it clears the
 * fields, removes the listeners and drops the stored views. A second unbind throws.
 */
package com.meldedex.english.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.meldedex.english.R;

public class ConversationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is what lets unbind detect a second call.
   */
  public ConversationActivity target;

  /**
   * The six clickable views are kept here because unbind must remove their listeners; four of them
   * have no field in the activity.
   */
  public View viewIvReload;

  public View viewIvDownload;

  public View viewIvFlashCard;

  public View viewIvBack;

  public View viewIvPlay;

  public View viewIvTest;

  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout; the quoted text names
    // the field in the error.
    target.rvConversation = Utils.findRequiredViewAsType(source, R.id.rvConversation, "field 'rvConversation'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.rlDownload = Utils.findRequiredViewAsType(source, R.id.rlDownload, "field 'rlDownload'", RelativeLayout.class);
    target.npbDownload = Utils.findRequiredViewAsType(source, R.id.npbDownload, "field 'npbDownload'", NumberProgressBar.class);
    target.tvMsgDown = Utils.findRequiredViewAsType(source, R.id.tvMsgDown, "field 'tvMsgDown'", TextView.class);
    // Looked up as a plain View first because the same view gets both a field and a listener.
    view = Utils.findRequiredView(source, R.id.ivReload, "field 'ivReload' and method 'clickReload'");
    target.ivReload = Utils.castView(view, R.id.ivReload, "field 'ivReload'", ImageView.class);
    viewIvReload = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before
    // forwarding one to clickReload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickReload(view);
      }
    });
    target.tbPlay = Utils.findRequiredViewAsType(source, R.id.tbPlay, "field 'tbPlay'", ToggleButton.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ivDownload, "field 'ivDownload' and method 'clickDownload'");
    target.ivDownload = Utils.castView(view, R.id.ivDownload, "field 'ivDownload'", ImageView.class);
    viewIvDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickDownload(view);
      }
    });
    // Only a listener is wired for the flash card view; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.ivFlashCard, "method 'clickFlashCard'");
    viewIvFlashCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickFlashCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBack'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickBack(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlay, "method 'clickPlay'");
    viewIvPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickPlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTest, "method 'clickTest'");
    viewIvTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickTest();
      }
    });
  }

  @Override
  public void unbind() {
    ConversationActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding the views after unbind.
    target.rvConversation = null;
    target.tvTitle = null;
    target.rlContent = null;
    target.rlDownload = null;
    target.npbDownload = null;
    target.tvMsgDown = null;
    target.ivReload = null;
    target.tbPlay = null;
    target.pbLoading = null;
    target.ivDownload = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    viewIvReload.setOnClickListener(null);
    viewIvReload = null;
    viewIvDownload.setOnClickListener(null);
    viewIvDownload = null;
    viewIvFlashCard.setOnClickListener(null);
    viewIvFlashCard = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
    viewIvTest.setOnClickListener(null);
    viewIvTest = null;
  }
}
