/*
 * Binds YouglishActivity's toolbar, web view and Google banner view from the inflated layout by
 * id. unbind sets those fields back to null.
 */
package com.meldedex.english.activities;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;

public class YouglishActivity_ViewBinding implements Unbinder {
    private YouglishActivity target;

    @UiThread
    public YouglishActivity_ViewBinding(YouglishActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing or the view is of another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YouglishActivity target = this.target;
        // This may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.webView = null;
        target.mAdView = null;
    }
}
