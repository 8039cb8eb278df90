// Stand-in for the video player's camera-motion listener (ExoPlayer, not served).
package unnamed;

public interface MatrixListener {
    void onCameraMotion(long timeUs, float[] rotation);

    void release();
}
