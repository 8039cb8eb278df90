/*
 * Wraps a private preferences file named "ads" that holds three counters, for clicks, searches and
 * skips. All the ad checks defer to AdConfig.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether ads may be shown, and the counters that space interstitials out, kept in the app's
 * preferences. The screens call the same check or counter by several names; each is declared.
 */
public class AdPrefs {
    /**
     * The keys of the three counters; every click-count name reads and writes CLICKS, so they
     * share one counter.
     */
    private static final String CLICKS = "ad_click_count";
    private static final String SEARCHES = "ad_search_count";
    private static final String SKIPS = "ad_skip_count";

    private final SharedPreferences preferences;

    public AdPrefs(Context context) {
        preferences = context.getSharedPreferences("ads", Context.MODE_PRIVATE);
    }

    public boolean isEnabled() {
        // Reads AdConfig.adsEnabled on each call, so unlike the AdConfig aliases, these checks
        // follow later changes to the switch.
        return AdConfig.adsEnabled;
    }

    public boolean shouldShowAds() {
        return isEnabled();
    }

    public boolean canShowAds() {
        return isEnabled();
    }

    public boolean isAdsEnabled() {
        return isEnabled();
    }

    public boolean isAdsAllowed() {
        return isEnabled();
    }

    public boolean isAdEnabled() {
        return isEnabled();
    }

    public boolean shouldLoadAds() {
        return isEnabled();
    }

    public boolean canLoadFacebookAds() {
        // Needs both the general switch and facebookEnabled itself; the Facebook aliases in
        // AdConfig are not consulted.
        return isEnabled() && AdConfig.facebookEnabled;
    }

    public boolean isFacebookAllowed() {
        return canLoadFacebookAds();
    }

    public int getCount() {
        // A counter that has never been written reads as 0.
        return preferences.getInt(CLICKS, 0);
    }

    public void setCount(int count) {
        // apply() updates the in-memory value at once and writes it to disk in the background, so
        // a get right after a set returns the new count.
        preferences.edit().putInt(CLICKS, count).apply();
    }

    public int getClickCount() {
        return getCount();
    }

    public void setClickCount(int count) {
        setCount(count);
    }

    public int getAdClickCount() {
        return getCount();
    }

    public void setAdClickCount(int count) {
        setCount(count);
    }

    public int getSearchCount() {
        return preferences.getInt(SEARCHES, 0);
    }

    public void setSearchCount(int count) {
        preferences.edit().putInt(SEARCHES, count).apply();
    }

    public int getSkipCount() {
        return preferences.getInt(SKIPS, 0);
    }

    public void setSkipCount(int count) {
        preferences.edit().putInt(SKIPS, count).apply();
    }
}
