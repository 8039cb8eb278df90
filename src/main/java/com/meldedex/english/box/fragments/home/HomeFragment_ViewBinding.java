/*
 * Binds HomeFragment's views by hand in ButterKnife's style. The constructor puts the course list
 * into rvCourse and wires the back icon to clickBack through a debouncing listener.
 * findRequiredView fails the binding if either id is missing.
 */
package com.meldedex.english.box.fragments.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldedex.english.R;

public class HomeFragment_ViewBinding implements Unbinder {
  public View backView;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rvCourse, "field 'rvCourse'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  /**
   * Leaves rvCourse and the back listener in place.
   */
  @Override
  public void unbind() {
  }
}
