// Stand-in for the video player's frame metadata (ExoPlayer, not served): projection data and
// stereo mode.
package unnamed;

public class VideoFrame {
    public byte[] data;
    public int rotation;
}
