/*
 * Forwards PackageManager lookups to a PackageManagementBehavior obtained from a BehaviorProvider.
 * Callers use these static methods, and each call fetches the behaviour again. A second provider
 * for the Tiramisu behaviour exists only on API 33 and later and is null below that.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.microsoft.intune.mam.client.content.pm.PackageManagementBehavior;
import com.microsoft.intune.mam.client.content.pm.PackageManagementBehaviorTiramisu;

import java.util.List;

public abstract class PackageManagementHelper {
  public static final BehaviorProvider behavior = (new BehaviorProvider(PackageManagementBehavior.class));
  public static final BehaviorProvider tiramisuBehavior;

  public static PackageManagementBehavior getBehavior() {
    // The cast assumes the provider returns the class it was built with.
    return (PackageManagementBehavior) behavior.get();
  }

  public static ApplicationInfo getApplicationInfo(PackageManager packageManager, String packageName, int flags) throws PackageManager.NameNotFoundException {
    return getBehavior().getApplicationInfo(packageManager, packageName, flags);
  }

  public static PackageInfo getPackageInfo(PackageManager packageManager, String packageName, int flags) {
    try {
      return getBehavior().getPackageInfo(packageManager, packageName, flags);
    } catch (Throwable thrown) {
      // The behaviour may throw a checked exception such as NameNotFoundException, which goes to
      // the caller unchanged without being declared here.
      throw sneakyThrow(thrown);
    }
  }

  public static String[] getPackagesForUid(PackageManager packageManager, int uid) {
    return getBehavior().getPackagesForUid(packageManager, uid);
  }

  public static List queryBroadcastReceivers(PackageManager packageManager, Intent intent) {
    // Receivers are always queried with flags 0.
    return getBehavior().queryBroadcastReceivers(packageManager, intent, 0);
  }

  public static List queryIntentActivities(PackageManager packageManager, Intent intent, int flags) {
    return getBehavior().queryIntentActivities(packageManager, intent, flags);
  }

  public static List queryIntentServices(PackageManager packageManager, Intent intent, int flags) {
    return getBehavior().queryIntentServices(packageManager, intent, flags);
  }

  static  {
    BehaviorProvider provider;
    // API level 33 is Tiramisu, the first level with the extra behaviour.
    if (Build.VERSION.SDK_INT >= 33) {
      provider = (new BehaviorProvider(PackageManagementBehaviorTiramisu.class));
    } else {
      provider = null;
    }

    tiramisuBehavior = provider;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable propagates. The RuntimeException return
    // type lets callers write throw.
    throw (T) thrown;
  }
}
