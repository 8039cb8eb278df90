/*
 * Connects a ChooseAnswerActivity to its layout. Three display views go into the activity's
 * fields, and four answer views get debounced click listeners that call clickAnswer1 to
 * clickAnswer4. The answer views have no activity fields, so this binding keeps its own references
 * to them. unbind uses those references to remove the listeners after clearing the activity's
 * fields, and a second unbind throws IllegalStateException.
 */
package com.meldedex.english.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldedex.english.R;

public class ChooseAnswerActivity_ViewBinding implements Unbinder {
  public ChooseAnswerActivity target;

  /**
   * Held here only so unbind can detach the listener; the activity has no field for this view.
   */
  public View answer1View;

  public View answer2View;

  public View answer3View;

  public View answer4View;

  public ChooseAnswerActivity_ViewBinding(final ChooseAnswerActivity target, View source) {
    this.target = target;

    View view;
    target.pbScore = Utils.findRequiredViewAsType(source, R.id.pbScore, "field 'pbScore'", ProgressBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    // The description names only the method, since no field is bound; it labels the error if the
    // view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tvAnswer1, "method 'clickAnswer1'");
    answer1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickAnswer1(clickedView);
      }
    });
    // The same local is reused for each answer view, so each listener must be attached before the
    // next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tvAnswer2, "method 'clickAnswer2'");
    answer2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickAnswer2(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAnswer3, "method 'clickAnswer3'");
    answer3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickAnswer3(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAnswer4, "method 'clickAnswer4'");
    answer4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickAnswer4(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later call fail the check above.
    this.target = null;

    target.pbScore = null;
    target.tvScore = null;
    target.tvQuestion = null;

    answer1View.setOnClickListener(null);
    answer1View = null;
    answer2View.setOnClickListener(null);
    answer2View = null;
    answer3View.setOnClickListener(null);
    answer3View = null;
    answer4View.setOnClickListener(null);
    answer4View = null;
  }
}
