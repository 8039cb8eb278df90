/*
 * ButterKnife binder for PhraseCategoryActivity: it resolves the toolbar, category list and AdMob
 * banner from the layout and clears them in unbind.
 */
package com.meldedex.english.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;

public class PhraseCategoryActivity_ViewBinding implements Unbinder {
    public PhraseCategoryActivity target;

    /**
     * Each required lookup throws, naming the field, if its id is missing or the view has another
     * type.
     */
    public PhraseCategoryActivity_ViewBinding(PhraseCategoryActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
        target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    }

    @Override
    public void unbind() {
        PhraseCategoryActivity target = this.target;
        // A repeated unbind is rejected here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rvCategory = null;
        target.mAdView = null;
    }
}
