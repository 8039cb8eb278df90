/*
 * Assigns a CategoryHolder's name and description fields from the row view by id. Either lookup
 * throws, naming the field, if its id is missing or its view is not a TextView.
 */
package com.meldedex.english.box.adapters.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldedex.english.R;

public class CategoryHolder_ViewBinding implements Unbinder {
	public CategoryHolder_ViewBinding(CategoryHolder categoryHolder, View source) {
		categoryHolder.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
		categoryHolder.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
	}

	@Override
	public void unbind() {
	}
}
