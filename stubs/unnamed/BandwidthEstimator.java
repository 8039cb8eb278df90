// Stand-in for ExoPlayer's DefaultBandwidthMeter (not served), under the name the app calls.
package unnamed;

import android.content.Context;

public class BandwidthEstimator implements TransferListener {
    public static class Builder {
        public Builder(Context context) {
        }

        public BandwidthEstimator build() {
            return new BandwidthEstimator();
        }
    }
}
