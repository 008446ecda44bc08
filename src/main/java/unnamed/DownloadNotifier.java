/*
 * Shows a single ongoing download notification with progress, and removes it again. The
 * constructor creates a silent, low-importance channel with no lights or vibration.
 * showNotification reuses the builder cached by getOrCreateBuilder and fills in the title, text,
 * tap intent and progress for the current episode. It posts the result under a fixed id, which
 * cancel later removes.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.microsoft.intune.mam.client.app.PendingIntentFactory;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.home.ChannelsActivity;
import com.elrinix.app.podcast.ui.home.PodcastActivity;

public final class DownloadNotifier {
  public final Context context;
  public final NotificationManager manager;
  public NotificationCompat.Builder builder;

  public DownloadNotifier(Context context) {
    this.context = context;
    Logger2.d("create notification channel in downloader service");
    manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // The channel id here must match the one the builder uses, or posted notifications would not
    // belong to this channel.
    NotificationChannel channel = new NotificationChannel("Elrinix Downloader", "Elrinix Downloader", NotificationManager.IMPORTANCE_LOW);
    channel.enableVibration(false);
    channel.enableLights(false);
    channel.setSound(null,null);
    channel.setDescription("Elrinix Downloader");
    // A failure to create the channel is only logged, so construction still succeeds.
    try {
      manager.createNotificationChannel(channel);
    }catch (Exception e){
      Logger2.c("createNotificationChannel:%s", e);
    }
  }

  /**
   * Builds the ongoing builder once and keeps it in the field, so repeated progress updates change
   * one builder instead of starting over.
   */
  public NotificationCompat.Builder getOrCreateBuilder() {
    Logger2.d("==createNotificationBuilder==");
    if (builder == null) {
      builder = new NotificationCompat.Builder(context, "Elrinix Downloader");
      builder.setOngoing(true);
      builder.setAutoCancel(false);
      builder.setPriority(NotificationCompat.PRIORITY_MAX);
      builder.setSmallIcon(R.mipmap.notification_icon_small);
      // notification default
      builder.setDefaults(64);
    }

    return builder;
  }

  /**
   * Builds a two-entry back stack: tapping opens the podcast screen for the episode's podcast,
   * with the channels screen beneath it for back navigation.
   */
  public PendingIntent createContentIntent(Episode episode) {
    Intent[] intents = new Intent[]{
        new Intent(context, ChannelsActivity.class),
        new Intent(context, PodcastActivity.class),
    };
    intents[1].putExtra("podcast_id", episode.getPodcast_id());
    intents[1].putExtra("podcast_id_tag", episode.getPodcast_id_tag());
    Context context = this.context.getApplicationContext();
    PendingIntentFactory piFactory = new PendingIntentFactory();
    if(piFactory != null){
      return piFactory.getActivities(context, 0, intents, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }else{
      return PendingIntent.getActivities(context, 0,
              intents,
              PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
  }

  /**
   * Any exception while building or posting is logged and swallowed, so notification problems do
   * not reach the caller.
   */
  public void showNotification(Podcast podcast, Episode episode) {
    try {
      NotificationCompat.Builder builder = getOrCreateBuilder();
      builder.setSound(null);
      builder.setSmallIcon(R.mipmap.notification_icon_small);
      builder.setContentTitle(episode == null ? "Elrinix Downloader" : episode.getTitle());
      builder.setContentText(episode == null ? "" : podcast.getTitle());
      builder.setColor(context.getResources().getColor(R.color.title_bar_bg));
      if(episode != null) {
        builder.setContentIntent(createContentIntent(episode));
        // Values are divided by 1000 before the int cast. For example, length 2,500,000 with
        // progress 1,200,000 gives max 2500 and progress 1200. A length under 1000 gives max 0,
        // which is shown as indeterminate.
        int max = (int) (episode.getFileLength() / 1000);
        int progress = (int) (episode.getProgress() / 1000);
        builder.setProgress(max, progress, max == 0);
      } else {
        // Without an episode, the tap action and progress bar are cleared so stale values from the
        // reused builder do not linger.
        builder.setContentIntent(null);
        builder.setProgress(0, 0, false);
      }
      // The fixed id makes each post replace the previous notification, and cancel uses the same
      // id to remove it.
      manager.notify(10092, builder.build());
    }catch (Exception e){
      Logger2.c("error:%s", e);
    }
  }

  /** Removes the download notification. */
  public void cancel() {
    manager.cancel(10092);
  }
}
