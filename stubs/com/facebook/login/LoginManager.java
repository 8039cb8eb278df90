// Stand-in for the Facebook SDK's LoginManager (a sign-in service, not served). Logging in starts
// a login request for the local user; the host answers it with that same intent, and the
// registered callback gets the access token it carries. A cancelled request reaches onCancel, a
// result without a token onError.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

public class LoginManager {
    public static final int REQUEST_CODE = 7001;
    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    public static final String EXTRA_TOKEN = "access_token";
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // No server issues this token: it is local: followed by the permissions joined with
        // commas, so asking for email and public_profile gives local:email,public_profile.
        Intent request = new Intent(ACTION_LOGIN).putExtra(EXTRA_TOKEN, "local:" + String.join(",", permissions));
        activity.startActivityForResult(request, REQUEST_CODE);
    }

    public void registerCallback(CallbackManager manager, FacebookCallback<LoginResult> callback) {
        manager.registerCallback(REQUEST_CODE, (resultCode, data) -> {
            String token = data == null ? null : data.getStringExtra(EXTRA_TOKEN);
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else if (token == null) {
                callback.onError(new FacebookException("The login result has no access token"));
            } else {
                callback.onSuccess(new LoginResult(new AccessToken(token)));
            }
        });
    }
}
