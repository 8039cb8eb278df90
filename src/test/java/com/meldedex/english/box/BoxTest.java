package com.meldedex.english.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.meldedex.english.R;
import com.meldedex.english.box.activities.MainActivity;
import com.meldedex.english.box.fragments.MainFragment;
import com.meldedex.english.box.fragments.conversation.lesson.LearnScheduleFragment;
import com.meldedex.english.box.fragments.home.HomeFragment;
import com.meldedex.english.box.fragments.settings.SettingsFragment;
import com.meldedex.english.box.service.SoundService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.Lesson;
import unnamed.OpenFragmentEvent;
import unnamed.Song;

@RunWith(RobolectricTestRunner.class)
public class BoxTest {

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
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
        assertTrue(review.getData().toString().endsWith(activity.getPackageName()));
    }

    @Test
    public void openFragmentEventStartsTheScreenOverTheCourse() {
        Application app = RuntimeEnvironment.getApplication();
        SoundService service = Robolectric.setupService(SoundService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SoundService.class), service.onBind(null));
        MainActivity activity = start();

        Lesson lesson = new Lesson();
        lesson.setTitle("Greetings");
        EventBus.getDefault().post(new OpenFragmentEvent(LearnScheduleFragment.newInstance(lesson)));
        shadowOf(Looper.getMainLooper()).idle();

        LearnScheduleFragment schedule = activity.findFragment(LearnScheduleFragment.class);
        assertNotNull(schedule);
        assertTrue(schedule.isVisible());
        assertFalse(activity.findFragment(MainFragment.class).isVisible());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findFragment(MainFragment.class).isVisible());
    }

    private static Song song(String key) {
        Song song = new Song();
        song.setKey(key);
        song.setFileName(key + ".mp3");
        song.setUrl("http://localhost/" + key + ".mp3");
        return song;
    }

    private static void command(SoundService service, String action) {
        service.onStartCommand(new Intent("com.meldedex.english.box." + action), 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void soundServicePlaysAPlaylistThroughItsNotificationActions() {
        SoundService service = Robolectric.setupService(SoundService.class);
        List<Song> songs = new ArrayList<>(Arrays.asList(song("a"), song("b"), song("c")));
        service.playPlaylist(songs, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.isPlaying());

        command(service, "NEXT_ACTION");
        assertEquals("b", service.getCurrentSong().getKey());
        command(service, "PREVIOUS_ACTION");
        command(service, "PREVIOUS_ACTION");
        assertEquals("c", service.getCurrentSong().getKey());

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
}
