package com.meldedex.english.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GrammarTest {

    // Taps a row and builds the screen that the tap starts.
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T tap(Activity from, RecyclerView list, int row) throws Exception {
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent started = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static <T extends Activity> T fromLauncher(int row) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return tap(main, main.rvMain, row);
    }

    @Test
    public void anAssetTopicOpensItsPage() throws Exception {
        GrammarCategoryActivity topics = fromLauncher(4);
        assertEquals("Ngữ pháp", topics.toolbar.getTitle().toString());
        assertEquals(3, topics.rvCategory.getAdapter().getItemCount());

        GrammarActivity page = tap(topics, topics.rvCategory, 1);
        assertEquals("Past simple", page.toolbar.getTitle().toString());
        assertEquals("file:///android_asset/grammar/2.htm", shadowOf(page.wvGrammar).getLastLoadedUrl());
    }
}
