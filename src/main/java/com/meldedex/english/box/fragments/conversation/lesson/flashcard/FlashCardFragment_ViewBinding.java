/*
 * Binds the fragment's view fields from the inflated layout by ID and wires the back icon to
 * clickBack. Each lookup names the field or method it serves, and Butter Knife uses that name in
 * the error it raises when a required view is missing or has the wrong type.
 */
package com.meldedex.english.box.fragments.conversation.lesson.flashcard;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;
import com.meldedex.english.box.views.slider.IndicatorView.PageIndicatorView;

public class FlashCardFragment_ViewBinding implements Unbinder {
    /**
     * Holds the back icon view that the click listener is attached to.
     */
    public View backView;

    public FlashCardFragment_ViewBinding(final FlashCardFragment target, View source) {
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rvFlashCard = Utils.findRequiredViewAsType(source, R.id.rvFlashCard, "field 'rvFlashCard'", RecyclerView.class);
        target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pagerIndicator'", PageIndicatorView.class);
        target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", RelativeLayout.class);
        target.admobBanner = Utils.findRequiredViewAsType(source, R.id.adView, "field 'admobBanner'", AdView.class);
        target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
        backView = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBack'");
        // Butter Knife's debouncing listener drops clicks that arrive in quick succession, so
        // rapid taps do not pop the fragment twice.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack();
            }
        });
    }

    @Override
    public void unbind() {

    }
}
