package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * The app icon's badge: the number of new episodes of followed podcasts, i.e. the sum of the
 * stored count_new_episode_of_<podcastId> values (FcmMsgService adds to them, opening a podcast
 * resets its own). Each call recounts and hands the number to the launcher with the badge-count
 * broadcast launchers that show icon badges listen to. kind 1: a new episode arrived; kind 0: a
 * screen showing the counts was (re)loaded.
 */
public final class ActivityTracker {
    private ActivityTracker() {
    }

    public static void track(int kind, Context context) {
        update(kind, context);
    }

    public static void register(int kind, Context context) {
        update(kind, context);
    }

    public static void report(int kind, Context context) {
        update(kind, context);
    }

    public static void trackEvent(int kind, Context context) {
        update(kind, context);
    }

    /** The sum of the stored new-episode counts; negative values (none stored) count as 0. */
    public static int newEpisodeCount() {
        int total = 0;
        for (Map.Entry<String, ?> entry : Preferences.prefs.getAll().entrySet()) {
            if (entry.getKey().startsWith("count_new_episode_of_") && entry.getValue() instanceof Integer) {
                total += Math.max(0, (Integer) entry.getValue());
            }
        }
        return total;
    }

    private static void update(int kind, Context context) {
        if (context == null || Preferences.prefs == null) {
            return;
        }
        int count = newEpisodeCount();
        Logger2.d("app badge: kind = %d, count = %d", kind, count);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName launcher = launch != null ? launch.getComponent() : null;
        if (launcher == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", launcher.getPackageName());
        intent.putExtra("badge_count_class_name", launcher.getClassName());
        context.sendBroadcast(intent);
    }
}
