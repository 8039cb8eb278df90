/*
 * Drives the grammar screens under Robolectric: each test opens a launcher row through the Screens
 * helpers, taps list rows, and reads back what the web views were given. The helpers chain
 * together. tap clicks a bound row and builds whatever activity that click started, and exercise
 * opens the exercise list from launcher row 5 and taps one exercise into its detail screen.
 * Answers are judged by the stylesheet names in each answer's loaded HTML. Word links are driven
 * by calling the question view's WebViewClient directly. Private nested types and fields are
 * reached by reflection, so renaming them in the activity breaks these tests.
 */
package com.meldedex.english.activities;

import static com.meldedex.english.activities.Screens.await;
import static com.meldedex.english.activities.Screens.fromLauncher;
import static com.meldedex.english.activities.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.MediaView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAd;
import com.meldedex.english.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import server.WebStandIn;
import unnamed.LidaDatabaseHelper;

/**
 * The grammar topics and the grammar exercises, opened from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class GrammarTest {

    // Taps a row and builds the screen that the tap starts.
    private static <T extends Activity> T tap(Activity from, RecyclerView list, int row) throws Exception {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the row
        // must be bound in the list's current layout or this line throws a NullPointerException.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // getNextStartedActivity pops the newest recorded start, so each tap reads the screen its
        // own click started, and open builds that screen from the intent.
        return open(shadowOf(from).getNextStartedActivity());
    }

    /**
     * Every call opens a fresh exercise list, so tests share no list state. Rows are zero-based:
     * exercise(1) lands on "Bài tập - 2/3".
     */
    private static TestGrammarDetailActivity exercise(int row) throws Exception {
        TestGrammarActivity list = open(fromLauncher(5));
        return tap(list, list.rvTest, row);
    }

    /**
     * Only calls to loadDataWithBaseURL show up here, not loadUrl, which is why the asset topic
     * test reads getLastLoadedUrl instead.
     */
    private static String page(WebView view) {
        return shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void anAssetTopicOpensItsPage() throws Exception {
        GrammarCategoryActivity topics = open(fromLauncher(4));
        assertEquals("Ngữ pháp", topics.toolbar.getTitle().toString());
        assertEquals(3, topics.rvCategory.getAdapter().getItemCount());

        // Row 1, the second of the three topics, must open "Past simple" and its asset page
        // grammar/2.htm.
        GrammarActivity page = tap(topics, topics.rvCategory, 1);
        assertEquals("Past simple", page.toolbar.getTitle().toString());
        assertEquals("file:///android_asset/grammar/2.htm", shadowOf(page.wvGrammar).getLastLoadedUrl());
    }

    @Test
    public void aStoredTopicShowsItsWholePage() throws Exception {
        // The whole string is compared, so any escaping or trimming of characters such as '#' or
        // '%' on the way to the web view fails the test.
        String html = "<h3>Bài #1</h3><p>100% đúng</p>";
        // The content is written through the app's own database helper before the screen is built,
        // so the screen set up afterwards reads the new content.
        new LidaDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .execSQL("UPDATE grammars SET content = ? WHERE id = 1", new Object[]{html});
        // The screen is built directly with categoryId 1, skipping the topic list, so the row
        // updated above (id 1) is the one shown.
        GrammarActivity page = Robolectric.buildActivity(GrammarActivity.class, new Intent(RuntimeEnvironment.getApplication(), GrammarActivity.class)
                .putExtra("categoryId", 1).putExtra("enTitle", "Present simple")).setup().get();
        assertEquals(html, page(page.wvGrammar));
    }

    @Test
    public void checkMarksTheChosenWrongAnswerAndTheRightOne() throws Exception {
        TestGrammarDetailActivity detail = exercise(0);
        detail.rbA.performClick();
        // Clicking C after A must uncheck A, so the three radio buttons act as one group.
        detail.rbC.performClick();
        assertFalse(detail.rbA.isChecked());

        // Exercise 0's right answer is B: after the check, the chosen C gets the wrong stylesheet,
        // B gets the right one and becomes checked, and A gets neither.
        detail.findViewById(R.id.check_result).performClick();
        assertTrue(page(detail.wvAnswerC).contains("tab_dic_wrong.css"));
        assertTrue(page(detail.wvAnswerB).contains("tab_dic_right.css"));
        assertTrue(detail.rbB.isChecked());
        assertFalse(page(detail.wvAnswerA).contains("tab_dic"));
    }

    @Test
    public void checkingTheRightAnswerMarksOnlyIt() throws Exception {
        TestGrammarDetailActivity detail = exercise(0);
        detail.rbB.performClick();
        detail.findViewById(R.id.check_result).performClick();
        assertTrue(page(detail.wvAnswerB).contains("tab_dic_right.css"));
        // The OR fails if either untouched answer carries any "tab_dic" stylesheet.
        assertFalse(page(detail.wvAnswerA).contains("tab_dic") || page(detail.wvAnswerC).contains("tab_dic"));
    }

    @Test
    public void nextAndPreviousMoveThroughTheQuestionsAndStopAtTheEnds() throws Exception {
        // Starting at question 2 of 3, one Next reaches 3/3 and a second Next stays there. Three
        // Previous clicks from 3/3 pass 1/3 and stop.
        TestGrammarDetailActivity detail = exercise(1);
        assertEquals("Bài tập - 2/3", detail.toolbar.getTitle().toString());
        detail.rbA.performClick();

        detail.findViewById(R.id.next).performClick();
        assertEquals("Bài tập - 3/3", detail.toolbar.getTitle().toString());
        assertTrue(page(detail.wvQuestion).contains("water"));
        // Moving to another question clears the answer chosen on the one before.
        assertFalse(detail.rbA.isChecked());
        detail.findViewById(R.id.next).performClick();
        assertEquals("Bài tập - 3/3", detail.toolbar.getTitle().toString());

        detail.findViewById(R.id.previous).performClick();
        detail.findViewById(R.id.previous).performClick();
        detail.findViewById(R.id.previous).performClick();
        assertEquals("Bài tập - 1/3", detail.toolbar.getTitle().toString());
        assertTrue(page(detail.wvQuestion).contains("book"));
    }

    @Test
    public void theWordDialogsSpinnerClosesWhenTranslationOrSpeechFails() throws Exception {
        TestGrammarDetailActivity detail = exercise(0);
        WebView question = detail.wvQuestion;
        // The override is called with an asset data URL whose last segment, "book", is the word.
        // The call opens the word dialog together with a loading spinner, the latest dialog.
        shadowOf(question).getWebViewClient().shouldOverrideUrlLoading(question, "file:///android_asset/data/book");
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());

        // The translation request failed (offline): the task gets no answer.
        Class<?> task = Class.forName(TestGrammarDetailActivity.class.getName() + "$TranslateTask");
        Constructor<?> make = task.getDeclaredConstructor(TestGrammarDetailActivity.class);
        make.setAccessible(true);
        Method done = task.getDeclaredMethod("onPostExecute", JSONObject.class);
        done.setAccessible(true);
        // A null JSONObject is the result a failed request hands over, and the spinner must close
        // on that path. The cast to Object keeps null as one argument rather than a null varargs
        // array.
        done.invoke(make.newInstance(detail), (Object) null);
        assertFalse(spinner.isShowing());

        // The speech player could not be made: speaking shows and closes its spinner.
        Field player = TestGrammarDetailActivity.class.getDeclaredField("speechPlayer");
        player.setAccessible(true);
        // A null speechPlayer is the case where the player could not be made.
        player.set(detail, null);
        Dialog words = null;
        // The word dialog is the shown dialog that holds ivSpeak. The loop keeps the last match,
        // and if nothing matches, words stays null and the click below throws.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.findViewById(R.id.ivSpeak) != null) words = shown;
        }
        words.findViewById(R.id.ivSpeak).performClick();
        // The latest dialog is now the spinner that the speak click opened, and it must already be
        // closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aTappedExerciseBelowAnAdRowOpens() throws Exception {
        TestGrammarActivity list = open(fromLauncher(5));
        // An ad row after the first row, where the loaded native ads go.
        list.items.add(1, new NativeAd() {
            public void unregisterView() { }
            public String getAdvertiserName() { return "Ad"; }
            public boolean hasCallToAction() { return false; }
            public String getAdCallToAction() { return ""; }
            public String getAdBodyText() { return ""; }
            public String getSponsoredTranslation() { return ""; }
            public String getAdSocialContext() { return ""; }
            public void registerViewForInteraction(View view, MediaView media, AdIconView icon, List<View> clickable) { }
            public String getPlacementId() { return ""; }
            public void destroy() { }
        });
        list.adapter.notifyDataSetChanged();
        // Idling the main looper lets the RecyclerView rebind after the data change before the
        // tap.
        shadowOf(Looper.getMainLooper()).idle();

        // With the ad at position 1, adapter position 3 is the third exercise. The detail screen
        // must therefore count past the ad row and show 3/3 with the "water" question.
        TestGrammarDetailActivity detail = tap(list, list.rvTest, 3);
        assertEquals("Bài tập - 3/3", detail.toolbar.getTitle().toString());
        assertTrue(page(detail.wvQuestion).contains("water"));
    }

    @Test
    public void aWordLinkOpensItsTranslation() throws Exception {
        WebStandIn.start();
        TestGrammarDetailActivity detail = exercise(0);
        WebView question = detail.wvQuestion;
        // true means the client handles the link itself instead of letting the web view load it.
        assertTrue(shadowOf(question).getWebViewClient().shouldOverrideUrlLoading(question, "file:///android_asset/data/book"));

        Dialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.findViewById(R.id.tvViet) != null) dialog = shown;
        }
        assertEquals("book", ((TextView) dialog.findViewById(R.id.tvEnglish)).getText().toString());
        TextView viet = dialog.findViewById(R.id.tvViet);
        // The translation arrives off the main thread, so await polls until the Vietnamese text
        // appears.
        await(() -> viet.getText().length() > 0);
        assertEquals("quyển sách", viet.getText().toString());
    }
}
