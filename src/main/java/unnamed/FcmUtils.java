package unnamed;

import android.content.Context;
import android.os.Build;

import com.elrinix.app.podcast.PbConf;
import com.elrinix.app.podcast.model.TokenInfo;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import rx.schedulers.Schedulers;

/**
 * Push (FCM) helpers of the home screens (A11): whether this device can receive pushes (Google
 * Play services available), and registering its push token with the server (users/companyDevice).
 */
public final class FcmUtils {
    private FcmUtils() {
    }

    public static boolean isSupported(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /**
     * Stores token and sends it to the server; once the server accepted it the token no longer
     * needs updating (pref fcmtoken_changed_key false).
     */
    public static void uploadToken(Context context, String token) {
        if (token == null || token.isEmpty()) {
            return;
        }
        Preferences.putString("fcmtoken", token);
        ApiClient.getService()
                .updateGcmToken(token, "android", TaskUtils.getDeviceId(), PbConf.deviceModel, PbConf.osVersion,
                        Build.MANUFACTURER + " " + Build.MODEL)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    TokenInfo info = (TokenInfo) result;
                    Logger2.d("update fcm token result = %s", info);
                    if (info != null && info.getError() == null) {
                        Preferences.putBoolean("fcmtoken_changed_key", false);
                    }
                }, error -> Logger2.error("update fcm token error = %s", error));
    }
}
