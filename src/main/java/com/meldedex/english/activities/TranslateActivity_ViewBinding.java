/*
 * Wires TranslateActivity's view fields and click handlers to views found by id under the given
 * root, and undoes this in unbind. Seven clickable views get a DebouncingOnClickListener that
 * forwards to the matching activity method. Each of those views is also kept in a field of this
 * class so unbind can detach its listener. Every lookup is required, so a missing id fails at bind
 * time with the quoted field or method name in the message.
 */
package com.meldedex.english.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;

public class TranslateActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; while it is non-null the bindings are live.
     */
    public TranslateActivity target;

    public View viewReadSource;
    public View viewReadTarget;
    public View viewEnVi;
    public View viewViEn;
    public View viewRemoveListen;
    public View viewCopy;
    public View viewInstallTranslator;

    public TranslateActivity_ViewBinding(TranslateActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etSource = Utils.findRequiredViewAsType(source, R.id.etSource, "field 'etSource'", EditText.class);
        // Looked up once as a plain View, so the same instance serves both the typed field and the
        // click listener.
        View view0 = Utils.findRequiredView(source, R.id.ivReadSource, "field 'ivReadSource' and method 'readSource'");
        target.ivReadSource = Utils.castView(view0, R.id.ivReadSource, "field 'ivReadSource'", ImageView.class);
        viewReadSource = view0;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
        // call readSource twice.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.readSource(clickedView);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.ivReadTarget, "field 'ivReadTarget' and method 'readTarget'");
        target.ivReadTarget = Utils.castView(view1, R.id.ivReadTarget, "field 'ivReadTarget'", ImageView.class);
        viewReadTarget = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.readTarget(clickedView);
            }
        });
        // The direction buttons forward to clickEnVi and clickViEn, which set enToVi and may start
        // a translation.
        View view2 = Utils.findRequiredView(source, R.id.btEnVi, "field 'btEnVi' and method 'clickEnVi'");
        target.btEnVi = Utils.castView(view2, R.id.btEnVi, "field 'btEnVi'", Button.class);
        viewEnVi = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickEnVi(clickedView);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.btViEn, "field 'btViEn' and method 'clickViEn'");
        target.btViEn = Utils.castView(view3, R.id.btViEn, "field 'btViEn'", Button.class);
        viewViEn = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickViEn(clickedView);
            }
        });
        target.etTarget = Utils.findRequiredViewAsType(source, R.id.etTarget, "field 'etTarget'", EditText.class);
        // Routes to clickRemoveListen, which either starts speech input or clears the source text.
        View view4 = Utils.findRequiredView(source, R.id.ivRemoveListen, "field 'ivRemoveListen' and method 'clickRemoveListen'");
        target.ivRemoveListen = Utils.castView(view4, R.id.ivRemoveListen, "field 'ivRemoveListen'", ImageView.class);
        viewRemoveListen = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickRemoveListen(clickedView);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.ivCopy, "field 'ivCopy' and method 'clickCopy'");
        target.ivCopy = Utils.castView(view5, R.id.ivCopy, "field 'ivCopy'", ImageView.class);
        viewCopy = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickCopy(clickedView);
            }
        });
        target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
        target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", RelativeLayout.class);

        // Bound only for its click method: no activity field holds this view, so only
        // viewInstallTranslator refers to it here.
        View view6 = Utils.findRequiredView(source, R.id.rlInstallTranslator, "method 'installTranslator'");
        viewInstallTranslator = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.installTranslator(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        TranslateActivity target = this.target;
        // Calling unbind twice fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etSource = null;
        target.ivReadSource = null;
        target.ivReadTarget = null;
        target.btEnVi = null;
        target.btViEn = null;
        target.etTarget = null;
        target.ivRemoveListen = null;
        target.ivCopy = null;
        target.mAdView = null;
        target.adViewContainer = null;

        // Removing the listeners keeps these views from holding references back to the activity
        // through the captured target. This step needs the view fields, which are nulled only
        // after each listener is removed.
        viewReadSource.setOnClickListener(null);
        viewReadSource = null;
        viewReadTarget.setOnClickListener(null);
        viewReadTarget = null;
        viewEnVi.setOnClickListener(null);
        viewEnVi = null;
        viewViEn.setOnClickListener(null);
        viewViEn = null;
        viewRemoveListen.setOnClickListener(null);
        viewRemoveListen = null;
        viewCopy.setOnClickListener(null);
        viewCopy = null;
        viewInstallTranslator.setOnClickListener(null);
        viewInstallTranslator = null;
    }
}
