package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.elrinix.app.podcast.App;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The app's settings and session, kept in the SharedPreferences file com_elrinix_app_singlepodcast
 * (keys: JOBS.md §7.2). Loaded by App on create.
 */
public final class Preferences {
    public static final String NAME = "com_elrinix_app_singlepodcast";
    /** Seek step in milliseconds, one of R.array.seekby_values. */
    public static final int DEFAULT_SEEK_STEP_MS = 30000;

    public static SharedPreferences prefs;
    /** The HTTP client the video player shares, made on first use. */
    public static OkHttpClient httpClient;

    private Preferences() {
    }

    public static OkHttpClient httpClient() {
        OkHttpClient httpClient = Preferences.httpClient;
        // The HTTP client is likewise built once and reused. Its timeouts and interceptor
        // take effect only on that first build.
        if (httpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(8L, TimeUnit.SECONDS);
            builder.readTimeout(8L, TimeUnit.SECONDS);
            ProviderFactory callback = new ProviderFactory(28);
            ProviderWrapper interceptor = new ProviderWrapper(callback);
            builder.interceptors().add(interceptor);
            httpClient = Preferences.httpClient = builder.build();
        }
        return httpClient;
    }

    public static void load() {
        prefs = App.context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** The stored value, or "" when there is none. */
    public static String getString(String key) {
        return prefs.getString(key, "");
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public static void clear() {
        prefs.edit().clear().commit();
    }

    public static String getAccessToken() {
        return getString("access_token");
    }

    /** Forgets the session's tokens; settings and the organization stay. */
    public static void clearToken() {
        prefs.edit().remove("access_token").remove("refresh_token").remove("expires_in").remove("token_type")
                .remove("scope").remove("token_update_time").commit();
    }

    public static String getUserName() {
        return getString("user_name");
    }

    public static String getFcmToken() {
        return getString("fcmtoken");
    }

    public static boolean isNeedUpdateFcmToken() {
        return prefs.getBoolean("fcmtoken_changed_key", true);
    }

    public static void setSsoLoginState(boolean ssoLogin) {
        putBoolean("sso_login_state", ssoLogin);
    }

    /** Whether the signed-in account is a guest one (read by ToastUtils.isGuest). */
    public static void setGuestMode(boolean guest) {
        putBoolean("guest_mode", guest);
    }

    public static int getSeekStepMs() {
        return prefs.getInt("skb_value", DEFAULT_SEEK_STEP_MS);
    }

    public static void setRateUsTime(long time) {
        prefs.edit().putLong("rate_us_time", time).apply();
    }

    /** The string resId in the given language, whatever the app's current locale. */
    public static String getLocalizedString(Context context, int resId, String language, String country) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language, country));
        return context.createConfigurationContext(configuration).getString(resId);
    }
}
