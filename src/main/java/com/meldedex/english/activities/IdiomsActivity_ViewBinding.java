/*
 * Connects IdiomsActivity's toolbar, phrase list and banner fields to views from the inflated
 * layout, and sets them back to null on unbind. ButterKnife.bind(this) in IdiomsActivity creates
 * this binder.
 */
package com.meldedex.english.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;

public class IdiomsActivity_ViewBinding implements Unbinder {
    public IdiomsActivity target;

    public IdiomsActivity_ViewBinding(IdiomsActivity target, View source) {
        this.target = target;

        // Throws, naming the field, if the layout lacks this id or the view is of another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvPhrases = Utils.findRequiredViewAsType(source, R.id.rvPhrases, "field 'rvPhrases'", RecyclerView.class);
        target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    }

    @Override
    public void unbind() {
        IdiomsActivity target = this.target;
        // A second unbind throws because target is cleared before the view fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rvPhrases = null;
        target.mAdView = null;
    }
}
