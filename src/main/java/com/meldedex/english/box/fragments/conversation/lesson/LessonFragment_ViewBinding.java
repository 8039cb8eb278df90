/*
 * Connects LessonFragment's fields to views in the inflated layout and attaches the click handlers
 * for next, previous, shuffle, repeat, the play area and back. Each required lookup throws when
 * its id is missing or of another type, naming the field or method in the quoted text. Views that
 * are both fields and click targets are looked up once and then cast, so one lookup serves both
 * roles.
 */
package com.meldedex.english.box.fragments.conversation.lesson;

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

public class LessonFragment_ViewBinding implements Unbinder {

    public LessonFragment_ViewBinding(LessonFragment target, View source)  {
        target.rvLesson = Utils.findRequiredViewAsType(source, R.id.rvLesson, "field 'rvLesson'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View view;
        // findRequiredView plus castView binds ivNext as a field and wires its click to clickNext
        // from the same lookup; ivPrev, ivShuffle and ivRepeat follow the same steps.
        view = Utils.findRequiredView(source, R.id.ivNext, "field 'ivNext' and method 'clickNext'");
        target.ivNext = Utils.castView(view, R.id.ivNext, "field 'ivNext'", ImageView.class);
        ivNextView = view;
        // The debouncing listener drops a tap that comes before an earlier click has been handled,
        // so a quick double press runs clickNext once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.clickNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivPrev, "field 'ivPrev' and method 'clickPrev'");
        target.ivPrev = Utils.castView(view, R.id.ivPrev, "field 'ivPrev'", ImageView.class);
        ivPrevView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.clickPrev();
            }
        });
        // ivPlay and pbLoading are bound as fields only; taps on the play control reach clickPlay
        // through the rlPlay container below.
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.ivShuffle, "field 'ivShuffle' and method 'clickShuffle'");
        target.ivShuffle = Utils.castView(view, R.id.ivShuffle, "field 'ivShuffle'", ImageView.class);
        ivShuffleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.clickShuffle();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivRepeat, "field 'ivRepeat' and method 'clickRepeat'");
        target.ivRepeat = Utils.castView(view, R.id.ivRepeat, "field 'ivRepeat'", ImageView.class);
        ivRepeatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.clickRepeat();
            }
        });
        target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", RelativeLayout.class);
        target.admobBanner = Utils.findRequiredViewAsType(source, R.id.adView, "field 'admobBanner'", AdView.class);
        target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
        // rlPlay is a click target only and has no field in the fragment.
        view = Utils.findRequiredView(source, R.id.rlPlay, "method 'clickPlay'");
        rlPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.clickPlay();
            }
        });
        // ivBack runs clickBack, which stops playback and then pops the fragment.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBack'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.clickBack();
            }
        });
    }

    /**
     * Clears nothing: the fields and click listeners stay set after unbind.
     */
    @Override
    public void unbind ()  {
    }
    private View rlPlayView;
    private View ivBackView;
    private View ivNextView;
    private View ivPrevView;
    private View ivShuffleView;
    private View ivRepeatView;
}
