package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.PbConf;
import com.elrinix.app.podcast.model.Episode;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's shared UI helpers: toasts, the cellular confirmation dialog, screen transitions, time
 * and count formatting, network checks and the download file locations.
 */
public final class ToastUtils {
    private ToastUtils() {}

    // ---- toasts

    /** Shows text for the given Toast duration; null or empty text shows nothing. */
    public static void showToast(Context context, String text, int duration) {
        showToast(context, duration, text, 0);
    }

    /** Shows text for the given Toast duration at the given Gravity; 0 keeps the default place. */
    public static void showToast(Context context, int duration, String text, int gravity) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Toast toast = Toast.makeText(context, text, duration);
        if (gravity != 0) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }

    public static void showToast(int resId, Context context) {
        showToast(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String text, int duration) {
        showToast(context, text, duration);
    }

    public static void show(Context context, int duration, String text, int gravity) {
        showToast(context, duration, text, gravity);
    }

    public static void showMessage(Context context, String text, int duration) {
        showToast(context, text, duration);
    }

    public static void showMessage(Context context, int duration, String text, int gravity) {
        showToast(context, duration, text, gravity);
    }

    public static void showError(Context context, String text, int duration) {
        showToast(context, text, duration);
    }

    // ---- dialogs and pages

    /**
     * The mobile-data warning. Yes turns on the setting (allow_cellular_stream when streamSetting,
     * else allow_cellular) and calls onConfirm; No dismisses and calls onCancel if there is one.
     */
    public static void showConfirmDialog(Context context, String message, boolean streamSetting,
                                         DialogInterface.OnClickListener onConfirm,
                                         DialogInterface.OnClickListener onCancel) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.yes, new CellularConfirmListener(streamSetting, context, onConfirm))
                .setNegativeButton(R.string.no, new CellularPromptClickListener(onCancel))
                .show();
    }

    /** The streaming form of the warning, with nothing to do on No. */
    public static void showConfirmDialog(Context context, String message, DialogInterface.OnClickListener onConfirm) {
        showConfirmDialog(context, message, true, onConfirm, null);
    }

    /** Opens the privacy notice in the browser; an empty privacy_notice does nothing. */
    public static void openWebBrowser(Context context) {
        String url = context.getString(R.string.privacy_notice);
        if (!TextUtils.isEmpty(url)) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    // ---- screen transitions

    /** Options for startActivity: the new screen slides in from the right. */
    public static Bundle activityOptions(Context context) {
        return ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_right, R.anim.fade_back).toBundle();
    }

    /** After startActivity without options: the new screen slides in from the right. */
    public static void applyEnterAnimation(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.fade_back);
    }

    /** After finish() or a back press: the closing screen slides out to the right. */
    public static void applyExitAnimation(Activity activity) {
        activity.overridePendingTransition(R.anim.fade_forward, R.anim.slide_out_right);
    }

    public static void afterBackPressed(Activity activity) {
        applyExitAnimation(activity);
    }

    // ---- formatting

    /** Seconds as a clock: 65 gives "01:05", 3725 gives "1:02:05". */
    public static String formatDuration(long seconds) {
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    public static String formatTime(long seconds) {
        return formatDuration(seconds);
    }

    /** A time in seconds since the epoch as yyyy-MM-dd. */
    public static String formatDate(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(seconds * 1000));
    }

    public static String formatPublishTime(long seconds) {
        return formatDate(seconds);
    }

    /** How long ago, from the milliseconds elapsed: "5 minutes ago", "2 days ago". */
    public static String formatTimeAgo(Context context, long elapsedMs) {
        long now = System.currentTimeMillis();
        return DateUtils.getRelativeTimeSpanString(now - elapsedMs, now, DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /** Counts of 1000 and up in thousands with one decimal: 1500 gives "1.5k", 999 gives "999". */
    public static String formatCount(long count) {
        return count >= 1000 ? String.format("%.1fk", count / 1000f) : String.valueOf(count);
    }

    // ---- views

    public static int dpToPx(int dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Whether the window point (x, y) falls inside the view; a null view contains nothing. */
    public static boolean isPointInView(int x, View view, int y) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }

    public static boolean isTouchInView(int x, View view, int y) {
        return isPointInView(x, view, y);
    }

    // ---- network and session

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isOnWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Streaming is allowed on Wi-Fi, or on mobile data when allow_cellular_stream is set. */
    public static boolean isCellularStreamingAllowed(Context context) {
        return isOnWifi(context) || Preferences.prefs.getBoolean("allow_cellular_stream", PbConf.isFeatureEnabled);
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /** Whether the signed-in account is a guest (pref guest_mode). */
    public static boolean isGuest() {
        return Preferences.prefs.getBoolean("guest_mode", false);
    }

    public static String getAccessToken(Context context) {
        return Preferences.getAccessToken();
    }

    // ---- episodes and their download files

    public static boolean isNull(Object value) {
        return value == null;
    }

    /** Anything that is not a video episode plays as audio. */
    public static boolean isAudio(Episode episode) {
        return !"video".equalsIgnoreCase(episode.getMedia_type());
    }

    /** The last path segment of a media url: ".../ep12.mp3?x=1" gives "ep12.mp3". */
    public static String fileNameOf(String url) {
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        return name == null ? "" : name;
    }

    /**
     * The podcast's download folder, created if missing:
     * &lt;external root&gt;/Android/data/&lt;package&gt;/mypodcast/&lt;podcastId&gt;.
     */
    public static String downloadDir(Episode episode, String podcastId) {
        File filesDir = App.context.getExternalFilesDir(null);
        File appDir = filesDir != null ? filesDir.getParentFile() : App.context.getFilesDir();
        File dir = new File(new File(appDir, "mypodcast"), String.valueOf(podcastId));
        dir.mkdirs();
        return dir.getPath();
    }

    /** Where the episode's download is saved: its folder, then the episode id and url file name. */
    public static String buildFileSavePath(Episode episode, String podcastId) {
        if (episode == null) {
            return null;
        }
        return downloadDir(episode, podcastId) + File.separator + episode.getId() + fileNameOf(episode.getMedia_url());
    }
}
