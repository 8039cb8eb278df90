/*
 * Connects a ChatbotActivity to its layout. The constructor fills five view fields by id and
 * routes taps on the send button to sendMessage. unbind clears the fields and that listener, and
 * throws if it is called a second time.
 */
package com.meldedex.english.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldedex.english.R;

public class ChatbotActivity_ViewBinding implements Unbinder {
  public ChatbotActivity target;

  public View sendView;

  public ChatbotActivity_ViewBinding(final ChatbotActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.editWriteMessage, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'ibSend' and method 'sendMessage'");
    target.ibSend = Utils.castView(view, R.id.btnSend, "field 'ibSend'", ImageButton.class);
    // Held so unbind can detach the listener, whose anonymous class references the activity.
    sendView = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap reaches sendMessage
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sendMessage(clickedView);
      }
    });
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.recyclerChat, "field 'rvChat'", RecyclerView.class);
    // ChatbotActivity.onCreate replaces this WebView with a new instance right after binding, so
    // page loads go through that instance, not the view found here.
    target.wvWeb = Utils.findRequiredViewAsType(source, R.id.webview, "field 'wvWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatbotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etContent = null;
    target.ibSend = null;
    target.rvChat = null;
    target.wvWeb = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}
