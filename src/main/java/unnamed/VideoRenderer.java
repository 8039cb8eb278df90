/*
 * Draws decoded video frames through OpenGL from an external SurfaceTexture. onFrameAvailable
 * records each frame's stream id and queues a TextureFrame under its presentation time, and
 * onCameraMotion feeds motion matrices into a RotationTracker. The SurfaceTexture listener only
 * raises a flag. drawFrame, on the GL thread, uses that flag to latch the new image, match it by
 * timestamp to its stream and queued frame, and draw with the projection times the texture matrix.
 * createSurfaceTexture must run on the GL thread before drawFrame, which requires the texture to
 * exist.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VideoRenderer implements FrameListener, MatrixListener {
  public final AtomicBoolean frameAvailable = new AtomicBoolean();
  /**
   * While true, the next latched image resets stMatrix to identity. release sets it back to true.
   */
  public final AtomicBoolean firstFrame = new AtomicBoolean(true);
  public final FrameRenderer renderer = new FrameRenderer();
  public final RotationTracker rotationTracker = new RotationTracker();

  public final TimedQueue<Long> timestamps = new TimedQueue<>();
  public final TimedQueue<TextureFrame> frames = new TimedQueue<>();
  public final float[] stMatrix = new float[16];
  public final float[] mvpMatrix = new float[16];

  public byte[] frameData;
  /**
   * The rotation used for the previous frame. -1 until the first frame arrives.
   */
  public int lastRotation = -1;
  /**
   * Volatile because setRotation may be called from a different thread than the one that reads it
   * in updateFrame.
   */
  public volatile int rotation = 0;

  public SurfaceTexture surfaceTexture;
  public int textureId;

  @Override
  public void release() {
    timestamps.clear();
    rotationTracker.reset();
    firstFrame.set(true);
  }

  public void setRotation(int rotation) {
    this.rotation = rotation;
  }

  @Override
  public void onFrameAvailable(long streamId, long ptsUs, VideoFrame frame,
      MediaFormat currentFormat) {
    timestamps.add(ptsUs, streamId);
    updateFrame(frame.data, frame.rotation, ptsUs);
  }

  @Override
  public void onCameraMotion(long timeUs, float[] matrix) {
    rotationTracker.add(timeUs, matrix);
  }

  public final void updateFrame(byte[] vpxFrame, int rotation, long ptsUs) {
    byte[] lastData = this.frameData;
    int lastRotation = this.lastRotation;
    frameData = vpxFrame;
    // A frame rotation of -1 means the last value given to setRotation is used.
    this.lastRotation = rotation == -1 ? this.rotation : rotation;

    // A frame whose bytes and rotation both match the previous one is skipped, so nothing new is
    // queued for it.
    if (lastRotation == this.lastRotation && Arrays.equals(lastData, this.frameData)) {
      return;
    }

    TextureFrame textureFrame = null;
    if (frameData != null) {
      textureFrame = FrameDecoder.decode(frameData, this.lastRotation);
    }

    // A frame that failed to decode, or that FrameRenderer rejects, is swapped for a
    // TextureFrame.create result with the same rotation, so every accepted update still queues a
    // frame.
    if (textureFrame == null || !FrameRenderer.isValid(textureFrame)) {
      textureFrame = TextureFrame.create(this.lastRotation);
    }

    this.frames.add(ptsUs, textureFrame);
  }

  public void drawFrame(float[] projectionMatrix, boolean hasVideoStream) {
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    GlUtil.checkGlError();
    // compareAndSet consumes the flag, so several frame notifications between draws lead to a
    // single updateTexImage.
    if (frameAvailable.compareAndSet(true, false)) {
      Assertions.checkNotNull(surfaceTexture);
      surfaceTexture.updateTexImage();
      GlUtil.checkGlError();
      if (firstFrame.compareAndSet(true, false)) {
        Matrix.setIdentityM(stMatrix, 0);
      }

      long timestamp = surfaceTexture.getTimestamp();
      // The stream lookup and frame pop both use the texture's own timestamp. Either can come back
      // null, and then that step is skipped.
      Long streamId = timestamps.get(timestamp);
      if (streamId != null) {
        rotationTracker.update(this.stMatrix, streamId);
      }

      TextureFrame textureFrame = this.frames.pop(timestamp);
      if (textureFrame != null) {
        renderer.setFrame(textureFrame);
      }
    }

    // This runs on every call, even without a new image, so the last frame set on the renderer is
    // drawn again.
    Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, this.stMatrix, 0);
    renderer.draw(textureId, mvpMatrix, hasVideoStream);
  }

  public SurfaceTexture createSurfaceTexture() {
    GLES20.glClearColor(0.5f, 0.5f, 0.5f, 1f);
    GlUtil.checkGlError();

    renderer.init();
    GlUtil.checkGlError();

    this.textureId = GlUtil.createExternalTexture();
    surfaceTexture = new SurfaceTexture(textureId);
    // The listener only sets the flag. The texture is updated later, inside drawFrame.
    surfaceTexture.setOnFrameAvailableListener(texture -> frameAvailable.set(true));
    return surfaceTexture;
  }
}
