/*
 * Follows one exchange on the chatbot screen. The typed text goes into a local page's query, and
 * the finished page is read back through a javascript: URL. The HTML handed to the HtmlViewer
 * bridge then becomes a reply row.
 */
package com.meldedex.english.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.ChatMessage;

@RunWith(RobolectricTestRunner.class)
public class ChatbotActivityTest {
    @Test
    public void thePageReplyHandedToTheBridgeBecomesAReplyRow() {
        // AsyncTask work runs at once on the calling thread, so it ends within the step that
        // started it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ChatbotActivity activity = Robolectric.buildActivity(ChatbotActivity.class, new Intent().putExtra("title", "Chatbot")).setup().get();
        assertEquals("file:///android_asset/index.html?input=hi", shadowOf(activity.wvWeb).getLastLoadedUrl());

        activity.etContent.setText("Tom & Jerry?");
        activity.ibSend.performClick();
        // The text is percent-encoded (space %20, & %26, ? %3F), so it cannot break the query.
        assertEquals("file:///android_asset/index.html?input=Tom%20%26%20Jerry%3F", shadowOf(activity.wvWeb).getLastLoadedUrl());
        shadowOf(activity.wvWeb).getWebViewClient().onPageFinished(activity.wvWeb, shadowOf(activity.wvWeb).getLastLoadedUrl());
        assertTrue(shadowOf(activity.wvWeb).getLastLoadedUrl().startsWith("javascript:window.HtmlViewer.showHTML("));

        ChatbotActivity.JsBridge bridge = (ChatbotActivity.JsBridge) shadowOf(activity.wvWeb).getJavascriptInterface("HtmlViewer");
        bridge.showHTML("<html><head></head><body><font id=\"reply\">Good question!</font></body></html>");
        shadowOf(Looper.getMainLooper()).idle();

        // The opening input=hi load adds no row. There are only the sent message (row type 0) and
        // the reply taken from the font with id reply (row type 1).
        assertEquals(2, activity.messages.size());
        ChatMessage reply = activity.messages.get(1);
        assertEquals(1, reply.rowType());
        assertEquals("Good question!", reply.getContent());
        assertEquals(0, activity.messages.get(0).rowType());
    }
}
