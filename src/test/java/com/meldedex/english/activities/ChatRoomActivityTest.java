/*
 * Checks the chat room against the realtime database. Before each test, a user is signed in, two
 * topics are pushed and a room is opened. The tests cover the topic shown, sending and storing a
 * message, a closed room's listeners, and refusal of an empty message.
 */
package com.meldedex.english.activities;

import static org.junit.Assert.assertEquals;

import com.google.firebase.auth.FirebaseAuth;
import com.meldedex.english.adapter.holder.ItemMessageHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.ChatMessage;
import unnamed.DatabaseReference;
import unnamed.FacebookCredentialProvider;
import unnamed.RealtimeDatabase;

@RunWith(RobolectricTestRunner.class)
public class ChatRoomActivityTest {
    private ChatRoomActivity activity;

    @Before
    public void openRoom() {
        FirebaseAuth.getInstance().signInWithCredential(FacebookCredentialProvider.getCredential("token"));
        DatabaseReference topics = RealtimeDatabase.getInstance().getReference("/lida_app_159/topic");
        topics.push().setValue("Old topic");
        // Pushed last, so it is the newest topic; the room is expected to show it without its <b>
        // tags.
        topics.push().setValue("<b>Weekend plans</b>");
        activity = Robolectric.buildActivity(ChatRoomActivity.class).setup().get();
    }

    @Test
    public void showsTheNewestTopicAndASentMessage() {
        assertEquals("Weekend plans", activity.tvTopic.getText().toString());
        // The count is taken first and the assertions are relative to it, so messages stored
        // earlier do not matter.
        int shown = activity.messages.size();
        activity.etContent.setText("Hello everyone");
        activity.ibSend.performClick();

        assertEquals(shown + 1, activity.rvChat.getAdapter().getItemCount());
        // The sent message is the row right after those already shown.
        ItemMessageHolder row = (ItemMessageHolder) activity.rvChat.findViewHolderForAdapterPosition(shown);
        assertEquals("Hello everyone", row.getTvContent().getText().toString());
        assertEquals("", activity.etContent.getText().toString());

        // It is stored as a "text" message and shows again in a newly opened room.
        ChatRoomActivity again = Robolectric.buildActivity(ChatRoomActivity.class).setup().get();
        ChatMessage last = (ChatMessage) again.messages.get(again.messages.size() - 1);
        assertEquals("Hello everyone", last.getContent());
        assertEquals("text", last.getType());
    }

    @Test
    public void aClosedRoomHearsNoMoreTopicsOrMessages() {
        ActivityController<ChatRoomActivity> screen = Robolectric.buildActivity(ChatRoomActivity.class).setup();
        ChatRoomActivity closed = screen.get();
        int shown = closed.messages.size();
        // This room is destroyed before the changes. A topic is then pushed and a message sent
        // from the room opened in setup, and the destroyed room must keep its old topic and count.
        screen.pause().stop().destroy();
        RealtimeDatabase.getInstance().getReference("/lida_app_159/topic").push().setValue("Holidays");
        activity.etContent.setText("Hello again");
        activity.ibSend.performClick();
        assertEquals("Weekend plans", closed.tvTopic.getText().toString());
        assertEquals(shown, closed.messages.size());
    }

    @Test
    public void emptyMessageIsRefused() {
        int shown = activity.messages.size();
        // etContent is still empty from setup, so the click has nothing to send.
        activity.ibSend.performClick();
        assertEquals("Nội dung không được để trống!", ShadowToast.getTextOfLatestToast());
        assertEquals(shown, activity.messages.size());
    }
}
