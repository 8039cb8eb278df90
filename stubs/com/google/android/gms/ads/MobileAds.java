// Stand-in for Google Mobile Ads (not served): ads never load, and each load reports the failure
// to its listener at once.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
