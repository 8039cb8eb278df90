/*
 * Fills all seven fields of a LessonHolder from a row view by resource id, checking each view
 * against the class its field declares. A missing id or a view of another class throws an
 * exception that names the field, so errors in the lesson row layout appear when the holder is
 * created rather than at first use.
 */
package com.meldedex.english.box.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldedex.english.R;
import com.meldedex.english.box.views.progressview.ColorfulRingProgressView;

public class LessonHolder_ViewBinding implements Unbinder {
	public LessonHolder_ViewBinding(LessonHolder lessonHolder, View source) {
		lessonHolder.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
		lessonHolder.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
		// The check is against the project's own ColorfulRingProgressView class, so a layout using
		// any other ring view fails here.
		lessonHolder.pvProgress = Utils.findRequiredViewAsType(source, R.id.pvProgress, "field 'pvProgress'", ColorfulRingProgressView.class);
		lessonHolder.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
		lessonHolder.rlPlay = Utils.findRequiredViewAsType(source, R.id.rlPlay, "field 'rlPlay'", RelativeLayout.class);
		lessonHolder.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
		lessonHolder.ivChevron = Utils.findRequiredViewAsType(source, R.id.ivChevron, "field 'ivChevron'", ImageView.class);
	}

	@Override
	public void unbind() {
	}
}
