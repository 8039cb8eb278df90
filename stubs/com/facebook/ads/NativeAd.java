// Stand-in for Facebook Audience Network (not served): ads never load, and each load reports the
// failure to its listener at once.
package com.facebook.ads;

import android.view.View;

import java.util.List;

/** A loaded native ad; none is ever made, since no ad loads. */
public abstract class NativeAd implements Ad {
    public abstract void unregisterView();

    public abstract String getAdvertiserName();

    public abstract boolean hasCallToAction();

    public abstract String getAdCallToAction();

    public abstract String getAdBodyText();

    public abstract String getSponsoredTranslation();

    public abstract String getAdSocialContext();

    public abstract void registerViewForInteraction(View view, MediaView mediaView, AdIconView iconView,
            List<View> clickableViews);
}
