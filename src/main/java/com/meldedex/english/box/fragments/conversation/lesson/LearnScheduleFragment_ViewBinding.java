package com.meldedex.english.box.fragments.conversation.lesson;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/**
 * Assigns the target's views from the inflated layout; each id must exist there with the given
 * type.
 */
public class LearnScheduleFragment_ViewBinding implements Unbinder {

    public LearnScheduleFragment_ViewBinding(LearnScheduleFragment target, View source)  {
        target.rvStep = ViewFinder.findRequiredViewAsType(source, R.id.rvStep, "field 'rvStep'", RecyclerView.class);
        target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.adViewContainer = ViewFinder.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", RelativeLayout.class);
        target.admobBanner = ViewFinder.findRequiredViewAsType(source, R.id.adView, "field 'admobBanner'", AdView.class);
        target.rlAds = ViewFinder.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
        View view;
        // ivBack has no field on the target, only a click handler, so the view is kept here.
        view = ViewFinder.findRequiredView(source, R.id.ivBack, "method 'clickBack'");
        ivBackView = view;
        view.setOnClickListener(new ViewClickListener() {

            @Override
            public void doClick(View v) {
                target.clickBack();
            }
        });
    }

    /**
     * Leaves the bound fields and the click listener as they are.
     */
    @Override
    public void unbind ()  {
    }
    private View ivBackView;
}
