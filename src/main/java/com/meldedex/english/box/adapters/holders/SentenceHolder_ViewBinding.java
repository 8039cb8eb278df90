/*
 * Fills the twelve fields of the box SentenceHolder from a row view by resource id, taking each
 * left field and its right counterpart one after the other. Every lookup checks that the id exists
 * and that the view has the field's class, and otherwise throws an exception naming the field. A
 * row layout missing either side therefore fails as soon as a holder is built.
 */
package com.meldedex.english.box.adapters.holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.meldedex.english.R;

public class SentenceHolder_ViewBinding implements Unbinder {
	public SentenceHolder_ViewBinding(SentenceHolder sentenceHolder, View source) {
		// The two content containers must be LinearLayouts; a different container class at these
		// ids fails the class check.
		sentenceHolder.llContentLeft = Utils.findRequiredViewAsType(source, R.id.llContentLeft, "field 'llContentLeft'", LinearLayout.class);
		sentenceHolder.llContentRight = Utils.findRequiredViewAsType(source, R.id.llContentRight, "field 'llContentRight'", LinearLayout.class);
		sentenceHolder.tvMeanLeft = Utils.findRequiredViewAsType(source, R.id.tvMeanLeft, "field 'tvMeanLeft'", TextView.class);
		sentenceHolder.tvMeanRight = Utils.findRequiredViewAsType(source, R.id.tvMeanRight, "field 'tvMeanRight'", TextView.class);
		// Requires the flexbox library's FlexboxLayout at both flEn ids; a LinearLayout there
		// fails the class check.
		sentenceHolder.flEnLeft = Utils.findRequiredViewAsType(source, R.id.flEnLeft, "field 'flEnLeft'", FlexboxLayout.class);
		sentenceHolder.flEnRight = Utils.findRequiredViewAsType(source, R.id.flEnRight, "field 'flEnRight'", FlexboxLayout.class);
		sentenceHolder.rlEnLeft = Utils.findRequiredViewAsType(source, R.id.rlEnLeft, "field 'rlEnLeft'", RelativeLayout.class);
		sentenceHolder.rlEnRight = Utils.findRequiredViewAsType(source, R.id.rlEnRight, "field 'rlEnRight'", RelativeLayout.class);
		sentenceHolder.tvPersonLeft = Utils.findRequiredViewAsType(source, R.id.tvPersonLeft, "field 'tvPersonLeft'", TextView.class);
		sentenceHolder.tvPersonRight = Utils.findRequiredViewAsType(source, R.id.tvPersonRight, "field 'tvPersonRight'", TextView.class);
		// The card views are checked against the androidx CardView class, so the layout must use
		// that type at cvLeft and cvRight.
		sentenceHolder.cvLeft = Utils.findRequiredViewAsType(source, R.id.cvLeft, "field 'cvLeft'", CardView.class);
		sentenceHolder.cvRight = Utils.findRequiredViewAsType(source, R.id.cvRight, "field 'cvRight'", CardView.class);
	}

	@Override
	public void unbind() {
	}
}
