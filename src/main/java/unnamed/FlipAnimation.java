/*
 * Rotates the animated view about the vertical line through its centre using a Camera, and swaps
 * which of the two sides is visible at the midpoint. initialize sets the centre and creates the
 * camera, so it has to run before the first frame, which the Animation framework does. Calling
 * reverse before starting swaps the two sides and turns the rotation the other way.
 */
package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a card over around its vertical axis: halfway through, the shown side is hidden and the
 * other side shown. reverse() turns it back from the back side to the front.
 */
public class FlipAnimation extends Animation {
    private View fromView;
    private View toView;
    private boolean forward = true;
    private Camera camera;
    private float centerX;
    private float centerY;

    public FlipAnimation(View fromView, View toView, int duration) {
        this.fromView = fromView;
        this.toView = toView;
        setDuration(duration);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    public void reverse() {
        forward = false;
        View side = toView;
        toView = fromView;
        fromView = side;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2f;
        centerY = height / 2f;
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // degrees rise to 90 in the first half. From the midpoint 180 is taken off, so t=0.75
        // gives 135-180=-45 and the end gives 0, and the card ends flat with its other side in
        // front.
        float degrees = 180f * interpolatedTime;
        if (interpolatedTime >= 0.5f) {
            degrees -= 180f;
            // These two calls run on every frame of the second half, not only once.
            fromView.setVisibility(View.GONE);
            toView.setVisibility(View.VISIBLE);
        }
        // Forward frames turn the other way, so t=0.25 gives -45 going forward and 45 in reverse.
        if (forward) degrees = -degrees;
        Matrix matrix = t.getMatrix();
        // save and restore keep each frame's rotation from adding onto the one before.
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // Moving the centre to the origin before the rotation and back after it makes the view
        // turn about its own centre rather than its top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
