/*
 * Fills the tvAvatar, tvEn and tvVi fields of a message row holder by id when ButterKnife binds
 * it; all three must be TextViews in the row layout, or the constructor throws naming the field.
 */
package com.meldedex.english.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldedex.english.R;

public class MsgHolder_ViewBinding implements Unbinder {
  public MsgHolder_ViewBinding(MsgHolder target, View source) {
    target.tvAvatar = Utils.findRequiredViewAsType(source, R.id.tvAvatar, "field 'tvAvatar'", TextView.class);
    target.tvEn = Utils.findRequiredViewAsType(source, R.id.tvEn, "field 'tvEn'", TextView.class);
    target.tvVi = Utils.findRequiredViewAsType(source, R.id.tvVi, "field 'tvVi'", TextView.class);
  }

  /**
   * Leaves the bound fields as they are.
   */
  @Override
  public void unbind() {
  }
}
