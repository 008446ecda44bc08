package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.elrinix.app.podcast.PbConf;
import com.elrinix.app.podcast.model.TokenInfo;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.FirebaseMessaging;

import rx.schedulers.Schedulers;

/**
 * Push (FCM) helpers of the home screens: whether this device can receive pushes (Google
 * Play services available), and registering its push token with the server (users/companyDevice).
 */
public final class FcmUtils {
    private FcmUtils() {
    }

    public static boolean isSupported(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /**
     * Registers this device's push token with the server when it changed or was never sent
     * (fcmtoken_changed_key): the stored one, else a fresh one from Firebase. Only for a signed-in
     * user, as the server keeps it with the account.
     */
    public static void updateTokenIfNeeded(Context context) {
        if (TextUtils.isEmpty(Preferences.getAccessToken()) || !isSupported(context) || !Preferences.isNeedUpdateFcmToken()) {
            return;
        }
        String token = Preferences.getFcmToken();
        if (TextUtils.isEmpty(token)) {
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(fresh -> uploadToken(context, fresh));
        } else {
            uploadToken(context, token);
        }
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
