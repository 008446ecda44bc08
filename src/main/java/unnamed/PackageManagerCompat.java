package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * The package-manager look-ups the app makes through the Intune MAM layer (MAMPackageManagement).
 * With no policy restricting them they are the platform's own answers, so they go straight to the
 * PackageManager.
 */
public final class PackageManagerCompat {
    private static final PackageManagerCompat BEHAVIOR = new PackageManagerCompat();

    private PackageManagerCompat() {
    }

    /** The object the per-call look-ups go through. */
    public static PackageManagerCompat getBehavior() {
        return BEHAVIOR;
    }

    public static List<ResolveInfo> queryIntentActivities(PackageManager packageManager, Intent intent, int flags) {
        return packageManager.queryIntentActivities(intent, flags);
    }

    public ResolveInfo resolveService(PackageManager packageManager, Intent intent, int flags) {
        return packageManager.resolveService(intent, flags);
    }
}
