/*
 * Collects the ad switches and counters as static fields that any class can read or assign. The
 * alias fields are plain copies taken when the class is initialised.
 */
package unnamed;

/**
 * The app's ad switches and thresholds. The screens name the same switch or threshold in several
 * ways; each name they use is declared here with the one value it stands for.
 */
public class AdConfig {
    /** Ads of any kind. */
    public static boolean adsEnabled = true;

    /** AdMob ads. */
    public static boolean admobEnabled = true;
    /**
     * Each alias copies admobEnabled once, when the class loads. Assigning admobEnabled later
     * leaves the aliases unchanged, so a switch made at runtime must set every name the screens
     * read.
     */
    public static boolean adMobEnabled = admobEnabled;
    public static boolean admobAdsEnabled = admobEnabled;
    public static boolean enableAdMob = admobEnabled;
    public static boolean googleEnabled = admobEnabled;
    public static boolean ADMOB_ENABLED = admobEnabled;
    public static boolean ENABLE_GG_BANNER = admobEnabled;
    public static boolean showBannerAds = admobEnabled;
    public static boolean showInterstitialAds = admobEnabled;

    /** Facebook Audience Network ads. */
    public static boolean facebookEnabled = true;
    /**
     * These aliases copy facebookEnabled once, at class load, in the same way as the AdMob
     * aliases.
     */
    public static boolean fbEnabled = facebookEnabled;
    public static boolean facebookAdsEnabled = facebookEnabled;
    public static boolean enableFacebookAds = facebookEnabled;
    public static boolean FACEBOOK_ENABLED = facebookEnabled;
    public static boolean ENABLE_FACEBOOK_INTERSTITIAL = facebookEnabled;

    /** Whether every view of a native ad row takes the click, or only its button. */
    public static boolean allViewsClickable = false;

    /** Taps counted before an interstitial may show. */
    public static int minCount = 3;
    /**
     * These aliases copy minCount once, at class load. Changing minCount later does not move them.
     */
    public static int clickInterval = minCount;
    public static int clickThreshold = minCount;
    public static int clicksPerInterstitial = minCount;
    public static int interstitialInterval = minCount;
    public static int MIN_CLICKS = minCount;

    /** Searches counted before an interstitial may show. */
    public static int searchAdInterval = 5;

    /** Skipped questions counted before an interstitial may show. */
    public static int skipThreshold = 3;
}
