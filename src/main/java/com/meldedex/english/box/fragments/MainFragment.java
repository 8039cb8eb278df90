/*
 * Hosts the app's two tabs, home and settings, under a bottom bar, shows banner and interstitial
 * ads, and opens fragments on request through the EventBus. onCreate registers for events,
 * onCreateView binds the views, builds the tabs and starts loading ads, and onActivityCreated
 * fills mFragments, either with new instances or with the restored ones. startBrotherFragment
 * stores the requested fragment in currentFragment, which the interstitial dismissal listeners
 * share, so a fragment held back behind an ad is started once that ad closes. EventBus
 * registration lasts from onCreate to onDestroy.
 */
package com.meldedex.english.box.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.meldedex.english.R;
import com.meldedex.english.box.fragments.home.HomeFragment;
import com.meldedex.english.box.fragments.settings.SettingsFragment;
import com.meldedex.english.box.views.bottombar.BottomBar;
import com.meldedex.english.box.views.bottombar.BottomBarTab;

import java.util.Arrays;
import java.util.Random;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseFragment;
import unnamed.OpenFragmentEvent;
import unnamed.LoadingFragment;
import unnamed.Logger;

public class MainFragment extends LoadingFragment {

    @BindView(R.id.adViewContainer)
    public RelativeLayout adViewContainer;

    @BindView(R.id.adView)
    public AdView admobBanner;
    @BindView(R.id.rlAds)
    public RelativeLayout rlAds;

    public com.facebook.ads.AdView facebookBanner;

    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    public InterstitialAd facebookInterstitial;

    /**
     * Indexed by bottom bar tab position, 0 for home and 1 for settings, so this order must match
     * the order of addItem calls in onCreateView.
     */
    public BaseFragment[] mFragments = new BaseFragment[2];
    /**
     * Set only by startBrotherFragment, and read by both interstitial listeners when an ad is
     * dismissed; an ad is shown only from startBrotherFragment after this field is set.
     */
    public BaseFragment currentFragment = null;

    @BindView(R.id.bottomBar)
    public BottomBar mBottomBar;

    /**
     * Takes no parameters, so the arguments Bundle stays empty.
     */
    public static MainFragment newInstance() {
        Bundle arguments = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Each interstitial reloads itself when closed, so the next OpenFragmentEvent can find a
     * loaded ad again. It uses activity, so it runs from onCreateView.
     */
    public final void loadInterstitialAds() {
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
        adMobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        adMobInterstitial.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                adMobInterstitial.loadAd(new AdRequest.Builder().build());
                // Starts the held-back fragment only if it is not already added, so it is never
                // started twice.
                if(!currentFragment.isAdded()) {
                    MainFragment.this.start(currentFragment);
                }
            }
        });
        adMobInterstitial.loadAd(new AdRequest.Builder().build());

        new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("YOUR_TEST_DEVICE_ID"));

        facebookInterstitial = new InterstitialAd(activity, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        facebookInterstitial.setAdListener(new AbstractAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                facebookInterstitial.loadAd();
                if(!currentFragment.isAdded()) {
                    MainFragment.this.start(currentFragment);
                }
            }
        });
        facebookInterstitial.loadAd();
    }

    // Facebook banner first; the AdMob banner is loaded only if it fails.
    public final void loadBannerAds() {
        // INVISIBLE hides the ad area but keeps its space, until one of the banner listeners makes
        // it visible.
        rlAds.setVisibility(View.INVISIBLE);
        // Built here so the Facebook error callback can hand it to the AdMob banner as the
        // fallback request.
        final AdRequest request = new AdRequest.Builder().build();
        facebookBanner = new com.facebook.ads.AdView(activity, "YOUR_FB_BANNER_PLACEMENT_ID", com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adViewContainer.addView(facebookBanner);
        facebookBanner.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                admobBanner.loadAd(request);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                rlAds.setVisibility(View.VISIBLE);
                adViewContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        admobBanner.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                admobBanner.setVisibility(View.VISIBLE);
                rlAds.setVisibility(View.VISIBLE);
            }
        });
        // Loading starts only after both listeners are attached, because the AdMob fallback is
        // started from the Facebook error callback.
        facebookBanner.loadAd();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, view);

        // Tabs get positions in the order they are added: home is 0 and settings is 1, matching
        // mFragments.
        mBottomBar.addItem(new BottomBarTab(activity, R.drawable.ic_home, getString(R.string.home)));
        mBottomBar.addItem(new BottomBarTab(activity, R.drawable.ic_settings, getString(R.string.settings)));
        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }

            @Override
            public void onTabSelected(int position, int prevPosition) {
                // Shows the new tab's fragment and hides the old one; for example, a tap on
                // settings from home passes mFragments[1] to show and mFragments[0] to hide.
                MainFragment.this.showHideFragment(mFragments[position], mFragments[prevPosition]);
            }
        });

        // The ad code uses rlAds, adViewContainer and admobBanner, so it runs only after
        // ButterKnife.bind has bound them.
        loadBannerAds();
        loadInterstitialAds();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Returns the existing HomeFragment when the child fragments were restored, and null on
        // first creation.
        BaseFragment home = findChildFragment(HomeFragment.class);

        if (home == null) {
            mFragments[0] = HomeFragment.newInstance();
            mFragments[1] = SettingsFragment.newInstance();
            // Adds both tab fragments to the container at once and shows index 0, home, first.
            loadMultipleRootFragment(R.id.fl_tab_container, 0, new ISupportFragment[]{mFragments[0], mFragments[1]});
        } else {
            mFragments[0] = home;
            // Reuses the restored instances so that restoring does not add a second copy of each
            // tab.
            mFragments[1] = findChildFragment(SettingsFragment.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    // Sometimes shows an interstitial first; the fragment is then started once the ad is dismissed.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startBrotherFragment(OpenFragmentEvent event) {
        try {
            // Stored before any branch, so whichever path runs, this is the fragment that ends up
            // started.
            currentFragment = event.fragment;

            // Each check makes its own 1-in-6 draw from 0 to 5. If both ads are loaded, Facebook
            // shows with chance 1/6, AdMob with 5/6 × 1/6, and the chance of any ad is 11/36;
            // otherwise the fragment starts at once.
            if (facebookInterstitial.isAdLoaded() && (new Random().nextInt(6) == 1)) {
                facebookInterstitial.show();
            } else if (adMobInterstitial.isLoaded() && (new Random().nextInt(6) == 1)) {
                adMobInterstitial.show();
            } else {
                if(!currentFragment.isAdded()) {
                    start(currentFragment);
                }
            }
        } catch (Exception e) {
            // Any exception is only logged; the requested fragment is then not opened.
            Logger.log(e.toString());
        }
    }
}
