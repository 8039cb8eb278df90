/*
 * Opens NotificationActivity the way a push click would: by the custom action alone, resolving the
 * handling activity from the manifest, then building it with title and body extras. Tests check
 * that the message is shown. They also check that both ways back, the system back and the
 * toolbar's navigation button, start MainActivity and finish the screen.
 */
package com.meldedex.english.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    private static NotificationActivity open() {
        // As a push's click action opens it: by the action alone.
        Intent intent = new Intent("com.meldedex.english.NOTIFICATION").putExtra("title", "New lesson").putExtra("body", "Bài học mới đã sẵn sàng");
        // MATCH_DEFAULT_ONLY only matches filters that include the default category. If nothing
        // matches, resolveActivity returns null and reading activityInfo throws.
        ActivityInfo screen = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
        intent.setClassName(screen.packageName, screen.name);
        return Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
    }

    private static void assertBackAtLauncher(NotificationActivity activity) {
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsTheMessageAndGoesBackToTheLauncher() {
        NotificationActivity activity = open();
        assertEquals("New lesson", activity.tvEn.getText().toString());
        assertEquals("Bài học mới đã sẵn sàng", activity.tvVi.getText().toString());
        assertEquals("Notification", activity.toolbar.getTitle().toString());

        activity.onBackPressed();
        assertBackAtLauncher(activity);

        activity = open();
        // The navigation button is found as an ImageButton child of the toolbar, and every such
        // child is clicked.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) activity.toolbar.getChildAt(i).performClick();
        }
        assertBackAtLauncher(activity);
    }
}
