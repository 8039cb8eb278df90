/*
 * Walks the dialogue lessons through Robolectric. It covers launcher rows to their lists, line
 * highlighting timed to the audio, pause, and ticker cleanup on close. It also covers audio
 * download from the WebStandIn server, speech practice, the multiple-choice test and role-play
 * scoring. Time moves only through idle on the paused main looper, so each timing assertion rests
 * on the sum of the idles before it. Lists the screens read from the database come back empty, so
 * tests fill the screens' item lists themselves and refresh the adapters.
 */
package com.meldedex.english.activities;

import static com.meldedex.english.activities.Screens.await;
import static com.meldedex.english.activities.Screens.fromLauncher;
import static com.meldedex.english.activities.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldedex.english.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.Lesson;
import unnamed.LessonItem;
import unnamed.LessonTitleItem;
import unnamed.Question;

import server.WebStandIn;

@RunWith(RobolectricTestRunner.class)
public class DialogueLessonsTest {
    @Before
    public void hostPlayers() {
        // The host decodes no sound: every source plays for ten seconds, ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    /**
     * Advances the main looper's clock by ms, running every task that falls due on the way,
     * delayed ones included, in time order.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so this throws
     * NullPointerException for an off-screen position.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * One fixture feeds every screen. Its id, title and url are the values the tests read back
     * later, and url also names the downloaded file.
     */
    private static Lesson lesson() {
        Lesson lesson = new Lesson();
        lesson.setId(7);
        lesson.setTitle("At the airport");
        lesson.setName("Ở sân bay");
        lesson.setUrl("airport.mp3");
        return lesson;
    }

    /**
     * The lesson travels as the Parcelable "lesson" inside a Bundle under the extra "data".
     */
    private static Intent withLesson(Class<?> screen) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("lesson", lesson());
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("data", bundle);
    }

    private static final List<Question> LINES = Arrays.asList(
            new Question(1, 0, 15, "Where is gate five?", "Cổng năm ở đâu?"),
            new Question(2, 15, 30, "It is on your left.", "Ở bên trái bạn."),
            new Question(3, 30, 45, "Thank you very much.", "Cảm ơn bạn nhiều."));

    /**
     * Registers a service that answers the RecognitionService intent, so the package manager
     * reports speech recognition as present. Speech tests call this before opening their screen.
     */
    private static void speechAvailable() {
        ComponentName service = new ComponentName(RuntimeEnvironment.getApplication(), "test.Recognizer");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForService(service, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
    }

    /**
     * Hands one recognised string to the newest SpeechRecognizer as if it had been heard, so a
     * screen must have created a recognizer first.
     */
    private static void say(String text) {
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(text)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
    }

    @Test
    public void launcherOpensCategoriesAndLevelWhoseRowsOpenTheirLessons() throws Exception {
        // The lists are read through the blank id columns, so they come back empty.
        LessonCategoryActivity categories = open(fromLauncher(2));
        assertEquals(0, categories.rvCategory.getAdapter().getItemCount());
        // The row passes its first number as categoryId and its English title as categoryName.
        categories.items.add(new LessonTitleItem(3, "Chào hỏi", "Greetings", 40, 0));
        categories.adapter.refresh();
        row(categories.rvCategory, 0).performClick();
        Intent lines = shadowOf(categories).getNextStartedActivity();
        assertEquals(LessonActivity.class.getName(), lines.getComponent().getClassName());
        assertEquals(3, lines.getIntExtra("categoryId", 0));
        assertEquals("Greetings", lines.getStringExtra("categoryName"));

        CategoryActivity level = open(fromLauncher(3));
        assertEquals(0, level.rvCategory.getAdapter().getItemCount());
        level.items.add(lesson());
        level.adapter.notifyDataSetChanged();
        row(level.rvCategory, 0).performClick();
        // open builds the conversation from the intent the level row started, so the screen gets
        // exactly what the row put in it.
        ConversationActivity conversation = open(shadowOf(level).getNextStartedActivity());
        assertEquals("At the airport", conversation.tvTitle.getText().toString());
        // getMp3 returns the url given to the fixture.
        assertEquals("airport.mp3", conversation.lesson.getMp3());
        conversation.findViewById(R.id.ivTest).performClick();
        Intent test = shadowOf(conversation).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), test.getComponent().getClassName());
        assertEquals(7, test.getBundleExtra("data").<Lesson>getParcelable("lesson").getId());
    }

    @Test
    public void lessonLinesFollowTheAudioToTheTenthAndSaveProgress() throws Exception {
        LessonActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), LessonActivity.class)
                .putExtra("categoryId", 2).putExtra("categoryName", "Greetings"));
        // The lines are read through the blank id column, so two are given here.
        activity.lessons = new ArrayList<>(Arrays.asList(
                new LessonItem(1, 2, "A", "Chào buổi sáng!", "Good morning!", "", "1.7"),
                new LessonItem(2, 2, "B", "Chào. Bạn khỏe không?", "Hello. How are you?", "", "4.0")));
        activity.items.addAll(activity.lessons);
        activity.adapter.notifyDataSetChanged();
        // Fires the playAll menu item as if it had been chosen.
        activity.toolbar.getMenu().performIdentifierAction(R.id.playAll, 0);
        // Each category of lida.sqlite (1 and 2) has its own audio.
        assertEquals(R.raw.lesson_2, shadowOf(activity.mediaPlayer).getSourceResId());
        idle(1600);
        // At 1.5 s the first line, which ends at 1.7 s, is still the one spoken.
        assertEquals(R.color.lesson_selected, shadowOf(row(activity.rvLesson, 0).getBackground()).getCreatedFromResId());
        // Total 2.1 s: past the first line's 1.7 s end and before the second line's 4.0 s end.
        idle(500);
        assertEquals(R.color.lesson_selected, shadowOf(row(activity.rvLesson, 1).getBackground()).getCreatedFromResId());
        // Progress of category 2 is read straight from lesson_titles.process. With two lines and
        // the second reached, it is 50.
        try (Cursor c = activity.lessonLoader.getReadableDatabase().rawQuery("SELECT process FROM lesson_titles WHERE id = ?", new String[]{"2"})) {
            c.moveToFirst();
            assertEquals(50, c.getInt(0));
        }
        activity.findViewById(R.id.ivRolePlay).performClick();
        Intent rolePlay = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecordConversationActivity.class.getName(), rolePlay.getComponent().getClassName());
        assertEquals("hoithoai", rolePlay.getStringExtra("type"));
    }

    @Test
    public void conversationPlayHighlightsTheLineWhoseTimeHasCome() throws Exception {
        ConversationActivity activity = open(withLesson(ConversationActivity.class));
        activity.messages.addAll(LINES);
        activity.adapter.refresh();
        activity.findViewById(R.id.ivPlay).performClick();
        idle(100);
        assertTrue(activity.tbPlay.isChecked());
        assertEquals(View.VISIBLE, row(activity.rvConversation, 0).findViewById(R.id.layoutActive).getVisibility());
        idle(2000);
        // Line 1 ended at 1.5 s; line 2 is spoken now.
        assertEquals(View.GONE, row(activity.rvConversation, 0).findViewById(R.id.layoutActive).getVisibility());
        assertEquals(View.VISIBLE, row(activity.rvConversation, 1).findViewById(R.id.layoutActive).getVisibility());
        // A tap while playing pauses.
        activity.findViewById(R.id.ivPlay).performClick();
        assertFalse(activity.tbPlay.isChecked());
        assertFalse(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void aLessonWithoutRowsPlaysAndClosingItStopsItsTicker() throws Exception {
        // Its rows are read through the blank id column, so there are none.
        ActivityController<ConversationActivity> screen = Robolectric.buildActivity(ConversationActivity.class, withLesson(ConversationActivity.class)).setup();
        ConversationActivity activity = screen.get();
        activity.findViewById(R.id.ivPlay).performClick();
        idle(1000);
        // While playing, the ticker is still posted on the screen's handler. After destroy, none
        // is left to run.
        assertTrue(activity.handler.hasCallbacks(activity.playbackTicker));
        screen.pause().stop().destroy();
        assertFalse(activity.handler.hasCallbacks(activity.playbackTicker));
    }

    @Test
    public void downloadSavesTheLessonAudioFromStorage() throws Exception {
        // The server must be running before the screen asks for the audio.
        WebStandIn.start();
        ConversationActivity activity = open(withLesson(ConversationActivity.class));
        assertEquals(View.VISIBLE, activity.ivDownload.getVisibility());
        activity.ivDownload.performClick();
        // The download panel shows while the request runs, and await then waits for it to hide.
        assertEquals(View.VISIBLE, activity.rlDownload.getVisibility());
        await(() -> activity.rlDownload.getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, activity.rlContent.getVisibility());
        assertEquals(View.INVISIBLE, activity.ivDownload.getVisibility());
        assertEquals("Tải dữ liệu thành công!", ShadowToast.getTextOfLatestToast());
        // Half a second of silence: a 44-byte header and 11,024 bytes of samples.
        assertEquals(44 + 11024, new File(activity.getFilesDir(), "lida/airport.mp3").length());
    }

    @Test
    public void speechPracticeStopsOnTheLearnersLastLineAndKeepsWhatWasSaid() throws Exception {
        speechAvailable();
        ConversationActivity activity = open(withLesson(ConversationActivity.class));
        // Only two lines, so the learner's line is the last one.
        activity.messages.addAll(LINES.subList(0, 2));
        activity.adapter.refresh();
        // One plain listen to the end first: its ticker must not run on beside the practice's.
        activity.findViewById(R.id.ivPlay).performClick();
        // 10.3 s passes the 10 s duration every source is given, so the plain listen has finished.
        idle(10300);
        // The learner takes the right side: the even ids.
        row(activity.rvConversation, 1).findViewById(R.id.ivPersonRight).performClick();
        assertEquals(0, activity.turn);
        activity.findViewById(R.id.ivPlay).performClick();
        idle(2100);
        assertFalse(activity.mediaPlayer.isPlaying());
        say("It is on your left");
        idle(100);
        TextView said = row(activity.rvConversation, 1).findViewById(R.id.tvRecordingRight);
        assertEquals("It is on your left", said.getText().toString());
        // That was the last line: the dialogue ends instead of reading past it.
        assertEquals(0, activity.index);
        assertFalse(activity.tbPlay.isChecked());
        // Running three more seconds lets anything still scheduled fire while the test is alive,
        // so a callback left running after the end shows up here.
        idle(3000);
    }

    @Test
    public void lessonTestMarksRightAndWrongAnswersAndEndsWithTheScore() throws Exception {
        TestActivity activity = open(withLesson(TestActivity.class));
        activity.items.addAll(LINES);
        // start is called by hand after the items are in, so the questions come from LINES.
        activity.start();
        TextView[] answers = {activity.tvA, activity.tvB, activity.tvC};
        for (int question = 0; question < 3; question++) {
            assertEquals(activity.currentItem.getMean(), activity.tvQuestion.getText().toString());
            // The right answer is wherever currentItem sits among the three options.
            int right = activity.options.indexOf(activity.currentItem);
            if (question == 0) {
                // A wrong first pick is marked and leaves the question unscored.
                TextView wrong = answers[(right + 1) % 3];
                wrong.performClick();
                assertFalse(wrong.isEnabled());
                assertEquals(activity.getColor(R.color.red_400), ((android.graphics.drawable.ColorDrawable) wrong.getBackground()).getColor());
            }
            answers[right].performClick();
            assertEquals(activity.getColor(R.color.green_400), ((android.graphics.drawable.ColorDrawable) answers[right].getBackground()).getColor());
            // A second lets the screen move on to the next question.
            idle(1000);
        }
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        // Three questions, with the first lost to the wrong pick, give 2 of 3.
        assertEquals(activity.getString(R.string.test_score, 2, 3), shadowOf(result).getMessage().toString());
    }

    @Test
    public void rolePlayListensOnTheLearnersLinesAndCountsThoseSaidRight() throws Exception {
        speechAvailable();
        RecordConversationActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), RecordConversationActivity.class)
                .putExtra("categoryId", 1).putExtra("categoryName", "Greetings"));
        // The lines are read through the blank id column, so they are given here.
        activity.lessons = Arrays.asList(
                new LessonItem(1, 1, "A", "Chào buổi sáng!", "Good morning!", "", "2.5"),
                new LessonItem(2, 1, "B", "Chào. Bạn khỏe không?", "Good morning. How are you?", "", "5.0"),
                new LessonItem(3, 1, "A", "Tôi khỏe.", "I am fine.", "", "7.0"));
        activity.items.addAll(activity.lessons);
        // nextLine starts the dialogue by hand once the lines are set.
        activity.nextLine();
        idle(1500);
        // After 1.5 s, line A is done and the screen waits on line B, the learner's line.
        assertEquals(1, activity.index);
        say("banana");
        idle(1000);
        // A line said wrong is asked again.
        assertEquals(1, activity.index);
        say("good morning how are you");
        idle(1500);
        // Only B's line belongs to the learner. Said in lowercase without its period and question
        // mark, it still counts, which gives 1 of 1.
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.record_score, 1, 1), shadowOf(result).getMessage().toString());
    }
}
