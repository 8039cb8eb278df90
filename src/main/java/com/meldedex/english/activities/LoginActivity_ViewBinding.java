/*
 * Connects the login screen's Google and Facebook buttons to LoginActivity's click methods and
 * undoes that on unbind. The constructor looks up each button by id in source, failing if it is
 * missing, and attaches a debouncing listener; unbind removes both listeners and references and
 * may run only once.
 */
package com.meldedex.english.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldedex.english.R;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity target;

    public View googleLoginButton;
    public View facebookLoginButton;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the string names the bound method in that
        // error.
        view = Utils.findRequiredView(source, R.id.google_login_button, "method 'clickLoginGoogle'");
        googleLoginButton = view;
        // The debouncing listener keeps a quick double tap from starting two sign-ins.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickLoginGoogle(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.facebook_login_button, "method 'clickLoginFacebook'");
        facebookLoginButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickLoginFacebook(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind call throws instead of acting silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listeners stops the buttons from holding on to the activity.
        googleLoginButton.setOnClickListener(null);
        googleLoginButton = null;
        facebookLoginButton.setOnClickListener(null);
        facebookLoginButton = null;
    }
}
