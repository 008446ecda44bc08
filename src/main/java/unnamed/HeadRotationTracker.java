/*
 * Turns touch drags into view rotation for a SphereRenderer. Touches go to a GestureDetector that
 * calls back here: onDown records the finger position, each onScroll turns the movement since the
 * last event into degrees, rotates it by the current yaw, accumulates yaw and pitch in
 * currentPoint and rebuilds the renderer's two rotation matrices. write supplies that yaw, and a
 * single tap becomes a click on the renderer's surface view.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class HeadRotationTracker
        extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener,
        FloatOutput {
    public final SphereRenderer renderer;
    public final float sensitivity;
    public final PointF startPoint = new PointF();
    public final PointF currentPoint = new PointF();
    /**
     * Written by write and read by onScroll; volatile so the latest value is seen even when the
     * two run on different threads.
     */
    public volatile float yawRadians;
    public final GestureDetector gestureDetector;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return this.gestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        this.startPoint.set(x, y);
        return true;
    }

    public HeadRotationTracker(Context context, SphereRenderer renderer) {
        this.renderer = renderer;
        this.sensitivity = 25.0f;
        this.gestureDetector = new GestureDetector(context, (GestureDetector.OnGestureListener) this);
        this.yawRadians = 3.1415927f;
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        // 25 pixels of movement make one degree. With yaw at its initial pi, a 50-pixel drag right
        // gives deltaX 2, cos -1 and sin about 0, so x grows by 2 and y barely moves.
        float deltaX = (motionEvent2.getX() - this.startPoint.x) / this.sensitivity;
        float deltaY = (motionEvent2.getY() - this.startPoint.y) / this.sensitivity;
        this.startPoint.set(motionEvent2.getX(), motionEvent2.getY());
        double yaw = this.yawRadians;
        float cos = (float) Math.cos(yaw);
        float sin = (float) Math.sin(yaw);
        PointF pointF = this.currentPoint;
        pointF.x -= cos * deltaX - sin * deltaY;
        // Pitch is clamped to [-45, 45] degrees
        pointF.y = Math.max(-45.0f, Math.min(45.0f, cos * deltaY + sin * deltaX + pointF.y));
        SphereRenderer renderer = this.renderer;
        PointF point = this.currentPoint;
        // Locking the renderer keeps pitchDegrees and both matrices from being read half-updated
        // by code that also locks it.
        synchronized (renderer) {
            float pitch = renderer.pitchDegrees = point.y;
            Matrix.setRotateM(renderer.pitchMatrix, 0, -pitch, (float) Math.cos(renderer.rollRadians),
                    (float) Math.sin(renderer.rollRadians), 0.0f);
            Matrix.setRotateM(renderer.yawMatrix, 0, -point.x, 0.0f, 1.0f, 0.0f);
        }
        return true;
    }

    @Override
    public final void write(float f, float[] fArray) {
        this.yawRadians = -f;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return this.renderer.surfaceView.performClick();
    }
}
