/*
 * Drives the video screens. Launcher row 10 leads to the category list, and in
 * PlaylistVideoYoutubeActivity a loaded playlist leads to the draggable player panel and its
 * suggestion fragment. The playlist and suggestions load in the background from what
 * WebStandIn.start() serves, so each check that follows a load goes through await. await polls
 * while idling the main looper. stroke feeds a down, a move and an up event to the panel's top
 * view to drag or tap it. tap clicks a row and returns the intent it started, if any.
 */
package com.meldedex.english.activities;

import static com.meldedex.english.activities.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldedex.english.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import server.WebStandIn;
import unnamed.VideoItem;

@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Called once for the class before any test, because the playlist screens start loading as
        // soon as they are set up.
        WebStandIn.start();
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvTitle)).getText().toString();
    }

    /** A stroke on the player view: from (x, y) by (dx, dy) in 20 ms; none is a tap. */
    private static void stroke(View view, float x, float y, float dx, float dy) {
        // All three events share the down time t, and the move lands half way. For example,
        // stroke(v, 100, 50, 0, 200) goes through (100, 150) to (100, 250).
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // Runs what the touch posted to the main looper before the test checks the player.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent tap(Activity activity, RecyclerView list, int row) {
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachCategoryOpensTheScreenItsIdNames() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LearnVideoActivity learn = Robolectric.buildActivity(LearnVideoActivity.class, tap(main, main.rvMain, 10)).setup().get();
        assertEquals("Học qua video", learn.toolbar.getTitle().toString());

        Intent list = tap(learn, learn.rvVideoCategory, 0);
        assertEquals(ListVideoActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("Học qua video cơ bản", list.getStringExtra("title"));

        Intent motivation = tap(learn, learn.rvVideoCategory, 1);
        assertEquals(VideoMovationActivity.class.getName(), motivation.getComponent().getClassName());
        assertEquals("Motivation Video", motivation.getStringExtra("title"));
        // Only the song category carries a playlist id; the motivation screen gets none.
        assertFalse(motivation.hasExtra("playlistId"));

        Intent songs = tap(learn, learn.rvVideoCategory, 2);
        assertEquals(PlaylistVideoYoutubeActivity.class.getName(), songs.getComponent().getClassName());
        assertEquals("Học tiếng anh qua bài hát", songs.getStringExtra("title"));
        assertEquals("PLnwkiTgOYjUwt2ryoYtHJhPf-7niaUDzm", songs.getStringExtra("playlistId"));
    }

    @Test
    public void aPlaylistVideoPlaysInThePanelWithItsSuggestionsBelow() throws Exception {
        Intent intent = new Intent().putExtra("title", "Học tiếng anh qua bài hát").putExtra("playlistId", "PLsongs");
        PlaylistVideoYoutubeActivity playlist = Robolectric.buildActivity(PlaylistVideoYoutubeActivity.class, intent).setup().get();
        await(() -> playlist.items.size() > 1);
        // The first row's title contains the requested playlist id, which shows the list came from
        // a load for that id.
        assertTrue(title(playlist.rvVideo, 0).contains("PLsongs"));
        // The panel stays hidden until a video is tapped.
        assertEquals(View.GONE, playlist.draggablePanel.getVisibility());

        // The tap plays the video in this activity's own panel, so the returned intent is ignored.
        tap(playlist, playlist.rvVideo, 0);
        String first = ((VideoItem) playlist.items.get(0)).getVideoId();
        await(() -> playlist.player != null && playlist.suggestFragment.adapter != null
                && playlist.suggestFragment.adapter.getItemCount() > 0);
        assertEquals(View.VISIBLE, playlist.draggablePanel.getVisibility());
        assertEquals(first, playlist.player.getVideoId());
        assertTrue(playlist.player.isPlaying());
        assertTrue(title(playlist.suggestFragment.rvVideo, 0).contains(first));
    }

    @Test
    public void thePanelPausesWhenDraggedDownResumesWhenTappedAndPlaysTheNextTap() throws Exception {
        Intent intent = new Intent().putExtra("title", "Từ vựng tiếng anh").putExtra("playlistId", "PLwords");
        PlaylistVideoYoutubeActivity playlist = Robolectric.buildActivity(PlaylistVideoYoutubeActivity.class, intent).setup().get();
        await(() -> playlist.items.size() > 1);
        tap(playlist, playlist.rvVideo, 0);
        await(() -> playlist.player != null);
        // The view whose drags the panel tracks is the first child of the panel's first child.
        View top = ((ViewGroup) playlist.draggablePanel.getChildAt(0)).getChildAt(0);

        // A 200 px drag down from (100, 50) pauses the player. The stroke at (300, 400) that
        // follows has no movement, so it counts as a tap and resumes playback.
        stroke(top, 100, 50, 0, 200);
        assertFalse(playlist.player.isPlaying());
        stroke(top, 300, 400, 0, 0);
        assertTrue(playlist.player.isPlaying());

        tap(playlist, playlist.rvVideo, 1);
        String second = ((VideoItem) playlist.items.get(1)).getVideoId();
        // The player switches to the second video at once, with no await. The suggestions for the
        // second video arrive later, hence the await below.
        assertEquals(second, playlist.player.getVideoId());
        await(() -> title(playlist.suggestFragment.rvVideo, 0).contains(second));

        // A tapped suggestion plays in the same panel, and its own suggestions replace the old.
        String suggested = ((VideoItem) playlist.suggestFragment.videos.get(0)).getVideoId();
        tap(playlist, playlist.suggestFragment.rvVideo, 0);
        assertEquals(suggested, playlist.player.getVideoId());
        await(() -> title(playlist.suggestFragment.rvVideo, 0).contains(suggested));
    }
}
