/*
 * Turns each rotation-vector sensor event into a rotation matrix fitted to the current display
 * rotation and reads the roll angle from it. The first event after construction fixes a base
 * matrix, and later events are multiplied against that base. The roll and the resulting matrix are
 * then pushed to the output listeners. The same scratch arrays are reused on every event, so one
 * instance should get events from a single sensor thread.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;

public final class DeviceOrientationListener implements SensorEventListener {
    public final FloatOutput[] listeners;
    /**
     * Becomes true after the first event captures baseMatrix; nothing in this class sets it back
     * to false.
     */
    public boolean initialized;
    public final float[] remappedMatrix = new float[16];
    public final float[] baseMatrix = new float[16];
    public final float[] orientationAngles = new float[3];
    public final float[] rotationMatrix = new float[16];
    public final Display display;

    public DeviceOrientationListener(Display display, FloatOutput... listeners) {
        this.display = display;
        this.listeners = listeners;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        int remapX;
        int remapY;
        float[] values = event.values;
        float[] matrix = this.rotationMatrix;
        SensorManager.getRotationMatrixFromVector(matrix, values);
        Display display = this.display;
        int rotation = display.getRotation();
        // Rotation 0 keeps the matrix unchanged, and 1, 2 and 3 each pick an axis pair for
        // remapping. Any other value calls BundleCreator.fail() and drops the event.
        if (rotation != 0) {
            if (rotation == 1) {
                remapX = 129;
                remapY = 2;
            } else if (rotation == 2) {
                remapX = 130;
                remapY = 129;
            } else if (rotation != 3) {
                BundleCreator.fail();
                return;
            } else {
                remapX = 1;
                remapY = 130;
            }
            float[] remapped = this.remappedMatrix;
            // The matrix is copied first because remapCoordinateSystem must not read from and
            // write into the same array.
            System.arraycopy(matrix, 0, remapped, 0, remapped.length);
            SensorManager.remapCoordinateSystem(remapped, remapY, remapX, matrix);
        }
        // The remapped result goes only into remappedMatrix for getOrientation, so matrix keeps
        // the display-adjusted rotation.
        SensorManager.remapCoordinateSystem(matrix, 1, 131, this.remappedMatrix);
        float[] angles = this.orientationAngles;
        SensorManager.getOrientation(this.remappedMatrix, angles);
        // getOrientation fills the angles as azimuth, pitch and roll, so index 2 is the roll.
        float roll = angles[2];
        Matrix.rotateM(matrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
        boolean initialized = this.initialized;
        float[] baseMatrix = this.baseMatrix;
        // Only the first event sets the base, so every later matrix is measured against the pose
        // at that moment.
        if (!initialized) {
            MatrixUtil.setRecenterMatrix(baseMatrix, matrix);
            this.initialized = true;
        }
        float[] remapped = this.remappedMatrix;
        System.arraycopy(matrix, 0, remapped, 0, remapped.length);
        // The result is the current rotation (from the copy) times the base, written back into
        // matrix.
        Matrix.multiplyMM(matrix, 0, remapped, 0, baseMatrix, 0);
        // Only the first two listeners are written, so the constructor needs at least two of them.
        for (int i = 0; i < 2; i++) {
            this.listeners[i].write(roll, matrix);
        }
    }
}
