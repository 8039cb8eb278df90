/*
 * Connects a test-question screen's views to its activity and sends their clicks to it.
 * ButterKnife.bind finds this class by the activity's name. The constructor looks up every view by
 * id, stores it in the activity's fields and attaches debounced click listeners that call the
 * activity's click methods. It also keeps each clickable view in a field of its own so that unbind
 * can detach the listeners later. unbind must be called at most once, after the constructor has
 * finished.
 */
package com.meldedex.english.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldedex.english.R;

public class TestGrammarDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from the constructor until unbind. It is set to null on unbind, and that
   * null is how a second unbind call is detected.
   */
  public TestGrammarDetailActivity target;

  /**
   * Each view field here keeps a clicked view only so that unbind can remove its listener.
   * previous, next and check_result have no field in the activity, so these fields are their only
   * reference.
   */
  public View viewTranslateQuestion;

  public View viewRbA;

  public View viewPrevious;

  public View viewTranslateA;

  public View viewRbB;

  public View viewNext;

  public View viewTranslateB;

  public View viewRbC;

  public View viewCheckResult;

  public View viewTranslateC;

  public View viewRbD;

  public View viewTranslateD;

  /**
   * Looks up each view in layout order, and every lookup is required. A missing id or a view of
   * the wrong type throws at once, with an error naming the field or method described in the
   * string argument. When that happens, the activity's fields set before the failure stay set.
   */
  public TestGrammarDetailActivity_ViewBinding(TestGrammarDetailActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view, so its field and its listener both use
    // that same lookup.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.wvQuestion = Utils.findRequiredViewAsType(source, R.id.wvQuestion, "field 'wvQuestion'", WebView.class);
    // Clickable views are fetched first and then cast, rather than fetched as a type in one step.
    // The uncast View is also needed for the listener and the unbind field.
    view = Utils.findRequiredView(source, R.id.ivTranslateQuestion, "field 'ivTranslateQuestion' and method 'clickTranslateQuestion'");
    target.ivTranslateQuestion = Utils.castView(view, R.id.ivTranslateQuestion, "field 'ivTranslateQuestion'", ImageView.class);
    viewTranslateQuestion = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while another debounced
    // click is still being handled. A fast double tap therefore calls clickTranslateQuestion only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTranslateQuestion(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbA, "field 'rbA' and method 'clickRbA'");
    target.rbA = Utils.castView(view, R.id.rbA, "field 'rbA'", RadioButton.class);
    viewRbA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRbA(v);
      }
    });
    // The answer WebViews are bound only as fields and get no click handler, so only the radio
    // button and the translate icon react to taps.
    target.wvAnswerA = Utils.findRequiredViewAsType(source, R.id.wvAnswerA, "field 'wvAnswerA'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ivTranslateA, "field 'ivTranslateA' and method 'clickTranslateA'");
    target.ivTranslateA = Utils.castView(view, R.id.ivTranslateA, "field 'ivTranslateA'", ImageView.class);
    viewTranslateA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTranslateA(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbB, "field 'rbB' and method 'clickRbB'");
    target.rbB = Utils.castView(view, R.id.rbB, "field 'rbB'", RadioButton.class);
    viewRbB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRbB(v);
      }
    });
    target.wvAnswerB = Utils.findRequiredViewAsType(source, R.id.wvAnswerB, "field 'wvAnswerB'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ivTranslateB, "field 'ivTranslateB' and method 'clickTranslateB'");
    target.ivTranslateB = Utils.castView(view, R.id.ivTranslateB, "field 'ivTranslateB'", ImageView.class);
    viewTranslateB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTranslateB(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbC, "field 'rbC' and method 'clickRbC'");
    target.rbC = Utils.castView(view, R.id.rbC, "field 'rbC'", RadioButton.class);
    viewRbC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRbC(v);
      }
    });
    target.wvAnswerC = Utils.findRequiredViewAsType(source, R.id.wvAnswerC, "field 'wvAnswerC'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ivTranslateC, "field 'ivTranslateC' and method 'clickTranslateC'");
    target.ivTranslateC = Utils.castView(view, R.id.ivTranslateC, "field 'ivTranslateC'", ImageView.class);
    viewTranslateC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTranslateC(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbD, "field 'rbD' and method 'clickRbD'");
    target.rbD = Utils.castView(view, R.id.rbD, "field 'rbD'", RadioButton.class);
    viewRbD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRbD(v);
      }
    });
    target.wvAnswerD = Utils.findRequiredViewAsType(source, R.id.wvAnswerD, "field 'wvAnswerD'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ivTranslateD, "field 'ivTranslateD' and method 'clickTranslateD'");
    target.ivTranslateD = Utils.castView(view, R.id.ivTranslateD, "field 'ivTranslateD'", ImageView.class);
    viewTranslateD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTranslateD(v);
      }
    });
    // adViewContainer is bound only as a field. The activity decides what goes into it.
    target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", RelativeLayout.class);

    // The navigation and check buttons are bound only for their click methods. The activity has no
    // field for them, so only the debounced listener and the view field below refer to them.
    view = Utils.findRequiredView(source, R.id.previous, "method 'clickPrevious'");
    viewPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPrevious(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.next, "method 'clickNext'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNext(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.check_result, "method 'clickCheckResult'");
    viewCheckResult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCheckResult(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestGrammarDetailActivity target = this.target;
    // A second call, or a call after the fields are cleared, fails here instead of throwing a
    // NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are. If a field assignment below throws, the binding
    // still counts as unbound.
    this.target = null;

    // Nulling the activity's view fields stops it from holding the view tree once unbound. Code
    // that uses these fields after unbind sees null.
    target.toolbar = null;
    target.wvQuestion = null;
    target.ivTranslateQuestion = null;
    target.rbA = null;
    target.wvAnswerA = null;
    target.ivTranslateA = null;
    target.rbB = null;
    target.wvAnswerB = null;
    target.ivTranslateB = null;
    target.rbC = null;
    target.wvAnswerC = null;
    target.ivTranslateC = null;
    target.rbD = null;
    target.wvAnswerD = null;
    target.ivTranslateD = null;
    target.adViewContainer = null;

    // Removing each listener drops the listener's reference to the activity, which the view would
    // otherwise keep. Each view field is nulled after its listener is cleared.
    viewTranslateQuestion.setOnClickListener(null);
    viewTranslateQuestion = null;
    viewRbA.setOnClickListener(null);
    viewRbA = null;
    viewPrevious.setOnClickListener(null);
    viewPrevious = null;
    viewTranslateA.setOnClickListener(null);
    viewTranslateA = null;
    viewRbB.setOnClickListener(null);
    viewRbB = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewTranslateB.setOnClickListener(null);
    viewTranslateB = null;
    viewRbC.setOnClickListener(null);
    viewRbC = null;
    viewCheckResult.setOnClickListener(null);
    viewCheckResult = null;
    viewTranslateC.setOnClickListener(null);
    viewTranslateC = null;
    viewRbD.setOnClickListener(null);
    viewRbD = null;
    viewTranslateD.setOnClickListener(null);
    viewTranslateD = null;
  }
}
