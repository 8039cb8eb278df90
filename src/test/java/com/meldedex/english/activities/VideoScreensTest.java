package com.meldedex.english.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {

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
        assertFalse(motivation.hasExtra("playlistId"));

        Intent songs = tap(learn, learn.rvVideoCategory, 2);
        assertEquals(PlaylistVideoYoutubeActivity.class.getName(), songs.getComponent().getClassName());
        assertEquals("Học tiếng anh qua bài hát", songs.getStringExtra("title"));
        assertEquals("PLnwkiTgOYjUwt2ryoYtHJhPf-7niaUDzm", songs.getStringExtra("playlistId"));
    }
}
