// Stand-in for Facebook Audience Network (not served): ads never load, and each load reports the
// failure to its listener at once.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdChoicesView extends LinearLayout {
    public AdChoicesView(Context context, NativeAd ad, boolean expandable) {
        // The ad and the expandable flag are ignored, so no AdChoices icon is ever shown.
        super(context);
    }
}
