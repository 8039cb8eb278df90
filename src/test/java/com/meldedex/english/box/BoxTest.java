/*
 * Exercises the course screens hosted by box MainActivity and the SoundService behind them. start
 * answers every bind to SoundService with one real service instance. Through fragment lifecycle
 * callbacks registered before setup, it gives each created fragment a DataManager that returns one
 * course, one category, one lesson, three schedules and four sentences, and that records saved
 * scores in scores. Screens open by posting an OpenFragmentEvent on the default EventBus and
 * idling the main looper, and close destroys the activity after each test. The SoundService tests
 * build the service on its own and drive it through onStartCommand actions and focus changes.
 */
package com.meldedex.english.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldedex.english.R;
import com.meldedex.english.box.activities.MainActivity;
import com.meldedex.english.box.fragments.MainFragment;
import com.meldedex.english.box.fragments.conversation.lesson.LearnScheduleFragment;
import com.meldedex.english.box.fragments.conversation.lesson.flashcard.FlashCardFragment;
import com.meldedex.english.box.fragments.conversation.lesson.sentence.SentenceFragment;
import com.meldedex.english.box.fragments.conversation.lesson.test.TestConversationFragment;
import com.meldedex.english.box.fragments.home.HomeFragment;
import com.meldedex.english.box.fragments.settings.SettingsFragment;
import com.meldedex.english.box.service.SoundService;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.WebStandIn;
import unnamed.AudioPlayer;
import unnamed.BaseFragment;
import unnamed.Category;
import unnamed.Course;
import unnamed.DataManager;
import unnamed.Lesson;
import unnamed.LoadingFragment;
import unnamed.OpenFragmentEvent;
import unnamed.Schedule;
import unnamed.Sentence;
import unnamed.Song;

@RunWith(RobolectricTestRunner.class)
public class BoxTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One lesson object is shared by the test and by the DataManager, so status changes the
     * screens make show up on it directly.
     */
    private final Lesson lesson = new Lesson();
    /**
     * Filled by saveScore and keyed by file name, so a test can check which card's score was kept.
     */
    private final Map<String, Integer> scores = new HashMap<>();
    /**
     * Set by start. The same instance answers every bind, so the test inspects exactly what the
     * screens play.
     */
    private SoundService service;
    private ActivityController<MainActivity> controller;

    /** The course's data, handed to each screen through the DataManager calls it makes. */
    private DataManager course(Activity activity) {
        // Only the data calls are overridden. getSentences builds sentences with ids 11 to 14 and
        // texts "Hello 11" to "Hello 14", and the recording path and score checks below rely on
        // these.
        return new DataManager(activity) {
            @Override
            public List<Course> getCourses() {
                return Arrays.asList(new Course());
            }

            @Override
            public List<Category> getCategories(int courseId) {
                return Arrays.asList(new Category());
            }

            @Override
            public List<Lesson> getLessons(int level) {
                return Arrays.asList(lesson);
            }

            @Override
            public List<Schedule> getSchedules(int type) {
                return Arrays.asList(new Schedule(), new Schedule(), new Schedule());
            }

            @Override
            public List<Sentence> getSentences(int lessonId) {
                List<Sentence> sentences = new ArrayList<>();
                for (int id = 11; id <= 14; id++) {
                    Sentence sentence = new Sentence();
                    sentence.setId(id);
                    sentence.setText("Hello " + id);
                    sentence.setTranslation("Xin chào " + id);
                    sentences.add(sentence);
                }
                return sentences;
            }

            @Override
            public void saveScore(String fileName, int score) {
                scores.put(fileName, score);
            }
        };
    }

    private MainActivity start() {
        // Id 7 and the file name greetings.mp3 end up in the paths data/7/... and
        // data/greetings.mp3 under the files dir.
        lesson.setId(7);
        lesson.setUrl("greetings.mp3");
        service = Robolectric.setupService(SoundService.class);
        // Any bind to SoundService is answered with this service's binder, so the screens and the
        // test share one player.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SoundService.class), service.onBind(null));
        controller = Robolectric.buildActivity(MainActivity.class);
        // Registered before setup so that fragments created during onCreate already hold the
        // DataManager when they first use it. The true argument also covers child fragments, such
        // as those inside MainFragment.
        controller.get().getFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                ((BaseFragment) f).dataManager = course(f.getActivity());
                // A LoadingFragment reads its data through database, so it gets the same
                // DataManager there as well.
                if (f instanceof LoadingFragment) ((LoadingFragment) f).database = ((BaseFragment) f).dataManager;
            }
        }, true);
        MainActivity activity = controller.setup().get();
        // Runs what setup posted to the main looper, so the first screen is shown before the test
        // acts.
        idle(0);
        return activity;
    }

    /** The course's screens leave the bus when it closes, so no later test's events reach them. */
    @After
    public void close() {
        // Tests that build only a SoundService never call start, which leaves controller null.
        if (controller != null) controller.destroy();
    }

    private static void idle(long ms) {
        // idleFor moves the main looper clock forward by ms and runs every task that falls due; 0
        // runs only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static View row(Activity activity, int list, int position) {
        // The list must already have laid out the row; otherwise findViewHolderForAdapterPosition
        // returns null and this throws.
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends BaseFragment> T open(T screen) {
        // MainActivity takes the event from the default bus. The idle then commits the fragment
        // transaction, so the screen's views exist when this returns.
        EventBus.getDefault().post(new OpenFragmentEvent(screen));
        idle(0);
        return screen;
    }

    @Test
    public void courseRowsLeadToALessonWhoseAudioDownloadsAndOpensItsSchedule() throws Exception {
        // Started first because the lesson's audio is downloaded from what WebStandIn serves once
        // the lesson row is clicked.
        WebStandIn.start();
        MainActivity activity = start();
        row(activity, R.id.rvCourse, 0).performClick();
        idle(0);
        row(activity, R.id.rvCategory, 0).performClick();
        idle(0);
        row(activity, R.id.rvLesson, 0).performClick();
        // The download runs off the main thread. This loop waits up to 200 rounds of 50 ms, about
        // 10 s, for the schedule screen to be added.
        for (int i = 0; i < 200 && activity.findFragment(LearnScheduleFragment.class) == null; i++) {
            Thread.sleep(50);
            idle(0);
        }
        assertTrue(activity.findFragment(LearnScheduleFragment.class).isVisible());
        // The download is stored in data/ under the files dir, named after the lesson's url.
        assertEquals(44 + 11024, new File(activity.getFilesDir(), "data/greetings.mp3").length());
    }

    @Test
    public void sentencesPlayToTheEndFinishTheStepAndPlayAgainOnASecondVisit() {
        MainActivity activity = start();
        SentenceFragment sentences = open(SentenceFragment.newInstance(lesson));
        sentences.rlPlay.performClick();
        assertEquals("greetings.mp3", service.getCurrentSong().getFileName());
        // Moves the clock past the player's whole duration plus one second, so playback completes
        // and the step is marked done with status 1.
        idle(AudioPlayer.DURATION_MS + 1000);
        assertEquals(1, lesson.getStatus());
        Dialog finish = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.msg_finish_step), ((TextView) finish.findViewById(R.id.tvContent)).getText().toString());
        // The finish dialog is closed with its cancel button, which leaves the sentence screen
        // open.
        finish.findViewById(R.id.btCancel).performClick();

        // After leaving, a new SentenceFragment for the same lesson, now finished, must still
        // start playback.
        sentences.clickBack();
        open(SentenceFragment.newInstance(lesson)).rlPlay.performClick();
        assertTrue(service.isPlaying());
    }

    @Test
    public void courseStartPostsThePlayerNotificationWhoseButtonsCommandTheService() throws Exception {
        start();
        // Each screen binds the service and starts it; the host lists both as started.
        List<Intent> asked = shadowOf(app).getAllStartedServices();
        assertEquals(2 * shadowOf(app).getBoundServiceConnections().size(), asked.size());
        Intent started = asked.get(0);
        assertEquals(new ComponentName(app, SoundService.class), started.getComponent());
        // The screens' start carries no action; only the notification buttons send actions.
        assertNull(started.getAction());
        // The host only records started services, so the test passes the start to the service
        // itself, which then posts the foreground notification.
        service.onStartCommand(started, 0, 1);
        // The notification's RemoteViews are inflated into real views so that their buttons can be
        // clicked.
        View panel = shadowOf(service).getLastForegroundNotification().contentView.apply(app, null);
        // Cleared so that the next started services are exactly the three button intents, in click
        // order.
        shadowOf(app).clearStartedServices();
        panel.findViewById(R.id.ivPrev).performClick();
        panel.findViewById(R.id.ivPause).performClick();
        panel.findViewById(R.id.ivNext).performClick();
        for (String action : new String[]{"PREVIOUS_ACTION", "PAUSE_ACTION", "NEXT_ACTION"}) {
            assertEquals("com.meldedex.english.box." + action, shadowOf(app).getNextStartedService().getAction());
        }
        // The manifest must declare the service with the media playback foreground type.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK,
                app.getPackageManager().getServiceInfo(started.getComponent(), 0).getForegroundServiceType());
    }

    /** A swipe to the left across the list, in 20 ms. */
    private static void swipe(View list) {
        long t = SystemClock.uptimeMillis();
        // Moves from x 400 through 250 to 100 at a fixed y of 50, which is 300 px to the left.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 50, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 250, 50, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 50, 0));
        idle(0);
    }

    @Test
    public void swipingThroughTheCardsFinishesTheStepAndEachCardKeepsItsOwnRecordingAndScore() {
        MainActivity activity = start();
        // Status 1 marks the sentence step as done, as the sentences test leaves it. The three
        // swipes across the four cards then raise it to 2.
        lesson.setStatus(1);
        FlashCardFragment cards = open(FlashCardFragment.newInstance(lesson));
        swipe(cards.rvFlashCard);
        swipe(cards.rvFlashCard);
        swipe(cards.rvFlashCard);
        assertEquals(2, lesson.getStatus());

        // Granted before the tap so that the record button records instead of asking for
        // permission.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        row(activity, R.id.rvFlashCard, 1).findViewById(R.id.ivCompare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivRecord).performClick();
        // Row 1 holds sentence 12. With lesson id 7, its recording therefore goes to data/7/12.3gp
        // in the files dir.
        assertEquals(new File(activity.getFilesDir(), "data/7/12.3gp").getPath(), shadowOf(cards.recorder).getOutputPath());
        // Request code 100 comes back with "Hello 14" as the recognized text. Afterwards the only
        // saved score is 5 under the key "14", apart from the row-1 recording above.
        cards.onActivityResult(100, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("Hello 14"))));
        assertEquals(Map.of("14", 5), scores);
    }

    @Test
    public void courseScreenShowsHomeAndSwitchesToSettings() {
        MainActivity activity = start();
        MainFragment main = activity.findFragment(MainFragment.class);
        HomeFragment home = main.findChildFragment(HomeFragment.class);
        SettingsFragment settings = main.findChildFragment(SettingsFragment.class);
        assertTrue(home.isVisible());
        assertFalse(settings.isVisible());

        ((android.view.ViewGroup) activity.findViewById(R.id.bottomBar)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.isVisible());
        assertFalse(home.isVisible());

        activity.findViewById(R.id.rlReview).performClick();
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, review.getAction());
        // The review button sends a VIEW intent whose data ends with the app's package name.
        assertTrue(review.getData().toString().endsWith(activity.getPackageName()));
    }

    @Test
    public void openFragmentEventStartsTheScreenOverTheCourse() {
        MainActivity activity = start();

        lesson.setTitle("Greetings");
        // The title is set before the screen is created from the lesson.
        LearnScheduleFragment schedule = open(LearnScheduleFragment.newInstance(lesson));
        assertNotNull(activity.findFragment(LearnScheduleFragment.class));
        assertTrue(schedule.isVisible());
        assertFalse(activity.findFragment(MainFragment.class).isVisible());

        // Back pops the schedule screen and shows MainFragment again.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findFragment(MainFragment.class).isVisible());
    }

    private static Song song(String key) {
        // The file name and url are built from the key; for example, "a" gives a.mp3.
        Song song = new Song();
        song.setKey(key);
        song.setFileName(key + ".mp3");
        song.setUrl("http://localhost/" + key + ".mp3");
        return song;
    }

    private static void command(SoundService service, String action) {
        // Each action is the package prefix plus its name, the same form the notification buttons
        // send. The idle then runs what the command posted.
        service.onStartCommand(new Intent("com.meldedex.english.box." + action), 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void soundServicePlaysAPlaylistThroughItsNotificationActions() {
        SoundService service = Robolectric.setupService(SoundService.class);
        List<Song> songs = new ArrayList<>(Arrays.asList(song("a"), song("b"), song("c")));
        // Playback starts at index 0, which is song "a".
        service.playPlaylist(songs, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.isPlaying());

        // Next goes from a to b. Then Previous twice goes from b to a, and from a wraps round to
        // the last song, c.
        command(service, "NEXT_ACTION");
        assertEquals("b", service.getCurrentSong().getKey());
        command(service, "PREVIOUS_ACTION");
        command(service, "PREVIOUS_ACTION");
        assertEquals("c", service.getCurrentSong().getKey());

        // PAUSE_ACTION toggles: the first one pauses and the second one resumes.
        command(service, "PAUSE_ACTION");
        assertFalse(service.isPlaying());
        command(service, "PAUSE_ACTION");
        assertTrue(service.isPlaying());

        // Losing audio focus pauses; the player can still resume afterwards.
        service.onAudioFocusChange(android.media.AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(service.isPlaying());
        service.togglePlayPause();
        assertTrue(service.isPlaying());

        // The service shuffles its own copy, not the caller's list.
        service.setShuffle(true);
        assertEquals(Arrays.asList("a", "b", "c"), Arrays.asList(songs.get(0).getKey(), songs.get(1).getKey(), songs.get(2).getKey()));
    }

    // Recording, the quiz and the player's focus and shuffle.

    /**
     * The platform's recorder where its output file cannot be written: prepare fails, and a recorder
     * that is not prepared refuses start, one that is not recording refuses stop.
     */
    @Implements(MediaRecorder.class)
    public static class UnwritableRecorder extends ShadowMediaRecorder {
        @Implementation
        protected void prepare() {
            // Fails the way the platform's prepare does when the output file cannot be opened,
            // throwing an IOException even though the shadow declares none.
            UnwritableRecorder.<RuntimeException>raise(new IOException("cannot open the output file"));
        }

        /** Throws the platform's checked IOException past the shadow's signature. */
        @SuppressWarnings("unchecked")
        private static <E extends Throwable> void raise(Throwable e) throws E {
            // The cast to E is erased at run time, so the IOException passes through unchanged.
            // Callers infer E as RuntimeException and need no throws clause.
            throw (E) e;
        }

        @Implementation
        protected void start() {
            // Mirrors the platform's state checks, so a start after a failed prepare throws
            // IllegalStateException.
            if (getState() != STATE_PREPARED) throw new IllegalStateException("start in state " + getState());
            super.start();
        }

        @Implementation
        protected void stop() {
            if (getState() != STATE_RECORDING) throw new IllegalStateException("stop in state " + getState());
            super.stop();
        }
    }

    @Test
    @Config(shadows = UnwritableRecorder.class)
    public void aRecordingThatCannotStartNeitherCrashesNorStaysOpen() {
        MainActivity activity = start();
        FlashCardFragment cards = open(FlashCardFragment.newInstance(lesson));
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        row(activity, R.id.rvFlashCard, 0).findViewById(R.id.ivCompare).performClick();
        View record = ShadowDialog.getLatestDialog().findViewById(R.id.ivRecord);
        // Record, then stop.
        record.performClick();
        record.performClick();
        // The second click asks to stop. After the failed prepare, it must leave neither a
        // recorder nor a recording flag behind.
        assertNull(cards.recorder);
        assertFalse(cards.recording);
    }

    @Test
    public void leavingTheQuizRightAfterTheLastAnswerShowsNoResultAndReleasesItsSounds() {
        // Every player gets a 500 ms sound with no preparation delay, so each answer sound ends
        // within the one-second idles.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        MainActivity activity = start();
        // Twenty questions over four sentences, each answered right; Back within the second after the last.
        TestConversationFragment quiz = open(TestConversationFragment.newInstance(lesson));
        View[] cards = {quiz.cvA, quiz.cvB, quiz.cvC, quiz.cvD};
        // Each round clicks the card at the index of currentItem in options, which is the right
        // answer, then idles one second for the next question. The loop answers total minus 1
        // questions.
        for (int question = 1; question < quiz.total; question++) {
            cards[quiz.options.indexOf(quiz.currentItem)].performClick();
            idle(1000);
        }
        // The last answer gets no idle, so clickBack lands within a second of it. The idle that
        // follows runs whatever that answer had scheduled, after the screen has closed.
        cards[quiz.options.indexOf(quiz.currentItem)].performClick();
        quiz.clickBack();
        idle(1000);
        assertNull(activity.findFragment(TestConversationFragment.class));
        // Both answer players must reach END, the state of a released player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(quiz.rightPlayer).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(quiz.wrongPlayer).getState());
    }

    @Test
    public void soundServiceComesBackFromAShortFocusLossAndKeepsItsListWhenShuffleGoesOff() {
        SoundService service = Robolectric.setupService(SoundService.class);
        service.playPlaylist(Arrays.asList(song("a"), song("b")), 0);
        // Turning shuffle off when it was never on keeps both songs.
        service.setShuffle(false);
        assertEquals(2, service.playlist.size());
        service.setShuffle(true);
        // Playing a single song while shuffle is on replaces the list. Turning shuffle off then
        // leaves [c] rather than bringing back a and b.
        service.playSingle(song("c"));
        service.setShuffle(false);
        assertEquals("c", service.playlist.get(0).getKey());
        assertEquals(1, service.playlist.size());

        // Ducking and then regaining focus must restore full volume, 1.0.
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1f, service.getPlayer().getVolume(), 0f);
        // A transient loss pauses playback, and the next gain resumes it on its own. After the
        // full loss in the playlist test, togglePlayPause was needed instead.
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(service.isPlaying());
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(service.isPlaying());
    }
}
