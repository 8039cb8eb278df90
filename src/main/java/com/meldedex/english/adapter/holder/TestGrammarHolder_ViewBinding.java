package com.meldedex.english.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldedex.english.R;

import unnamed.ViewFinder;

/**
 * Assigns the three TestGrammarHolder views from source. The quoted names must follow the holder's
 * field names.
 */
public class TestGrammarHolder_ViewBinding implements Unbinder {
	public TestGrammarHolder_ViewBinding(TestGrammarHolder testGrammarHolder, View source) {
		testGrammarHolder.tvPosition = ViewFinder.findRequiredView(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
		testGrammarHolder.tvTitle = ViewFinder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		testGrammarHolder.ivOption = ViewFinder.findRequiredView(source, R.id.option, "field 'ivOption'", ImageView.class);
	}

	/**
	 * The fields stay set after unbind.
	 */
	@Override
	public void unbind() {
	}
}
