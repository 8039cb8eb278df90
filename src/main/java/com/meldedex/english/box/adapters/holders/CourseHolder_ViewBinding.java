/*
 * Fills a CourseHolder's three fields from a row view by resource id in one pass. The background
 * must be a RelativeLayout and the other two TextViews; a missing id or a view of another class
 * throws an exception naming the field.
 */
package com.meldedex.english.box.adapters.holders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldedex.english.R;

public class CourseHolder_ViewBinding implements Unbinder {
	public CourseHolder_ViewBinding(CourseHolder courseHolder, View source) {
		courseHolder.rlBg = Utils.findRequiredViewAsType(source, R.id.rlBg, "field 'rlBg'", RelativeLayout.class);
		courseHolder.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
		courseHolder.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
	}

	@Override
	public void unbind() {
	}
}
