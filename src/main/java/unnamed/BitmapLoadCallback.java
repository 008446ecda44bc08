/*
 * Signals that a load has started, then hands over the bitmap and its pool.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapLoadCallback {
    void onBitmapLoaded(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool, Bitmap bitmap);

    void onLoadStarted();
}
