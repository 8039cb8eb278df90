// Stand-in for an ads SDK internal service type (Google Mobile Ads, not served), used only as a type.
package com.google.android.gms.ads.internal;

public class zza {
}
