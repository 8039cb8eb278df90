/*
 * Exercises the dictionary, sentence search and translation screens opened from the launcher, with
 * their network requests answered by WebStandIn, which is started once for the class. Search tests
 * focus the SearchView through type, set a query, then await results that arrive off the main
 * thread. Assertions read adapters, item lists, web view loads, toasts and started intents. A few
 * fields are set to null to steer the screens onto failure paths.
 */
package com.meldedex.english.activities;

import static com.meldedex.english.activities.Screens.await;
import static com.meldedex.english.activities.Screens.fromLauncher;
import static com.meldedex.english.activities.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;

import androidx.appcompat.widget.SearchView;

import com.meldedex.english.R;
import com.meldedex.english.adapter.holder.SentenceHolder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.WebStandIn;

/**
 * The dictionary, example sentence and translation screens, opened from the launcher, answered by
 * the stand-in web server.
 */
@RunWith(RobolectricTestRunner.class)
public class LookupScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test in the class, so every test's requests reach the same
        // WebStandIn.
        WebStandIn.start();
    }

    /** Puts the focus in the search field, as a tap into it does. */
    private static void type(Activity activity, SearchView searchView) {
        // requestFocus moves focus into the SearchView. findFocus returns the inner view that took
        // it, and that view is recorded as the activity's current focus.
        searchView.requestFocus();
        shadowOf(activity).setCurrentFocus(searchView.findFocus());
    }

    @Test
    public void dictionarySuggestsLooksUpAndOpensThePronunciation() throws Exception {
        DictionaryActivity activity = open(fromLauncher(7));
        type(activity, activity.searchView);
        // Passing false types without submitting, so the suggestions come from the text change
        // alone.
        activity.searchView.setQuery("hel", false);
        await(() -> activity.suggestionAdapter.getItemCount() > 0);
        assertEquals("hello", activity.suggestions.get(0));
        // Typing on empties the shown list until the new suggestions come.
        activity.searchView.setQuery("hell", false);
        // Right after the query changes, row 0 has no holder, which shows the old suggestions were
        // cleared before the new answer arrived.
        assertNull(activity.rvSuggest.findViewHolderForAdapterPosition(0));
        await(() -> activity.suggestionAdapter.getItemCount() > 0);

        activity.rvSuggest.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping a suggestion loads the entry asynchronously, so the test waits for the first
        // loadDataWithBaseURL.
        await(() -> shadowOf(activity.wvDic).getLastLoadDataWithBaseURL() != null);
        String page = shadowOf(activity.wvDic).getLastLoadDataWithBaseURL().data;
        // The entry lies past a '#' of the page, which must reach the web view whole.
        assertTrue(page, page.contains("xin chào") && page.contains("Hello, how are you?"));
        // Speech that cannot start closes its loading dialog.
        activity.speechManager = null;
        // With speechManager null, the speak tap takes its failure path.
        activity.ivSpeak.performClick();
        assertFalse(activity.progressDialog.isShowing());
        // A double-click on the page hands the selected text to its "app" interface, which shows it.
        ((DictionaryActivity.JsBridge) shadowOf(activity.wvDic).getJavascriptInterface("app")).makeToast("chào");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("chào", ShadowToast.getTextOfLatestToast());

        activity.ivWatch.performClick();
        // ivWatch must start YouglishActivity with "hello" as its "word" extra. Building that
        // screen from the same intent must then load the pronunciation page for that word.
        Intent watch = shadowOf(activity).getNextStartedActivity();
        assertEquals(YouglishActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals("hello", watch.getStringExtra("word"));
        YouglishActivity youglish = Robolectric.buildActivity(YouglishActivity.class, watch).setup().get();
        assertEquals("https://youglish.com/pronounce/hello/english", shadowOf(youglish.webView).getLastLoadedUrl());
    }

    @Test
    public void sentenceSearchListsSentencesHoldingTheWordInEitherLanguage() throws Exception {
        MakeSentenceActivity activity = open(fromLauncher(8));
        type(activity, activity.searchView);
        // true submits the search. "book" must match two sentences, each holding "book" in its
        // English text, compared in lower case.
        activity.searchView.setQuery("book", true);
        await(() -> activity.items.size() == 2);
        for (int i = 0; i < 2; i++) {
            SentenceHolder row = (SentenceHolder) activity.rvSentence.findViewHolderForAdapterPosition(i);
            assertTrue(row.getTvEn().getText().toString().toLowerCase().contains("book"));
        }

        // A Vietnamese query matches by the Vietnamese text: "nước" gives one sentence.
        activity.searchView.setQuery("nước", true);
        await(() -> activity.items.size() == 1);
        SentenceHolder row = (SentenceHolder) activity.rvSentence.findViewHolderForAdapterPosition(0);
        assertEquals("Tôi thích uống nước vào buổi sáng.", row.getTvVi().getText().toString());
    }

    @Test
    public void aSecondSearchBeforeTheFirstAnswersShowsOnlyItsSentences() throws Exception {
        MakeSentenceActivity activity = open(fromLauncher(8));
        type(activity, activity.searchView);
        activity.searchView.setQuery("book", true);
        // The second search is submitted before the first answers. After the first items show, the
        // 500 ms wait and the looper idle let a late answer to "book" land, and still only the
        // single "nước" sentence may remain.
        activity.searchView.setQuery("nước", true);
        await(() -> !activity.items.isEmpty());
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.items.size());
    }

    @Test
    public void translationFillsTheTargetBothWays() throws Exception {
        TranslateActivity activity = open(fromLauncher(9));
        activity.etSource.setText("Hello, how are you?");
        // btEnVi translates English into Vietnamese. btViEn goes the other way, and its expected
        // result is all lower case.
        activity.btEnVi.performClick();
        await(() -> activity.etTarget.getText().length() > 0);
        assertEquals("Xin chào, bạn khỏe không?", activity.etTarget.getText().toString());

        activity.etSource.setText("Tôi học tiếng Anh");
        activity.btViEn.performClick();
        await(() -> activity.etTarget.getText().toString().equals("i learn english"));
    }

    @Test
    public void speechInputAsksWithItsPromptAndFillsTheSource() throws Exception {
        TranslateActivity activity = open(fromLauncher(9));
        // With an empty source field, ivRemoveListen starts speech recognition. Once the field
        // holds text, the same button clears it.
        activity.ivRemoveListen.performClick();
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, ask.getAction());
        assertEquals(activity.getString(R.string.speech_prompt), ask.getStringExtra(RecognizerIntent.EXTRA_PROMPT));

        ArrayList<String> heard = new ArrayList<>(List.of("good morning"));
        // The first recognition result fills the source field.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        assertEquals("good morning", activity.etSource.getText().toString());
        activity.ivRemoveListen.performClick();
        assertEquals("", activity.etSource.getText().toString());
    }

    @Test
    public void closingTranslationShutsItsSpeechDown() {
        ActivityController<TranslateActivity> screen = Robolectric.buildActivity(TranslateActivity.class).setup();
        // The full pause, stop and destroy sequence runs onDestroy, after which the shadow of tts
        // must report that it was shut down.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(screen.get().tts).isShutdown());
    }
}
