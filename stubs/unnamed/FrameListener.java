// Stand-in for the video player's frame-metadata listener (ExoPlayer, not served).
package unnamed;

import android.media.MediaFormat;

public interface FrameListener {
    void onFrameAvailable(long presentationTimeUs, long releaseTimeNs, VideoFrame frame, MediaFormat format);
}
