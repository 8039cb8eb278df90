/*
 * Checks the launcher screen by resolving the app's own MAIN/LAUNCHER activity through the package
 * manager, so a manifest change that adds or moves the launcher entry fails here. The tests
 * compare the function list with its RecyclerView, read row titles, and tap rows to see which
 * screen starts and with which title extra.
 */
package com.meldedex.english.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.meldedex.english.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @SuppressWarnings("unchecked")
    private MainActivity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Exactly one launcher activity must resolve inside the app's package. Its class is then
        // loaded by name and built with the launcher intent, and the cast fails if it is not
        // MainActivity.
        assertEquals(1, found.size());
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(found.get(0).activityInfo.name);
        return (MainActivity) Robolectric.buildActivity(type, main).setup().get();
    }

    @Test
    public void launcherShowsEveryFunctionAndTheCourse() throws Exception {
        MainActivity activity = launch();
        assertEquals(activity.functions.size(), activity.rvMain.getAdapter().getItemCount());
        TextView first = activity.rvMain.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTitle);
        assertEquals("Mẫu câu giao tiếp", first.getText().toString());
        TextView course = activity.rvSuggest.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTitle);
        assertEquals("Khóa học giao tiếp", course.getText().toString());
        // SCREENS has one entry more than functions, so one entry of SCREENS never appears as a
        // row of rvMain.
        assertEquals(MainActivity.SCREENS.length - 1, activity.functions.size());
    }

    @Test
    public void tappingRowsStartsTheirScreensWithTheTitle() throws Exception {
        MainActivity activity = launch();
        // Row 6 must start BookActivity with its own row title as the "title" extra.
        activity.rvMain.findViewHolderForAdapterPosition(6).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.meldedex.english.activities.BookActivity", started.getComponent().getClassName());
        assertEquals("Mẹo học tiếng anh", started.getStringExtra("title"));

        activity.rvSuggest.findViewHolderForAdapterPosition(0).itemView.performClick();
        started = shadowOf(activity).getNextStartedActivity();
        // The suggestion row opens the MainActivity of the box package, a different class with the
        // same simple name, which is why the full name is compared.
        assertEquals("com.meldedex.english.box.activities.MainActivity", started.getComponent().getClassName());
        assertTrue(started.hasExtra("title"));
    }
}
