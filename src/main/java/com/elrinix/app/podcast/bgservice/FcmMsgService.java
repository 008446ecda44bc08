/*
 * Handles Firebase Cloud Messaging messages for a logged-in user. A data message with a newEpisode
 * action is checked against the local podcast database. If the podcast is there, the service may
 * post a notification that opens DispatchActivity with the message fields, bumps a per-podcast
 * new-episode counter and requests a reload of that podcast; if it is absent, the service
 * unsubscribes from that podcast's topic. A notification payload is shown as a plain notification
 * that opens MainActivity, and refreshed tokens are saved in Preferences and passed to FcmUtils.
 */
package com.elrinix.app.podcast.bgservice;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.PushNotificationData;
import com.elrinix.app.podcast.ui.home.DispatchActivity;
import com.elrinix.app.podcast.ui.home.biz.MainActivity;

import java.io.File;
import java.util.Map;

import kotlin.jvm.internal.Ref;

import unnamed.ActivityTracker;
import unnamed.CacheManager;
import unnamed.CallbackAdapter;
import unnamed.FcmUtils;
import unnamed.FileCacheLimiter;
import unnamed.Logger2;
import unnamed.PodcastDatabase;
import unnamed.PodcastRepository;
import unnamed.Preferences;
import unnamed.TopicUnsubscribeCallback;

public class FcmMsgService extends FirebaseMessagingService {

    /**
     * Handles the data map first and the notification payload second. The two parts are
     * independent, so one message can post two notifications, except that the early returns below
     * also skip the second part.
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {

        String token = Preferences.getAccessToken();
        // Without a stored access token nothing is processed, including any notification payload.
        if (TextUtils.isEmpty(token)) {
            Logger2.forTag(FcmMsgService.class.getSimpleName()).info("receive one data msg but not logged in, just return");
            return;
        }

        Map<String, String> data = remoteMessage.getData();
        // An empty data map skips straight to the notification payload check.
        if (!data.isEmpty()) {

            Logger2.forTag(FcmMsgService.class.getSimpleName()).info("receive one data msg: payload = %s, size = %d", data, data.size());

            // Keys absent from the data map become null fields, since Map.get returns null for
            // them.
            final PushNotificationData notificationData = new PushNotificationData();
            notificationData.setAction(data.get("action"));
            notificationData.setTitle(data.get("title"));
            notificationData.setEpisodeId(data.get("episode_id"));
            notificationData.setEpisodeIdTag(data.get("episode_id_tag"));
            notificationData.setPodcastId(data.get("podcast_id"));
            notificationData.setPodcastIdTag(data.get("podcast_id_tag"));

            boolean isNewVersionUI = true;
            String action = (String)data.get("action");
            Logger2.forTag(FcmMsgService.class.getSimpleName()).info("receive one data msg is pro ui = %b, action = %s", isNewVersionUI, action);

            // Calling equalsIgnoreCase on the literal keeps a missing action from throwing; such
            // an action simply matches neither branch.
            if ("newEpisode".equalsIgnoreCase(action)) {
                Podcast p;
                try {
                    // A lookup failure returns from the whole method, so a notification payload in
                    // the same message is not shown either.
                    p = PodcastDatabase.getInstance().findPodcastById(notificationData.getPodcastId());
                } catch (Exception ex) {
                    Logger2.error("error: %s", ex);
                    return;
                }

                // True exactly when the local database has a row for this podcast id; the else
                // branch handles an unknown id.
                boolean isMyChannel = false;
                if (p != null) {
                    isMyChannel = true;
                }

                if (isMyChannel) {

                    getApplicationContext();
                    String whetherNotifyKey = "new_episode_notification_switch_" + notificationData.getPodcastId();
                    // Notifications are opt-in per podcast. For podcast id 42 the key is
                    // new_episode_notification_switch_42, and a missing key reads as false, so
                    // nothing is posted.
                    boolean whetherNotify = Preferences.prefs.getBoolean(whetherNotifyKey, false);
                    Logger2.forTag(FcmMsgService.class.getSimpleName()).info("receive one data msg, whetherNotify = %b, isMyChannel = %b", whetherNotify, isMyChannel);

                    if (whetherNotify) {
                        String title = notificationData.getTitle();
                        NotificationManager mNotificationManager =
                                (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
                        if (mNotificationManager != null) {
                            // The channel is created on first use and reused afterwards; on
                            // Android 8 and later, a notification posted to a channel id that has
                            // no channel is not shown.
                            NotificationChannel back_feed = mNotificationManager.getNotificationChannel("new_episode_channel_id");
                            if (back_feed == null) {
                                NotificationChannel defaultChannel = new NotificationChannel("new_episode_channel_id",
                                        "New Episode", NotificationManager.IMPORTANCE_DEFAULT);
                                defaultChannel.setDescription("New Episode");
                                mNotificationManager.createNotificationChannel(defaultChannel);
                            }
                        }
                        Intent intent = new Intent(this, DispatchActivity.class);
                        intent.putExtra("action", notificationData.getAction());
                        intent.putExtra("title", notificationData.getTitle());
                        intent.putExtra("episode_id", notificationData.getEpisodeId());
                        intent.putExtra("episode_id_tag", notificationData.getEpisodeIdTag());
                        intent.putExtra("podcast_id", notificationData.getPodcastId());
                        intent.putExtra("podcast_id_tag", notificationData.getPodcastIdTag());
                        // Using the clock as the request code keeps the PendingIntents of separate
                        // messages distinct. With a shared code, FLAG_UPDATE_CURRENT would
                        // overwrite the extras of an earlier notification's intent. The cast keeps
                        // the low 32 bits, so 5,000,000,000 ms becomes 705,032,704.
                        PendingIntent pending = PendingIntent.getActivity(this, (int) SystemClock.elapsedRealtime(), intent,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        String notiTitle;
                        if (notificationData.getAction().equalsIgnoreCase("new_comment_received")) {
                            notiTitle = getString(R.string.comments_notification);
                        } else {
                            notiTitle = getString(R.string.there_is_a_new_episode_published);
                        }
                        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        NotificationCompat.Builder mBuilder =
                                new NotificationCompat.Builder(this, "new_episode_channel_id")
                                        .setSmallIcon(R.drawable.notification_small_ic)
                                        .setContentTitle(notiTitle)
                                        .setContentText(title).setAutoCancel(true)
                                        .setColor(ContextCompat.getColor(this.getApplicationContext(), R.color.elrinix_color))
                                        .setSound(notificationSound)
                                        .setContentIntent(pending);
                        // A fresh id for each post adds a new notification instead of replacing
                        // the previous one. The clock is read again here, so this id can differ
                        // from the request code.
                        mNotificationManager.notify((int) SystemClock.elapsedRealtime(), mBuilder.build());
                    }

                    String podId = notificationData.getPodcastId();
                    String podTag = notificationData.getPodcastIdTag();
                    String epiId = notificationData.getEpisodeId();
                    String epiTag = notificationData.getEpisodeIdTag();

                    Logger2.debug("inc one new episode count:%s, %s", podId, podTag);
                    // The counter grows for every new episode of a local podcast, whether or not a
                    // notification was posted; podcast 42 uses the key count_new_episode_of_42.
                    String countKey = String.format("count_new_episode_of_%s", podId);
                    int count = Preferences.prefs.getInt(countKey, 0);
                    // This is a read-modify-write: a stored 2 becomes 3, while the log below
                    // prints the old value 2.
                    Preferences.putInt(countKey, count + 1);
                    Logger2.debug("count = %d", count);

                    ActivityTracker.trackEvent(1, this);

                    PodcastDatabase db = PodcastDatabase.getInstance();
                    try {
                        DbUtils dbUtils = App.dbUtils;
                        // The podcast id is bound to the placeholder, so it is passed as a value
                        // rather than spliced into the SQL text.
                        String sql = "UPDATE Podcast SET last_update_time=0 WHERE id=?";
                        Logger2.debug("sql=%s", sql);
                        dbUtils.execNonQuery(new SqlInfo(sql, podId));
                        PodcastRepository.loadPodcastInfo(podId, podTag);

                        // Looks the podcast up again after the reload request; the cache-file step
                        // below runs only when no row is found.
                        p = db.findPodcastById(notificationData.getPodcastId());
                        if (p == null) {
                            FileCacheLimiter limiter = CacheManager.getInstance().fileLimiter;
                            File file = new File(limiter.directory, "100708630");
                            long now = System.currentTimeMillis();
                            Long lastUsage = now;
                            file.setLastModified(now);
                            limiter.lastModifiedByFile.put(file, lastUsage);
                            file.delete();
                        }

                    } catch (Exception e) {
                        Logger2.error("error: %s", e);
                    }

                } else {
                    // The holder is shared with the success callback so that the callback sees the
                    // topic name; podcast id 42 gives the topic ent-42.
                    Ref.ObjectRef<String> topicHolder = new Ref.ObjectRef<>();
                    topicHolder.element = "ent-".concat(notificationData.getPodcastId());

                    // Unsubscribing completes asynchronously, so the log below can run before it
                    // finishes, and only success triggers the callback.
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(topicHolder.element)
                            .addOnSuccessListener(new CallbackAdapter(
                                    new TopicUnsubscribeCallback(topicHolder, 2), 26));

                    Logger2.debug("Unsubscribe one topic:%s", topicHolder.element);
                }

            } else if ("new_comment_received".equalsIgnoreCase(action)) {
                Logger2.debug("received one new comment notification");
            }

        }

        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Notification payloads bypass the podcast checks above, so any logged-in user gets them.
        if (notification != null) {

            Logger2.forTag(FcmMsgService.class.getSimpleName()).info("Message Notification Body: %s", notification.getBody());

            String title = notification.getTitle();
            String body = notification.getBody();
            Logger2.forTag(FcmMsgService.class.getSimpleName()).info("show simple notification: %s, %s", title, body);
            // Both title and body are required; if either one is missing, nothing is posted.
            if (title != null && body != null) {
                Intent intent = new Intent(this, MainActivity.class);
                // Together these flags start MainActivity in a cleared task, removing the
                // activities already in it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                PendingIntent pending = PendingIntent.getActivity(this, (int) SystemClock.elapsedRealtime(), intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                NotificationManager mNotificationManager =
                        (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);

                if (mNotificationManager != null) {
                    // General messages use their own channel, separate from the new-episode
                    // channel, so the two can be configured apart.
                    NotificationChannel defaultChannel = mNotificationManager.getNotificationChannel("default_notification_id");
                    if (defaultChannel == null) {
                        defaultChannel = new NotificationChannel("default_notification_id",
                                "Notification", NotificationManager.IMPORTANCE_DEFAULT);
                        defaultChannel.setDescription("Notification Message");
                        mNotificationManager.createNotificationChannel(defaultChannel);
                    }
                }

                Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(this, "default_notification_id")
                                .setSmallIcon(R.drawable.notification_small_ic)
                                .setContentTitle(title)
                                .setContentText(body).setAutoCancel(true)
                                .setColor(ContextCompat.getColor(this.getApplicationContext(), R.color.elrinix_color))
                                .setSound(notificationSound)
                                .setContentIntent(pending);
                mNotificationManager.notify((int) SystemClock.elapsedRealtime(), mBuilder.build());
            }

        }

    }

    /**
     * Saves the latest registration token and marks it as changed before calling
     * FcmUtils.updateTokenIfNeeded.
     */
    @Override
    public final void onNewToken(String s) {

        super.onNewToken(s);
        Logger2.forTag(FcmMsgService.class.getSimpleName()).info("on new token: %s", s);
        // The token is stored only while App.instance exists, but the changed flag and the update
        // call below run regardless.
        if (App.instance != null) {
            Preferences.putString("fcmtoken", s);
        }
        Preferences.putBoolean("fcmtoken_changed_key", true);
        FcmUtils.updateTokenIfNeeded(this);
    }
}
