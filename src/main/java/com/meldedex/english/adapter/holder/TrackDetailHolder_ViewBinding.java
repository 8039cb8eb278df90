/*
 * Assigns the five widget fields of a TrackDetailHolder from a row view by resource id, in one
 * constructor pass. Each lookup throws, naming the field in its message, if the id is missing or
 * the view has a different class.
 */
package com.meldedex.english.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldedex.english.R;

public class TrackDetailHolder_ViewBinding implements Unbinder {
	public TrackDetailHolder_ViewBinding(TrackDetailHolder trackDetailHolder, View source) {
		// In this class each field name matches its id one to one.
		trackDetailHolder.tvPos = Utils.findRequiredViewAsType(source, R.id.tvPos, "field 'tvPos'", TextView.class);
		trackDetailHolder.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
		trackDetailHolder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		trackDetailHolder.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
		trackDetailHolder.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
	}

	@Override
	public void unbind() {
	}
}
