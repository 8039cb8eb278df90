// Stand-in for Google sign-in's GoogleSignIn (a sign-in service, not served), under the name the
// code uses: makes the client, and reads the account from the sign-in result; no account there
// (a cancelled sign-in) is a SignInException.
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class GoogleSignInHelper {
    public static SignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new SignInClient(options);
    }

    public static Task2<GoogleSignInAccount> getAccountFromIntent(Intent data) {
        if (data == null || !data.hasExtra(SignInClient.EXTRA_ID)) {
            return Task2.forException(new SignInException("Sign-in cancelled"));
        }
        return Task2.forResult(new GoogleSignInAccount(data.getStringExtra(SignInClient.EXTRA_ID),
                data.getStringExtra(SignInClient.EXTRA_ID_TOKEN)));
    }
}
