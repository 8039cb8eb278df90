/*
 * Connects LearnScheduleFragment's fields to views in the inflated layout and routes taps on
 * ivBack to clickBack. Each required lookup throws when its id is absent or of another type,
 * naming the field or method in the quoted text.
 */
package com.meldedex.english.box.fragments.conversation.lesson;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;

public class LearnScheduleFragment_ViewBinding implements Unbinder {

    public LearnScheduleFragment_ViewBinding(LearnScheduleFragment target, View source)  {
        target.rvStep = Utils.findRequiredViewAsType(source, R.id.rvStep, "field 'rvStep'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", RelativeLayout.class);
        target.admobBanner = Utils.findRequiredViewAsType(source, R.id.adView, "field 'admobBanner'", AdView.class);
        target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBack'");
        ivBackView = view;
        // The debouncing listener drops a tap that arrives before an earlier click has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.clickBack();
            }
        });
    }

    /**
     * Clears nothing: the fields and the back listener stay set after unbind.
     */
    @Override
    public void unbind ()  {
    }
    private View ivBackView;
}
