/*
 * Connects SentenceFragment to its inflated layout. The constructor finds each required view by
 * id, casts it and stores it in the fragment's fields. It also wires the play, speed, display and
 * back views to the fragment's click methods through debouncing listeners. unbind reverses both
 * steps, clearing the fields and detaching the listeners so the fragment no longer holds the
 * views.
 */
package com.meldedex.english.box.fragments.conversation.lesson.sentence;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;
import com.meldedex.english.box.views.progressview.ColorfulRingProgressView;

public class SentenceFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private SentenceFragment target;

    /**
     * These four views are kept only so unbind can detach their click listeners. The back view has
     * no field on the fragment, so this is its only reference.
     */
    public View rlPlayView;
    public View tvSpeedView;
    public View tvDisplayView;
    public View ivBackView;

    public SentenceFragment_ViewBinding(final SentenceFragment target, View source) {
        this.target = target;

        target.rvSentence = Utils.findRequiredViewAsType(source, R.id.rvSentence, "field 'rvSentence'", RecyclerView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);

        // A view that has both a field and a click method is looked up once and then cast. The
        // description names both uses, so an error for a missing id reports both.
        View view = Utils.findRequiredView(source, R.id.rlPlay, "field 'rlPlay' and method 'clickPlay'");
        target.rlPlay = Utils.castView(view, R.id.rlPlay, "field 'rlPlay'", RelativeLayout.class);
        rlPlayView = view;
        // Rapid repeated taps are debounced before the click is forwarded to clickPlay.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPlay();
            }
        });

        target.pvProgress = Utils.findRequiredViewAsType(source, R.id.pvProgress, "field 'pvProgress'", ColorfulRingProgressView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'pbProgress'", ProgressBar.class);

        view = Utils.findRequiredView(source, R.id.tvSpeed, "field 'tvSpeed' and method 'clickSpeed'");
        target.tvSpeed = Utils.castView(view, R.id.tvSpeed, "field 'tvSpeed'", TextView.class);
        tvSpeedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSpeed();
            }
        });

        view = Utils.findRequiredView(source, R.id.tvDisplay, "field 'tvDisplay' and method 'clickDisplay'");
        target.tvDisplay = Utils.castView(view, R.id.tvDisplay, "field 'tvDisplay'", TextView.class);
        tvDisplayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDisplay();
            }
        });

        target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", RelativeLayout.class);
        // The field name admobBanner differs from the id adView, and the description string names
        // the field.
        target.admobBanner = Utils.findRequiredViewAsType(source, R.id.adView, "field 'admobBanner'", AdView.class);
        target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);

        // Only the click is bound for this view.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBack'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack();
            }
        });
    }

    @Override
    public void unbind() {
        SentenceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSentence = null;
        target.tvName = null;
        target.tvDesc = null;
        target.tvTitle = null;
        target.ivPlay = null;
        target.pbLoading = null;
        target.rlPlay = null;
        target.pvProgress = null;
        target.pbProgress = null;
        target.tvSpeed = null;
        target.tvDisplay = null;
        target.adViewContainer = null;
        target.admobBanner = null;
        target.rlAds = null;

        rlPlayView.setOnClickListener(null);
        rlPlayView = null;
        tvSpeedView.setOnClickListener(null);
        tvSpeedView = null;
        tvDisplayView.setOnClickListener(null);
        tvDisplayView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
