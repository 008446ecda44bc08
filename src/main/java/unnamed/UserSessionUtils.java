/*
 * Handles session work for a user account: changing the UI language, signing up as a guest,
 * storing login tokens and moving to the main or launcher screen. Language and sign-up requests
 * run on the io scheduler and report back on the main thread through callback objects.
 * saveLoginState does the most work: when a different named account logs in, it wipes downloads,
 * caches, most stored settings and several database tables, then records the new user and the
 * token. Other helpers read cached search keywords and the stored list of the user's own podcast
 * ids.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.PbConf;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeOrderAsc;
import com.elrinix.app.podcast.model.EpisodeOrderDesc;
import com.elrinix.app.podcast.model.HotKeywords;
import com.elrinix.app.podcast.model.PlayListObject;
import com.elrinix.app.podcast.model.PlayingStats;
import com.elrinix.app.podcast.model.PlaylistEpisode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.TokenInfo;
import com.elrinix.app.podcast.ui.home.LauncherActivity;
import com.elrinix.app.podcast.ui.home.biz.MainActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public abstract class UserSessionUtils extends BaseController {
    /**
     * The language code is mapped through ModeDispatcher(7) off the main thread. The callback
     * built with 0 receives the result and the one built with 1 receives any error, both on the
     * main thread. The returned Subscription lets the caller cancel the work.
     */
    public static Subscription changeLanguage(final Locale locale, final ActivityContext activityContext) {
        Logger2.debug("tmw change language = %s", new Object[]{locale.getLanguage()});
        return Observable.just(locale.getLanguage()).map(new ModeDispatcher(7)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LanguageChangeCallback(activityContext, 0), new LanguageChangeCallback(activityContext, 1));
    }

    public static Subscription signUpAsGuest(final String userName, final ActivityContext activityContext) {
        String language = "";
        String deviceId = Preferences.getFcmToken();
        // language still holds the empty string here, so a null App.context gives an empty country
        // as well as an empty language.
        String country = App.context == null ? language : App.context.getResources().getConfiguration().locale.getCountry();
        if (App.context != null) {
            language = App.context.getResources().getConfiguration().locale.getLanguage();
        }
        Observable request = ApiClient.getService().guestSignup(userName, "mobile_app", "android", deviceId, PbConf.deviceModel, "android", PbConf.osVersion, country, language).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // The stored FCM token is sent as the device id. The response goes to
        // GuestSignUpListener(10, ...) wrapped in a ProgressSubscriber built with the activity's
        // context.
        return request.subscribe(new ProgressSubscriber(new GuestSignUpListener(10, userName, activityContext), (Context) activityContext.context));
    }

    /**
     * Local data is reset only when userName is non-empty, context is non-null and the stored last
     * user is a different, non-empty name other than Guest. Playlist tables are dropped on every
     * login that has a name and a context. The user name and token are stored whenever App.context
     * is set.
     */
    public static void saveLoginState(String userName, TokenInfo tokenInfo, Context context) {
        Logger2.debug("in login:Token info received");
        Object[] args = new Object[1];
        String favoriteCategories = "";
        // The last user name is read here only for logging. It logs as an empty string when there
        // is no context.
        args[0] = App.context != null ? Preferences.prefs.getString("last_username", "") : "";
        Logger2.verbose("SpUtils.getLastUserName()=%s", args);
        Logger2.verbose("SpUtils.saveUserName(email)=%s", userName);
        if (!(TextUtils.isEmpty(userName) || context == null)) {
            String lastUserName = Preferences.getString("last_username");
            Logger2.debug("last account = %s, this time account = %s", lastUserName, userName);
            // Example: last "alice" and new "bob" triggers the full reset, while a last value of
            // "Guest", "" or "bob" skips it.
            if (!(userName.equals(lastUserName) || TextUtils.isEmpty(lastUserName) || "Guest".equals(lastUserName))) {
                Logger2.info("====clearAllCache=====");
                // run the clearing task in the application's coroutine scope
                ContextAction clearTask = new ContextAction(App.context, 10);
                Context applicationContext = App.context.getApplicationContext();
                // launch returns at once, so the clear task may still be running while the
                // deletions below go ahead. The cast needs the application context to be an App.
                BuildersKt.launch(((App) applicationContext).appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppCoroutinesTask(clearTask, null));
                String podcastDir = new StringBuilder(Environment.getExternalStorageDirectory().getPath()).append(File.separator).append("Android/data/com.elrinix.app.generic/mypodcast").toString();
                File file = new File(podcastDir);
                // The download folder is created if missing and is then deleted, with its
                // contents, along with the app's cache directory.
                if (!file.exists()) {
                    file.mkdirs();
                }
                Logger2.info("get podcast dir=" + podcastDir);
                RxDisposableUtils.deleteDirectory(podcastDir);
                RxDisposableUtils.deleteDirectory(App.context.getCacheDir().getPath());
                // A disk-cache failure is only logged and does not stop the rest of the reset.
                try {
                    MediaUtil2.getDiskCache(App.context).clear();
                } catch (IOException e) {
                    Logger2.info("error: %s", e);
                } catch (Exception e2) {
                    Logger2.info("error: %s", e2);
                }
                CacheManager.getInstance().clear();
                CacheManager.get(App.context, "PbAcache").clear();
                Logger2.tag("w72").print("sp util is cleared!");
                // Values that must survive the account switch are read before the clear: favorite
                // categories, the new-audiobooks tip flag and the five enterprise and server
                // settings.
                if (App.context != null) {
                    favoriteCategories = Preferences.prefs.getString("favorite_categories", "");
                }
                boolean newAudiobooksTips = Preferences.prefs.getBoolean("new_audiobooks_tips", false);
                SharedPreferences sharedPreferences = App.context.getSharedPreferences("com_elrinix_app_singlepodcast", 0);
                String enterpriseCode = Preferences.getString("enterprise_code");
                String baseUrl = Preferences.getString("base_url_key");
                String emailLoginCode = Preferences.getString("email_login_code");
                String orgLogo = Preferences.getString("enterprise_org_logo");
                String orgName = Preferences.getString("enterprise_org_name");
                Object[] spArgs = new Object[5];
                spArgs[0] = enterpriseCode;
                spArgs[1] = baseUrl;
                spArgs[2] = emailLoginCode;
                spArgs[3] = orgLogo;
                spArgs[4] = orgName;
                Logger2.debug("tmw get sp data code = %s, url = %s, login code = %s, org logo = %s, org name = %s", spArgs);
                SharedPreferences.Editor edit2 = sharedPreferences.edit();
                // An editor applies clear() before its puts, whatever their order, so the saved
                // values survive. Empty enterprise values are left out rather than written as
                // empty strings.
                edit2.clear();
                edit2.putString("favorite_categories", favoriteCategories);
                // guard_page_key_ is always set to true after a reset.
                edit2.putBoolean("guard_page_key_", true);
                edit2.putBoolean("new_audiobooks_tips", newAudiobooksTips);
                if (!TextUtils.isEmpty(enterpriseCode)) {
                    edit2.putString("enterprise_code", enterpriseCode);
                }
                if (!TextUtils.isEmpty(baseUrl)) {
                    edit2.putString("base_url_key", baseUrl);
                }
                if (!TextUtils.isEmpty(emailLoginCode)) {
                    edit2.putString("email_login_code", emailLoginCode);
                }
                if (!TextUtils.isEmpty(orgLogo)) {
                    edit2.putString("enterprise_org_logo", orgLogo);
                }
                if (!TextUtils.isEmpty(orgName)) {
                    edit2.putString("enterprise_org_name", orgName);
                }
                // commit() finishes writing before the tables are dropped.
                edit2.commit();
                try {
                    // A failure on one table skips the tables after it, and the failure is only
                    // logged.
                    MediaUtil2.getDbUtils().dropTable(Podcast.class);
                    MediaUtil2.getDbUtils().dropTable(Episode.class);
                    MediaUtil2.getDbUtils().dropTable(EpisodeOrderAsc.class);
                    MediaUtil2.getDbUtils().dropTable(EpisodeOrderDesc.class);
                    MediaUtil2.getDbUtils().dropTable(PlayingStats.class);
                } catch (DbException e) {
                    Logger2.info("error: %s", e);
                    Logger2.info("clear app cache failed!!");
                }
            }
            // This runs for the same account too, so playlists are cleared on every qualifying
            // login.
            try {
                DbUtils dbUtils = App.dbUtils;
                MediaUtil2.getDbUtils().dropTable(PlayListObject.class);
                MediaUtil2.getDbUtils().dropTable(PlaylistEpisode.class);
            } catch (DbException e) {
                Logger2.info("error: %s", e);
            }
        }
        // The new account is stored after the reset above, which compares it with the last one and
        // clears the last one's settings.
        if (App.context != null) {
            Preferences.putString("last_username", userName);
        }
        if (App.context != null) {
            Preferences.putString("user_name", userName);
        }
        if (App.context != null) {
            // commit() writes synchronously, so the token and its update time are on disk before
            // the main screen starts.
            SharedPreferences.Editor edit = Preferences.prefs.edit();
            edit.putString("access_token", tokenInfo.getAccess_token());
            edit.putInt("expires_in", tokenInfo.getExpires_in());
            edit.putString("token_type", tokenInfo.getToken_type());
            edit.putString("scope", tokenInfo.getScope());
            edit.putString("refresh_token", tokenInfo.getRefresh_token());
            // Records the local clock, in milliseconds, at the time of saving, next to the raw
            // expires_in value.
            edit.putLong("token_update_time", System.currentTimeMillis());
            edit.commit();
        }
    }

    /**
     * The JSON stored under my_pdc_id_list is parsed with Gson and checked with contains. A
     * missing value, JSON that fails to parse or a null podcastId each give false. contains uses
     * equals, so podcastId must match the parsed element type.
     */
    public static final boolean isMyPodcastId(String podcastId) {
        boolean result = false;
        String idsJson = Preferences.getString("my_pdc_id_list");
        List list = null;
        if (idsJson != null) {
            try {
                Type type = new PodcastIdListTypeToken().getType();
                list = (List) new Gson().fromJson(idsJson, TypeToken.get(type));
                Logger2.info("getMyPodcastIds:ids = " + list);
            } catch (Exception e) {
                Logger2.info("error: %s", e);
            }
        }
        if (!(list == null || podcastId == null || !list.contains(podcastId))) {
            result = true;
        }
        Logger2.info("isMyPodcastId:result = " + result);
        return result;
    }

    /**
     * A null error means success. Guest mode is turned off and MainActivity is started with
     * FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK; this activity finishes before
     * LoginSuccessEvent is posted.
     */
    public static void handleLoginResult(TokenInfo tokenInfo, Activity activity) {
        if (tokenInfo.getError() == null) {
            Preferences.setGuestMode(false);
            Logger2.debug("login on success");
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
            org.greenrobot.eventbus.EventBus.getDefault().post(new LoginSuccessEvent());
            return;
        }
        Logger2.debug("login failed error = %s", tokenInfo.getError());
        // getError() is non-null here. The known bad-credentials message, compared without regard
        // to case, is shown as a localized string, and any other error text is shown as received.
        if (tokenInfo.getError().equalsIgnoreCase("Incorrect username or password.")) {
            ToastUtils.show(activity, activity.getString(R.string.server_incorrect_username_or_password), 0);
        } else {
            ToastUtils.show(activity, tokenInfo.getError(), 0);
        }
    }

    /**
     * An empty HotKeywords is returned only when nothing is cached under the key. On a cache hit
     * the parsed value is returned directly, which the logging check allows to be null.
     */
    public static HotKeywords loadHistoryKeywords() {
        HotKeywords hotKeywords = new HotKeywords();
        String cached = CacheManager.getInstance().getAsString("com.elrinix.history.keywords.list");
        if (cached != null) {
            TypeToken typeToken = new HotKeywordsTypeToken();
            hotKeywords = (HotKeywords) JsonUtils.fromJson(cached, typeToken.getType());
            if (!(hotKeywords == null || hotKeywords.getHot_keywords() == null)) {
                Logger2.debug("read history keywords keywords size = %d", hotKeywords.getHot_keywords().size());
            }
        }
        return hotKeywords;
    }

    /**
     * Clears the current task and starts LauncherActivity from the application context.
     */
    public static void redirectToLauncher() {
        Logger2.info("refresh token failed!!!");
        Intent intent = new Intent(App.context, LauncherActivity.class);
        // NEW_TASK is needed because the start comes from the application context, not an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        App.context.startActivity(intent);
    }

    protected UserSessionUtils() {
        super(0);
    }
}
