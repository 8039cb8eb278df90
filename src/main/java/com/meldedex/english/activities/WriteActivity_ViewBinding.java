/*
 * Connects WriteActivity's annotated view fields and click methods to the inflated layout. The
 * constructor looks up each view by id and assigns it, then wraps the four click handlers in
 * debouncing listeners. It keeps the clickable views so that unbind can detach them. unbind
 * reverses this once and drops the activity reference.
 */
package com.meldedex.english.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;
import com.meldedex.english.view.FlowLayout;

public class WriteActivity_ViewBinding implements Unbinder {
    private WriteActivity target;

    private View viewClose;
    private View viewSkip;
    private View viewIdea;
    private View viewRead;

    @UiThread
    public WriteActivity_ViewBinding(final WriteActivity target, View source) {
        this.target = target;

        View view;
        // These are required lookups: a missing id or a view of another type fails with an
        // exception that names the field. The layout must therefore contain all these views.
        target.pbScore = Utils.findRequiredViewAsType(source, R.id.pbScore, "field 'pbScore'", ProgressBar.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
        target.flAnswer = Utils.findRequiredViewAsType(source, R.id.flAnswer, "field 'flAnswer'", FlowLayout.class);
        target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
        target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ivRead, "method 'clickRead'");
        viewRead = view;
        // The debouncing listener ignores a click that comes right after one it has just handled,
        // so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickRead(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'clickClose'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickClose(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivIdea, "method 'clickIdea'");
        viewIdea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickIdea(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSkip, "method 'clickSkip'");
        viewSkip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSkip(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WriteActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pbScore = null;
        target.tvScore = null;
        target.tvQuestion = null;
        target.tvAnswer = null;
        target.flAnswer = null;
        target.mAdView = null;
        target.adViewContainer = null;

        // Listeners are removed from the stored views so those views no longer hold this binding
        // or the activity.
        viewRead.setOnClickListener(null);
        viewRead = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewIdea.setOnClickListener(null);
        viewIdea = null;
        viewSkip.setOnClickListener(null);
        viewSkip = null;
    }
}
