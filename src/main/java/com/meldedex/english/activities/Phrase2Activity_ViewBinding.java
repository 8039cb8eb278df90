/*
 * ButterKnife binder for Phrase2Activity: it fills the toolbar, list, AdMob banner and rlGame
 * fields from the inflated layout and nulls them again in unbind.
 */
package com.meldedex.english.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;

public class Phrase2Activity_ViewBinding implements Unbinder {
    public Phrase2Activity target;

    /**
     * Every lookup is required: a missing id or a view of another type throws, with the field
     * named in the message.
     */
    public Phrase2Activity_ViewBinding(Phrase2Activity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvPhrases = Utils.findRequiredViewAsType(source, R.id.rvPhrases, "field 'rvPhrases'", RecyclerView.class);
        target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
        target.rlGame = Utils.findRequiredViewAsType(source, R.id.rlGame, "field 'rlGame'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        Phrase2Activity target = this.target;
        // Rejects a second unbind, because the first one nulls target before clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rvPhrases = null;
        target.mAdView = null;
        target.rlGame = null;
    }
}
