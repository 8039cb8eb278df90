/*
 * Sign-in screen that logs the user in through Facebook or Google, turns the provider's token into
 * a credential for mAuth, and on success stores a profile record before opening ChatRoomActivity
 * and closing itself. onCreate builds both provider clients, and setupGoogleSignIn also assigns
 * mAuth, which onStart and both sign-in paths rely on. Google results return through
 * onActivityResult with request code 9001, and Facebook results are passed on from that same
 * method to mCallbackManager. saveUserProfile is the single exit point: a non-null user leaves the
 * screen, while null leaves it open. A user who is already signed in at start skips the screen at
 * once.
 */
package com.meldedex.english.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.meldedex.english.R;

import java.util.Arrays;
import java.util.Locale;

import unnamed.SignInResult;
import unnamed.FacebookCredentialProvider;
import unnamed.UserProfile;
import unnamed.AuthUser;
import unnamed.ClientFactory;
import unnamed.RealtimeDatabase;
import unnamed.Credential;

public class LoginActivity extends AppCompatActivity {
    public final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Created in setupFacebookLogin; onActivityResult passes every result to it, so it must exist
     * before any activity result can arrive.
     */
    public CallbackManager mCallbackManager;
    public GoogleSignInClient mGoogleSignInClient;
    public ProgressDialog mProgressDialog;
    /**
     * Assigned in setupGoogleSignIn rather than in a setup method of its own.
     */
    public FirebaseAuth mAuth;

    @OnClick(R.id.facebook_login_button)
    public void clickLoginFacebook(View v) {
        // Asks only for the public_profile read permission; the outcome reaches the callback
        // registered in setupFacebookLogin by way of onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList(new String[]{"public_profile"}));

    }

    @OnClick(R.id.google_login_button)
    public void clickLoginGoogle(View v) {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // 9001 is the request code that onActivityResult checks to recognise the Google result.
        startActivityForResult(signInIntent, 9001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to the Facebook callback manager first, whatever its request code; the
        // Google branch then runs for code 9001.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);
                firebaseAuthWithGoogle(account);
            } catch (ApiException e) {
                // Google Sign In failed
                Log.w(TAG, "Google sign in failed", e);
                // saveUserProfile(null) does nothing, so the user stays on this screen and only
                // the log records the failure.
                saveUserProfile(null);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Must run before onStart, because it assigns the mAuth that onStart reads.
        setupGoogleSignIn();
        setupFacebookLogin();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Whatever mAuth.getCurrentUser() yields goes straight to saveUserProfile. Non-null skips this screen;
        // null keeps it.
        saveUserProfile(mAuth.getCurrentUser());
    }

    /**
     * Shows the progress dialog, exchanges the Google ID token for a credential and signs in; the
     * listener is tied to this activity, so the Tasks API drops it once the activity stops.
     */
    public final void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        Log.d(TAG, "firebaseAuthWithGoogle:" + acct.getId());
        showProgressDialog();
        // The ID token exists only because setupGoogleSignIn requested one with requestIdToken.
        Credential credential = ClientFactory.create(acct.getIdToken(), null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<SignInResult>() {
                    @Override
                    public void onComplete(Task<SignInResult> task) {
                        if (task.isSuccessful()) {
                            // Sign in success, save the signed-in user's profile
                            Log.d(TAG, "signInWithCredential:success");
                            AuthUser user = mAuth.getCurrentUser();
                            saveUserProfile(user);
                        } else {
                            Log.w(TAG, "signInWithCredential:failure", task.getException());
                            saveUserProfile(null);
                        }

                        // Runs after either branch; on success saveUserProfile has already started
                        // ChatRoomActivity and called finish.
                        hideProgressDialog();
                    }
                });
    }

    /**
     * For a user with uid "abc", writes name, email and avatar to
     * "/lida_app_159/users/abc/profiles", then navigates without waiting for the write to finish;
     * null is a no-op.
     */
    public final void saveUserProfile(AuthUser user) {
        if (user != null) {
            UserProfile userProfile = new UserProfile();
            userProfile.setName(user.getDisplayName());
            userProfile.setEmail(user.getEmail());
            // Stores null when there is no photo URL, which avoids calling toString on null.
            userProfile.setAvatar(user.getPhotoUrl() == null ? null : user.getPhotoUrl().toString());
            RealtimeDatabase.getInstance()
                    .getReference(String.format(Locale.US, "/lida_app_159/users/%s/profiles", user.getUid()))
                    .setValue(userProfile);
            startActivity(new Intent(this, ChatRoomActivity.class));
            // Finishing removes the login screen, so pressing back from the chat room does not
            // return here.
            finish();
        }
    }

    /**
     * Safe to call before showProgressDialog has ever created the dialog.
     */
    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public final void setupFacebookLogin() {
        mCallbackManager = CallbackManager.Factory.create();
        // The callback is registered on the shared LoginManager, so clickLoginFacebook needs no
        // reference to it.
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                showProgressDialog();

                // The Facebook access token string is converted into a credential that mAuth
                // accepts.
                Credential credential = FacebookCredentialProvider.getCredential(loginResult.getAccessToken().getToken());
                mAuth.signInWithCredential(credential)
                        .addOnCompleteListener(new OnCompleteListener<SignInResult>() {
                            @Override
                            public void onComplete(Task<SignInResult> task) {
                                if (task.isSuccessful()) {
                                    // Sign in success, save the signed-in user's profile
                                    Log.d(TAG, "signInWithCredential:success");
                                    AuthUser user = mAuth.getCurrentUser();
                                    saveUserProfile(user);
                                } else {
                                    // If sign in fails, display a message to the user.
                                    Log.w(TAG, "signInWithCredential:failure", task.getException());
                                    // Only the Facebook path shows a toast when sign-in fails.
                                    Toast.makeText(LoginActivity.this, "Authentication failed.",
                                            Toast.LENGTH_SHORT).show();
                                    saveUserProfile(null);
                                }

                                hideProgressDialog();
                            }
                        });
            }

            @Override
            public void onError(FacebookException exception) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    public final void setupGoogleSignIn() {
        // DEFAULT_SIGN_IN plus an ID token for the web client ID and the email address;
        // firebaseAuthWithGoogle needs that ID token.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        mAuth = FirebaseAuth.getInstance();
    }

    /**
     * Creates one indeterminate dialog on first use and reuses it on every later call.
     */
    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.setIndeterminate(true);
        }

        mProgressDialog.show();
    }
}
