/*
 * Counts launches and remembers the first launch time in a private preferences file, then offers a
 * store-rating dialog once both pass the Criteria. init must run on each launch before shouldShow
 * or showDialog, because it opens the preferences those methods read.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.format.DateUtils;

/** Asks for a store rating once the app has been opened often enough over enough days. */
public final class AppRater {
    public static class Criteria {
        public final int launches;
        public final int days;

        public Criteria(int launches, int days) {
            this.launches = launches;
            this.days = days;
        }
    }

    private static SharedPreferences prefs;
    /**
     * By default the dialog needs at least 3 launches and at least 5 days.
     */
    private static Criteria criteria = new Criteria(3, 5);

    public static void init(Activity activity) {
        prefs = activity.getSharedPreferences("app_rater", Context.MODE_PRIVATE);
        // Keeps the stored first-launch time if one exists, otherwise records now; every init call
        // adds one launch.
        long first = prefs.getLong("first", System.currentTimeMillis());
        prefs.edit().putLong("first", first).putInt("launches", prefs.getInt("launches", 0) + 1).apply();
    }

    public static void setCriteria(Criteria c) {
        criteria = c;
    }

    public static boolean shouldShow() {
        // Counts whole days since the first launch, rounded down, so 4 days and 23 hours counts as
        // 4.
        long days = (System.currentTimeMillis() - prefs.getLong("first", 0)) / DateUtils.DAY_IN_MILLIS;
        // Once "done" is set by the Rate button, this stays false for good.
        return !prefs.getBoolean("done", false) && prefs.getInt("launches", 0) >= criteria.launches && days >= criteria.days;
    }

    public static void showDialog(Activity activity) {
        // Later resets the first-launch time to now, so the day count restarts while the launch
        // count is kept.
        new AlertDialog.Builder(activity)
                .setMessage("Rate " + activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
                .setPositiveButton("Rate", (d, w) -> {
                    prefs.edit().putBoolean("done", true).apply();
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                })
                .setNegativeButton("Later", (d, w) -> prefs.edit().putLong("first", System.currentTimeMillis()).apply())
                .show();
    }
}
