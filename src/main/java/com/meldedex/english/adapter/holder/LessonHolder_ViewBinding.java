/*
 * Sets the position, title and description fields of a lesson row holder from the row view by id;
 * the constructor throws, naming the field, if any of the three is absent or not a TextView.
 */
package com.meldedex.english.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldedex.english.R;

public class LessonHolder_ViewBinding implements Unbinder {
  public LessonHolder_ViewBinding(LessonHolder target, View source) {
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
  }

  /**
   * Leaves the bound fields as they are.
   */
  @Override
  public void unbind() {
  }
}
