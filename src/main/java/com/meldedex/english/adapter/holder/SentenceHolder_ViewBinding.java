/*
 * Wires a holder's widget fields to views found in an inflated row by resource id. The constructor
 * assigns all eleven fields in one pass. Each lookup throws an exception naming the field if the
 * id is absent or the view is not of the requested class, so a layout mismatch surfaces when the
 * holder is built rather than as a later null.
 */
package com.meldedex.english.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldedex.english.R;

public class SentenceHolder_ViewBinding implements Unbinder {
	public SentenceHolder_ViewBinding(SentenceHolder sentenceHolder, View source) {
		sentenceHolder.ivRead = Utils.findRequiredViewAsType(source, R.id.ivRead, "field 'ivRead'", ImageView.class);
		sentenceHolder.ivSpeak = Utils.findRequiredViewAsType(source, R.id.ivSpeak, "field 'ivSpeak'", ImageView.class);
		sentenceHolder.tvEn = Utils.findRequiredViewAsType(source, R.id.tvEn, "field 'tvEn'", TextView.class);
		sentenceHolder.tvVi = Utils.findRequiredViewAsType(source, R.id.tvVi, "field 'tvVi'", TextView.class);
		sentenceHolder.ivFavorite = Utils.findRequiredViewAsType(source, R.id.ivFavorite, "field 'ivFavorite'", ImageView.class);
		// The five star fields take ids spelled img_star1 to img_star5, not ivStar1 to ivStar5, so
		// renaming either side must keep this pairing.
		sentenceHolder.ivStar1 = Utils.findRequiredViewAsType(source, R.id.img_star1, "field 'ivStar1'", ImageView.class);
		sentenceHolder.ivStar2 = Utils.findRequiredViewAsType(source, R.id.img_star2, "field 'ivStar2'", ImageView.class);
		sentenceHolder.ivStar3 = Utils.findRequiredViewAsType(source, R.id.img_star3, "field 'ivStar3'", ImageView.class);
		sentenceHolder.ivStar4 = Utils.findRequiredViewAsType(source, R.id.img_star4, "field 'ivStar4'", ImageView.class);
		sentenceHolder.ivStar5 = Utils.findRequiredViewAsType(source, R.id.img_star5, "field 'ivStar5'", ImageView.class);
		sentenceHolder.llRate = Utils.findRequiredViewAsType(source, R.id.llRate, "field 'llRate'", LinearLayout.class);
	}

	@Override
	public void unbind() {
	}
}
