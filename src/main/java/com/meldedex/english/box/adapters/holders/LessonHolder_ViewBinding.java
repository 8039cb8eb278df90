package com.meldedex.english.box.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldedex.english.R;
import com.meldedex.english.box.views.progressview.ColorfulRingProgressView;

import unnamed.ViewFinder;

public class LessonHolder_ViewBinding implements Unbinder {
	public LessonHolder_ViewBinding(LessonHolder lessonHolder, View source) {
		lessonHolder.tvName = ViewFinder.findRequiredView(source, R.id.tvName, "field 'tvName'", TextView.class);
		lessonHolder.tvDesc = ViewFinder.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
		// The custom ring view class is passed here, so changing the field's type means changing
		// this line too.
		lessonHolder.pvProgress = ViewFinder.findRequiredView(source, R.id.pvProgress, "field 'pvProgress'", ColorfulRingProgressView.class);
		lessonHolder.ivPlay = ViewFinder.findRequiredView(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
		lessonHolder.rlPlay = ViewFinder.findRequiredView(source, R.id.rlPlay, "field 'rlPlay'", RelativeLayout.class);
		lessonHolder.pbLoading = ViewFinder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
		lessonHolder.ivChevron = ViewFinder.findRequiredView(source, R.id.ivChevron, "field 'ivChevron'", ImageView.class);
	}

	/**
	 * The fields stay set after unbind.
	 */
	@Override
	public void unbind() {
	}
}
