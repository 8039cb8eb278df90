/*
 * Sets the thumbnail, title and description fields of an app row holder by looking each id up in
 * the row view; a missing id or a view of another class makes the constructor throw, naming the
 * field.
 */
package com.meldedex.english.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldedex.english.R;

public class AppHolder_ViewBinding implements Unbinder {
  public AppHolder_ViewBinding(AppHolder target, View source) {
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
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
