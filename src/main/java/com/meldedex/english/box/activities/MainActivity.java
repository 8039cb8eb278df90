/*
 * Hosts the app's fragment stack. On creation it starts the mobile ads SDK, sets the layout, may
 * show a rating prompt, installs the root fragment once and initialises the shared ad manager,
 * which it releases on destroy.
 */
package com.meldedex.english.box.activities;

import android.os.Bundle;

import com.google.android.gms.ads.MobileAds;
import com.meldedex.english.R;
import com.meldedex.english.box.fragments.MainFragment;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import unnamed.AdManager;
import unnamed.AppRater;

public class MainActivity extends SupportActivity {

    public AdManager manager;

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Fragment transitions inside this activity use the horizontal animator returned here.
        return new DefaultHorizontalAnimator();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MobileAds.initialize(this);

        setContentView(R.layout.activity_main_box);

        AppRater.init(this);
        AppRater.setCriteria(new AppRater.Criteria(3, 5));
        if (AppRater.shouldShow()) {
            AppRater.showDialog(this);
        }

        // On recreation the fragment manager restores MainFragment itself, and loading it again
        // would stack a duplicate root.
        if (findFragment(MainFragment.class) == null) {
            loadRootFragment(R.id.fl_container, MainFragment.newInstance());
        }


        manager = AdManager.getInstance();
        manager.init(getApplicationContext());

    }

    @Override public void onDestroy() {

        // Released before super.onDestroy, with the same application context that was passed to
        // init.
        manager.release(getApplicationContext());

        super.onDestroy();
    }
}
