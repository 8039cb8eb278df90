// Stand-in for the video player's camera-motion tracker (ExoPlayer, not served): the rotation
// matrix in force at a timestamp.
package unnamed;

public class RotationTracker {
    public final TimedQueue<float[]> rotations = new TimedQueue<>();

    public void reset() {
        rotations.clear();
    }

    public void add(long timeUs, float[] matrix) {
        rotations.add(timeUs, matrix.clone());
    }

    public void update(float[] matrix, long timeUs) {
        float[] rotation = rotations.pop(timeUs);
        if (rotation != null) {
            System.arraycopy(rotation, 0, matrix, 0, Math.min(rotation.length, matrix.length));
        }
    }
}
