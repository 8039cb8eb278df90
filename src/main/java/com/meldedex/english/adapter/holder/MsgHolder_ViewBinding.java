package com.meldedex.english.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldedex.english.R;

import unnamed.ViewFinder;

/**
 * Looks up tvAvatar, tvEn and tvVi by id; all three must be TextViews in the row layout.
 */
public class MsgHolder_ViewBinding implements Unbinder {
  public MsgHolder_ViewBinding(MsgHolder target, View source) {
    target.tvAvatar = ViewFinder.findRequiredViewAsType(source, R.id.tvAvatar, "field 'tvAvatar'", TextView.class);
    target.tvEn = ViewFinder.findRequiredViewAsType(source, R.id.tvEn, "field 'tvEn'", TextView.class);
    target.tvVi = ViewFinder.findRequiredViewAsType(source, R.id.tvVi, "field 'tvVi'", TextView.class);
  }

  /**
   * Leaves the bound fields as they are.
   */
  @Override
  public void unbind() {
  }
}
