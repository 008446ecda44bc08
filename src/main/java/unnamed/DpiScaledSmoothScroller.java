/*
 * Smooth scroller whose speed depends only on screen density.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class DpiScaledSmoothScroller extends LinearSmoothScroller {

  @Override
  public final float calculateSpeedPerPixel(DisplayMetrics metrics) {
    // At 400 dpi, 100 / 400 gives 0.25 ms per pixel.
    return 100.0f / ((float) metrics.densityDpi);
  }

  public DpiScaledSmoothScroller(Context context) {
    super(context);
  }
}
