/*
 * Assigns all six widget fields of a FlashCardHolder from the row view by resource id, in the
 * order the fields are declared. Each lookup checks both presence and class and throws with the
 * field named in the message, so a layout lacking one of these ids fails as soon as a holder is
 * created.
 */
package com.meldedex.english.box.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldedex.english.R;

public class FlashCardHolder_ViewBinding implements Unbinder {
	public FlashCardHolder_ViewBinding(FlashCardHolder flashCardHolder, View source) {
		flashCardHolder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		flashCardHolder.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
		// The view must be an AppCompatRatingBar; a plain RatingBar at this id fails the class
		// check.
		flashCardHolder.arbRating = Utils.findRequiredViewAsType(source, R.id.arbRating, "field 'arbRating'", AppCompatRatingBar.class);
		flashCardHolder.ivRead = Utils.findRequiredViewAsType(source, R.id.ivRead, "field 'ivRead'", ImageView.class);
		flashCardHolder.ivCompare = Utils.findRequiredViewAsType(source, R.id.ivCompare, "field 'ivCompare'", ImageView.class);
		flashCardHolder.ivSpeak = Utils.findRequiredViewAsType(source, R.id.ivSpeak, "field 'ivSpeak'", ImageView.class);
	}

	@Override
	public void unbind() {
	}
}
