/*
 * Captures a Context, its ActivityManager and a HolderAdapter around the display metrics, and sets
 * cacheScale to 0 on low-RAM devices or 1 otherwise.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

public final class DeviceProfile {
    public final HolderAdapter displayMetrics;
    public final Context context;
    public final ActivityManager activityManager;

    public DeviceProfile(Context context) {
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService("activity");
        this.displayMetrics = new HolderAdapter(context.getResources().getDisplayMetrics());
        if (this.activityManager.isLowRamDevice()) {
            this.cacheScale = 0f;
        } else {
            this.cacheScale = 1f;
        }
    }

    /**
     * The initializer runs before the constructor body, which then always overwrites it with 0f or
     * 1f.
     */
    public float cacheScale=1f;
}
