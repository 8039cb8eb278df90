/*
 * Builds the intents behind the Settings buttons and starts each one through open, which logs a
 * failed start instead of throwing. activity comes from LoadingFragment and supplies the package
 * name for the store link.
 */
package com.meldedex.english.box.fragments.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.meldedex.english.R;

import unnamed.LoadingFragment;

/** The Settings tab: share the app, write to its makers, rate it, read the privacy policy. */
public class SettingsFragment extends LoadingFragment {

    /**
     * The arguments are an empty Bundle, and the fragment reads none.
     */
    public static SettingsFragment newInstance() {
        Bundle args = new Bundle();
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private String storeUrl() {
        // The Play Store listing is found by this app's package name.
        return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }

    private void open(Intent intent) {
        try {
            startActivity(intent);
        } catch (Exception e) {
            unnamed.Logger.log(e.toString());
        }
    }

    public void clickShare(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, storeUrl());
        // A chooser asks the user to pick an app each time instead of using a saved default.
        open(Intent.createChooser(intent, getString(R.string.share)));
    }

    public void clickContact(View view) {
        // ACTION_SENDTO with a mailto: URI limits the handlers to email apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        open(intent);
    }

    public void clickReview(View view) {
        open(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl())));
    }

    public void clickPolicy(View view) {
        open(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.policy_url))));
    }
}
