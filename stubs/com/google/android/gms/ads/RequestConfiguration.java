// Stand-in for Google Mobile Ads (not served): ads never load, and each load reports the failure
// to its listener at once.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    public static class Builder {
        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            // The ids are dropped.
            return this;
        }
    }
}
