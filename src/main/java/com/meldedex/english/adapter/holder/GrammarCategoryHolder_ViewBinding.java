/*
 * Fills the three text fields of a grammar category row holder from the row view by id when
 * ButterKnife binds it; each lookup throws, with the field name in the message, if the view is
 * absent or not a TextView.
 */
package com.meldedex.english.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldedex.english.R;

public class GrammarCategoryHolder_ViewBinding implements Unbinder {
  public GrammarCategoryHolder_ViewBinding(GrammarCategoryHolder target, View source) {
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.tvCategoryEn = Utils.findRequiredViewAsType(source, R.id.tvCategoryEn, "field 'tvCategoryEn'", TextView.class);
    target.tvCategoryVi = Utils.findRequiredViewAsType(source, R.id.tvCategoryVi, "field 'tvCategoryVi'", TextView.class);
  }

  /**
   * Leaves the bound fields as they are.
   */
  @Override
  public void unbind() {
  }
}
