/*
 * Connects a ChatRoomActivity to the views of its inflated layout. The constructor looks up five
 * required views by id, stores them in the activity's fields and sends taps on the send button to
 * sendMessage. unbind clears those fields and the button's listener. The binding holds the
 * activity until unbind, which may be called only once.
 */
package com.meldedex.english.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldedex.english.R;

public class ChatRoomActivity_ViewBinding implements Unbinder {
  public ChatRoomActivity target;

  /**
   * Kept here only so unbind can remove the click listener, whose anonymous class holds the
   * activity.
   */
  public View sendView;

  public ChatRoomActivity_ViewBinding(final ChatRoomActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.editWriteMessage, "field 'etContent'", EditText.class);
    // One lookup serves both the ibSend field and the click handler, so the cast below and the
    // listener act on the same view.
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'ibSend' and method 'sendMessage'");
    target.ibSend = Utils.castView(view, R.id.btnSend, "field 'ibSend'", ImageButton.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sendMessage(clickedView);
      }
    });
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.recyclerChat, "field 'rvChat'", RecyclerView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tvTopic, "field 'tvTopic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etContent = null;
    target.ibSend = null;
    target.rvChat = null;
    target.tvTopic = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}
