// Stand-in for the video player's 360-degree projection (ExoPlayer, not served): its stereo mode.
package unnamed;

public class TextureFrame {
    public final int mode;

    public TextureFrame(int mode) {
        this.mode = mode;
    }

    public static TextureFrame create(int mode) {
        return new TextureFrame(mode);
    }
}
