/*
 * Fills a TipEnglishHolder's three widget fields from a row view by resource id. A missing id or a
 * view of another class throws here, naming the field, instead of leaving a null.
 */
package com.meldedex.english.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldedex.english.R;

public class TipEnglishHolder_ViewBinding implements Unbinder {
	public TipEnglishHolder_ViewBinding(TipEnglishHolder tipEnglishHolder, View source) {
		tipEnglishHolder.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
		tipEnglishHolder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		// The ivOption field is looked up under the id option, not ivOption.
		tipEnglishHolder.ivOption = Utils.findRequiredViewAsType(source, R.id.option, "field 'ivOption'", ImageView.class);
	}

	@Override
	public void unbind() {
	}
}
