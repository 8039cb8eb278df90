package com.meldedex.english.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldedex.english.R;

import unnamed.ViewFinder;

public class TrackDetailHolder_ViewBinding implements Unbinder {
	public TrackDetailHolder_ViewBinding(TrackDetailHolder trackDetailHolder, View source) {
		trackDetailHolder.tvPos = ViewFinder.findRequiredView(source, R.id.tvPos, "field 'tvPos'", TextView.class);
		trackDetailHolder.ivIcon = ViewFinder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
		trackDetailHolder.tvTitle = ViewFinder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		trackDetailHolder.tvDesc = ViewFinder.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
		trackDetailHolder.ivCheck = ViewFinder.findRequiredView(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
	}

	/**
	 * The fields are left as bound.
	 */
	@Override
	public void unbind() {
	}
}
