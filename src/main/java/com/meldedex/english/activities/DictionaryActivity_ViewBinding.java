/*
 * Connects the bound fields and click handlers of DictionaryActivity to the views of its layout.
 * The constructor looks up each required view by id in source, casts it and stores it in the
 * activity. It also attaches debounced click listeners that forward to watchYouglish, speakWord
 * and tvWatchYouglish. The three clickable views are kept here as well, so unbind can detach their
 * listeners after it nulls every bound field.
 */
package com.meldedex.english.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;
import com.wang.avi.AVLoadingIndicatorView;

public class DictionaryActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value here marks the bindings as already released.
     */
    public DictionaryActivity target;

    /**
     * Kept only so that unbind can remove the listener set on this view, and likewise for the two
     * fields below.
     */
    public View ivWatchView;

    public View ivSpeakView;

    public View tvWatchView;

    public DictionaryActivity_ViewBinding(DictionaryActivity target, View source) {
        this.target = target;

        // Each findRequired lookup fails when the id is not found in source, instead of leaving a
        // null field.
        target.rvSuggest = Utils.findRequiredViewAsType(source, R.id.listSuggest, "field 'rvSuggest'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.wvDic = Utils.findRequiredViewAsType(source, R.id.wvDic, "field 'wvDic'", WebView.class);
        target.aviLoading = Utils.findRequiredViewAsType(source, R.id.avi, "field 'aviLoading'", AVLoadingIndicatorView.class);
        // Looked up as a plain View first, so the same reference can be cast into the field and
        // also receive the click listener.
        View view = Utils.findRequiredView(source, R.id.ivWatch, "field 'ivWatch' and method 'watchYouglish'");
        target.ivWatch = Utils.castView(view, R.id.ivWatch, "field 'ivWatch'", ImageView.class);
        ivWatchView = view;
        // The debouncing listener drops a click that arrives right after another one, so a rapid
        // double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.watchYouglish(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivSpeak, "field 'ivSpeak' and method 'speakWord'");
        target.ivSpeak = Utils.castView(view, R.id.ivSpeak, "field 'ivSpeak'", ImageView.class);
        ivSpeakView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.speakWord(p0);
            }
        });
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvWatch, "field 'tvWatch' and method 'tvWatchYouglish'");
        target.tvWatch = Utils.castView(view, R.id.tvWatch, "field 'tvWatch'", TextView.class);
        tvWatchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvWatchYouglish(p0);
            }
        });
        target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    }

    @Override
    public void unbind() {
        DictionaryActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSuggest = null;
        target.toolbar = null;
        target.wvDic = null;
        target.aviLoading = null;
        target.ivWatch = null;
        target.ivSpeak = null;
        target.llContent = null;
        target.tvWatch = null;
        target.mAdView = null;

        // Listeners are detached so the views no longer hold handlers that reach the activity.
        ivWatchView.setOnClickListener((View.OnClickListener) null);
        ivWatchView = null;
        ivSpeakView.setOnClickListener((View.OnClickListener) null);
        ivSpeakView = null;
        tvWatchView.setOnClickListener((View.OnClickListener) null);
        tvWatchView = null;
    }
}
