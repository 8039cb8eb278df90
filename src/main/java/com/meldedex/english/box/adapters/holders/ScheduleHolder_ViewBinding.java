/*
 * Assigns the eight fields of a ScheduleHolder from a row view by resource id. Typed fields go
 * through a lookup that also checks the view's class, while the two line fields only need their id
 * to exist. Any failed check throws with the field named in the message.
 */
package com.meldedex.english.box.adapters.holders;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldedex.english.R;
import com.meldedex.english.box.views.shaperipplelibrary.ShapeRipple;

public class ScheduleHolder_ViewBinding implements Unbinder {
	public ScheduleHolder_ViewBinding(ScheduleHolder scheduleHolder, View source) {
		scheduleHolder.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
		scheduleHolder.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", ImageView.class);
		scheduleHolder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		scheduleHolder.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
		// Only presence is checked here, with no class check, which matches the plain View type of
		// lineTop and lineBottom.
		scheduleHolder.lineTop = Utils.findRequiredView(source, R.id.lineTop, "field 'lineTop'");
		scheduleHolder.lineBottom = Utils.findRequiredView(source, R.id.lineBottom, "field 'lineBottom'");
		scheduleHolder.btAction = Utils.findRequiredViewAsType(source, R.id.btAction, "field 'btAction'", Button.class);
		scheduleHolder.shapeRipple = Utils.findRequiredViewAsType(source, R.id.shapeRipple, "field 'shapeRipple'", ShapeRipple.class);
	}

	@Override
	public void unbind() {
	}
}
