/*
 * Binds TestGrammarActivity's toolbar and recycler list by id in the constructor and clears both
 * fields in unbind.
 */
package com.meldedex.english.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldedex.english.R;

public class TestGrammarActivity_ViewBinding implements Unbinder {
  public TestGrammarActivity target;

  public TestGrammarActivity_ViewBinding(TestGrammarActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvTest = Utils.findRequiredViewAsType(source, R.id.rvTest, "field 'rvTest'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TestGrammarActivity target = this.target;
    // Because this.target is cleared next, a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvTest = null;
  }
}
