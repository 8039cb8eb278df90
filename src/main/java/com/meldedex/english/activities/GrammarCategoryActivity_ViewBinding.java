/*
 * Copies the three views the activity's fields need from the inflated layout into those fields,
 * and clears them again on unbind. ButterKnife.bind(this) in GrammarCategoryActivity produces this
 * object.
 */
package com.meldedex.english.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;

public class GrammarCategoryActivity_ViewBinding implements Unbinder {
    public GrammarCategoryActivity target;

    public GrammarCategoryActivity_ViewBinding(GrammarCategoryActivity target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the layout has no view with this id of the
        // expected type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
        target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    }

    @Override
    public void unbind() {
        GrammarCategoryActivity target = this.target;
        // Unbinding may happen once. The target is cleared before the fields, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rvCategory = null;
        target.mAdView = null;
    }
}
