/*
 * Connects TestConversationFragment to its inflated layout. The constructor looks up each view by
 * id, assigns it to the matching fragment field and attaches click listeners that call the
 * fragment's click methods. ButterKnife.bind in the fragment's onCreateView finds this class by
 * its name and runs the constructor, so every id used here must exist in that layout. unbind has
 * an empty body.
 */
package com.meldedex.english.box.fragments.conversation.lesson.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;

public class TestConversationFragment_ViewBinding implements Unbinder {
    /**
     * Views that received click listeners are kept in these fields.
     */
    public View ivSoundView;
    public View cvAView;
    public View cvBView;
    public View cvCView;
    public View cvDView;
    public View ivBackView;

    /**
     * findRequiredView and findRequiredViewAsType throw when an id is missing or the view has
     * another type, with the quoted field or method name in the message, so a layout change shows
     * up at bind time.
     */
    public TestConversationFragment_ViewBinding(TestConversationFragment target, View source) {
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.pbLearning = Utils.findRequiredViewAsType(source, R.id.proLearning, "field 'pbLearning'", ProgressBar.class);
        target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tvPercent, "field 'tvPercent'", TextView.class);
        // ivSound is both a field and the target of clickSound, so it is found as a plain View,
        // cast for the field and then given the listener.
        View view = Utils.findRequiredView(source, R.id.ivSound, "field 'ivSound' and method 'clickSound'");
        target.ivSound = Utils.castView(view, R.id.ivSound, "field 'ivSound'", ImageView.class);
        ivSoundView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has
        // handled the first, so a fast double tap reaches the fragment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSound();
            }
        });
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
        target.tvA = Utils.findRequiredViewAsType(source, R.id.tvA, "field 'tvA'", TextView.class);
        target.tvB = Utils.findRequiredViewAsType(source, R.id.tvB, "field 'tvB'", TextView.class);
        target.tvC = Utils.findRequiredViewAsType(source, R.id.tvC, "field 'tvC'", TextView.class);
        target.tvD = Utils.findRequiredViewAsType(source, R.id.tvD, "field 'tvD'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.cvA, "field 'cvA' and method 'clickA'");
        target.cvA = Utils.castView(view2, R.id.cvA, "field 'cvA'", CardView.class);
        cvAView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickA();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.cvB, "field 'cvB' and method 'clickB'");
        target.cvB = Utils.castView(view3, R.id.cvB, "field 'cvB'", CardView.class);
        cvBView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickB();
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.cvC, "field 'cvC' and method 'clickC'");
        target.cvC = Utils.castView(view4, R.id.cvC, "field 'cvC'", CardView.class);
        cvCView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickC();
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.cvD, "field 'cvD' and method 'clickD'");
        target.cvD = Utils.castView(view5, R.id.cvD, "field 'cvD'", CardView.class);
        cvDView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickD();
            }
        });
        target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", RelativeLayout.class);
        target.admobBanner = Utils.findRequiredViewAsType(source, R.id.adView, "field 'admobBanner'", AdView.class);
        target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
        // The back button has no field; it only forwards clicks to clickBack.
        View view6 = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBack'");
        ivBackView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
