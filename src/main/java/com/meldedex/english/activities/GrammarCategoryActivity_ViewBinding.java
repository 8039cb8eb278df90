package com.meldedex.english.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;

import unnamed.ViewFinder;

public class GrammarCategoryActivity_ViewBinding implements Unbinder {
    public GrammarCategoryActivity target;

    public GrammarCategoryActivity_ViewBinding(GrammarCategoryActivity target, View source) {
        this.target = target;

        // The target fields must not be private, since they are assigned directly here.
        target.toolbar = ViewFinder.find(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvCategory = ViewFinder.find(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
        target.mAdView = ViewFinder.find(source, R.id.adView, "field 'mAdView'", AdView.class);
    }

    @Override
    public void unbind() {
        GrammarCategoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rvCategory = null;
        target.mAdView = null;
    }
}
