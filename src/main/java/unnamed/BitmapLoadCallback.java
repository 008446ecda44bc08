package unnamed;

import android.graphics.Bitmap;

/**
 * Reports that a bitmap load has started and delivers the loaded bitmap together with its pool.
 */
public interface BitmapLoadCallback {
    void onBitmapLoaded(BitmapPool bitmapPool, Bitmap bitmap);

    void onLoadStarted();
}
