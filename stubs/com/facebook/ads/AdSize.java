// Stand-in for Facebook Audience Network (not served): ads never load, and each load reports the
// failure to its listener at once.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50, BANNER_HEIGHT_90, RECTANGLE_HEIGHT_250
}
