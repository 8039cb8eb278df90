// Stand-in for the video player's projection renderer (ExoPlayer, not served): keeps the projection
// to draw; the renderer itself is not rebuilt, so draw() draws nothing.
package unnamed;

public class FrameRenderer {
    public TextureFrame frame;

    public static boolean isValid(TextureFrame frame) {
        return frame != null;
    }

    public void init() {
    }

    public void setFrame(TextureFrame frame) {
        this.frame = frame;
    }

    public void draw(int textureId, float[] mvpMatrix, boolean rightEye) {
    }
}
