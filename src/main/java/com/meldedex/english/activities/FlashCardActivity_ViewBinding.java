/*
 * Binds FlashCardActivity's pager, toolbar and banner ad view to their layout views.
 * ButterKnife.bind in the activity finds this class by its name, and the constructor fails if any
 * of the three views is missing or of another type.
 */
package com.meldedex.english.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;

public class FlashCardActivity_ViewBinding implements Unbinder {
    public FlashCardActivity target;

    public FlashCardActivity_ViewBinding(FlashCardActivity target, View source) {
        this.target = target;
        target.flashCardPager = Utils.findRequiredViewAsType(source, R.id.flashcardPager, "field 'flashCardPager'", ViewPager.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    }

    @Override
    public void unbind() {
        FlashCardActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.flashCardPager = null;
        target.toolbar = null;
        target.mAdView = null;
    }
}
