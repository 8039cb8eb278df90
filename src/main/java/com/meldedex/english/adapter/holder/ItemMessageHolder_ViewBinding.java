/*
 * Sets the content text and avatar image fields of a message row holder by id; tvContent is found
 * under the textContent id, and a missing or mistyped view makes the constructor throw.
 */
package com.meldedex.english.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldedex.english.R;

public class ItemMessageHolder_ViewBinding implements Unbinder {
  public ItemMessageHolder_ViewBinding(ItemMessageHolder target, View source) {
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.textContent, "field 'tvContent'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
  }

  /**
   * Leaves the bound fields as they are.
   */
  @Override
  public void unbind() {
  }
}
