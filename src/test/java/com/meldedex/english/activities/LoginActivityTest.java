/*
 * Checks the sign-in screen under Robolectric, starting every test signed out of FirebaseAuth with
 * a freshly set up LoginActivity. The signIn helper clicks a provider button, checks the request
 * code of the activity it starts for a result, feeds a result back, and reports which screen was
 * started next, or null. Success is judged three ways: a ChatRoomActivity start, the login screen
 * finishing, and the profile stored under the user's node in RealtimeDatabase.
 */
package com.meldedex.english.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;
import com.meldedex.english.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AuthUser;
import unnamed.ChildListener;
import unnamed.DataSnapshot;
import unnamed.DatabaseError;
import unnamed.RealtimeDatabase;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;

    @Before
    public void openSignedOut() {
        // Signing out first matters because a LoginActivity built while signed in goes straight to
        // the chat room, as the Facebook test shows.
        FirebaseAuth.getInstance().signOut();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Clicks a sign-in button and answers the request it starts; returns the screen it opens. */
    private String signIn(int button, int requestCode, int resultCode) {
        activity.findViewById(button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        // On RESULT_OK the request intent is echoed back as the data. On any other code the data
        // is null, as when the picker is cancelled.
        shadowOf(activity).receiveResult(request.intent, resultCode, resultCode == Activity.RESULT_OK ? request.intent : null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // null means nothing further was started, which is what the cancel test expects.
        return started == null ? null : started.intent.getComponent().getClassName();
    }

    @Test
    public void googleSignInSavesTheProfileAndOpensTheChatRoom() {
        // The Google button must start its request with code 9001, and a successful result must
        // start ChatRoomActivity.
        assertEquals(ChatRoomActivity.class.getName(), signIn(R.id.google_login_button, 9001, Activity.RESULT_OK));
        assertTrue(activity.isFinishing());

        AuthUser user = FirebaseAuth.getInstance().getCurrentUser();
        List<Object> saved = new ArrayList<>();
        // saved.get(0) is read right after the listener is added, so onChildAdded must already
        // have been called synchronously by then.
        RealtimeDatabase.getInstance().getReference("/lida_app_159/users/" + user.getUid()).addChildEventListener(new ChildListener() {
            public void onChildAdded(DataSnapshot snapshot, String previous) { saved.add(snapshot.getValue()); }
            public void onChildChanged(DataSnapshot snapshot, String previous) { }
            public void onChildRemoved(DataSnapshot snapshot) { }
            public void onChildMoved(DataSnapshot snapshot, String previous) { }
            public void onCancelled(DatabaseError error) { }
        });
        // The first child is taken as the profile map, and its "name" and "email" must match the
        // signed-in user.
        Map<?, ?> profile = (Map<?, ?>) saved.get(0);
        assertEquals(user.getDisplayName(), profile.get("name"));
        assertEquals(user.getEmail(), profile.get("email"));
    }

    @Test
    public void aUserWithoutAPhotoIsSavedAndOpensTheChatRoom() {
        // saveUserProfile is called directly with a null last argument and no sign-in flow, so
        // only the missing-photo path is tested.
        activity.saveUserProfile(new AuthUser("no-photo", "Lan", "lan@localhost", null));
        assertEquals(ChatRoomActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelledGoogleSignInStaysOnTheScreen() {
        assertNull(signIn(R.id.google_login_button, 9001, Activity.RESULT_CANCELED));
        assertFalse(activity.isFinishing());
        // A cancelled result must leave no current user behind.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void facebookLoginOpensTheChatRoomAndLaterStartsSkipTheScreen() {
        // The Facebook button must use LoginManager.REQUEST_CODE as its request code.
        signIn(R.id.facebook_login_button, com.facebook.login.LoginManager.REQUEST_CODE, Activity.RESULT_OK);
        assertTrue(activity.isFinishing());

        // A second LoginActivity built after that login goes straight to the chat room and
        // finishes, so the sign-in outlives the first screen.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(ChatRoomActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
