// Stand-in for the video player's projection decoder (ExoPlayer, not served). The projection
// format is not decoded here: every frame falls back to the default projection.
package unnamed;

public final class FrameDecoder {
    public static TextureFrame decode(byte[] data, int mode) {
        return null;
    }
}
