/*
 * Assigns the four view fields of a phrase category row holder from the row view when ButterKnife
 * binds it, each looked up by id and cast to its class. If the layout lacks one of these ids or
 * holds another class there, the constructor throws with the quoted field name.
 */
package com.meldedex.english.adapter.holder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldedex.english.R;

public class PhraseCategoryHolder_ViewBinding implements Unbinder {
  public PhraseCategoryHolder_ViewBinding(PhraseCategoryHolder target, View source) {
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.tvCategoryEn = Utils.findRequiredViewAsType(source, R.id.tvCategoryEn, "field 'tvCategoryEn'", TextView.class);
    target.tvCategoryVi = Utils.findRequiredViewAsType(source, R.id.tvCategoryVi, "field 'tvCategoryVi'", TextView.class);
    target.proLearning = Utils.findRequiredViewAsType(source, R.id.proLearning, "field 'proLearning'", ProgressBar.class);
  }

  /**
   * Leaves the bound fields as they are.
   */
  @Override
  public void unbind() {
  }
}
