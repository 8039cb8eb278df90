// Stand-in for Google sign-in's GoogleSignInClient (a sign-in service, not served). Its sign-in
// intent picks the local account, with an id token when the options ask for one; the host answers
// the request with that same intent.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_ID_TOKEN = "id_token";

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        // No account chooser is shown and the id is fixed. The token below is plain text, not the
        // signed token Google returns.
        Intent intent = new Intent(ACTION_SIGN_IN).putExtra(EXTRA_ID, "local-user");
        if (options.serverClientId != null) {
            intent.putExtra(EXTRA_ID_TOKEN, "local-id-token:" + options.serverClientId);
        }
        return intent;
    }
}
