/*
 * Helpers shared by the screen tests. open builds and sets up the activity class that an intent's
 * component names, then drains the main looper. fromLauncher clicks a row of a fresh MainActivity
 * and returns the intent that click started. await polls a condition while draining the main
 * looper, and fails the test if the condition never holds.
 */
package com.meldedex.english.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** The steps the screen tests share: opening a screen as its intent names it, and waiting for it. */
final class Screens {
    private Screens() {
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        // The class is looked up from the intent's component, so the caller's T must match it, or
        // the cast fails where the result is assigned.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The intent that a tap on the launcher's row starts. */
    static Intent fromLauncher(int row) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.rvMain.findViewHolderForAdapterPosition(row).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Runs the main looper until the background answer has been shown. */
    static void await(BooleanSupplier shown) throws InterruptedException {
        // Runs at most 200 rounds of 50 ms, about 10 s, and idles the main looper after each sleep
        // so that results posted from background threads get shown.
        for (int i = 0; i < 200 && !shown.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shown.getAsBoolean());
    }
}
