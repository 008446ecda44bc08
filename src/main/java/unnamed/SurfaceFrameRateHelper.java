/*
 * Sets a surface's frame rate, using default compatibility for a rate of 0 and fixed-source for
 * any other rate. An IllegalStateException from the surface is logged, not thrown; other
 * exceptions still propagate.
 */
package unnamed;

import android.view.Surface;

import androidx.annotation.DoNotInline;

public abstract class SurfaceFrameRateHelper {

  @DoNotInline
  public static void setFrameRate(Surface surface, float frameRate) {
    final int compatibility =
        frameRate == 0
            ? Surface.FRAME_RATE_COMPATIBILITY_DEFAULT
            : Surface.FRAME_RATE_COMPATIBILITY_FIXED_SOURCE;
    try {
      surface.setFrameRate(frameRate, compatibility);
    } catch (IllegalStateException e) {
      MediaUtil.logErrorWithThrowable("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e);
    }
  }
}
