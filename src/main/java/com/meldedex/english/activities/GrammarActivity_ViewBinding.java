/*
 * Binds GrammarActivity's toolbar, WebView, AdMob view and ad container to their layout views.
 * ButterKnife.bind in the activity finds this class by its name, and each lookup fails if its view
 * is missing or of another type.
 */
package com.meldedex.english.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;

public class GrammarActivity_ViewBinding implements Unbinder {
    public GrammarActivity target;

    public GrammarActivity_ViewBinding(GrammarActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.wvGrammar = Utils.findRequiredViewAsType(source, R.id.wvGrammar, "field 'wvGrammar'", WebView.class);
        target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
        target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GrammarActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
        target.wvGrammar = null;
        target.mAdView = null;
        target.adViewContainer = null;
    }
}
