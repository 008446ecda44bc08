package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.elrinix.app.podcast.events.PlayerProgressEvent;
import com.elrinix.app.podcast.model.PlayPosition;
import com.elrinix.app.podcast.player.AudioPlayerService;
import com.elrinix.app.podcast.player.PlayerWidgetProvider;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

/**
 * The service's once-a-second progress poll while playing (started by PlaybackManager.setPlaying):
 * it publishes the current position to session clients, the home-screen widget and in-app
 * subscribers, and hands back a play position to save every tenth second.
 */
public final class PlayerProgressTask {
    public final AudioPlayerService service;
    public final PlaybackManager playbackManager;
    public final PlayPosition playPosition = new PlayPosition();
    public final PlayerProgressEvent progressEvent = new PlayerProgressEvent();
    public Subscription subscription;
    public Subscription progressSubscription;

    public PlayerProgressTask(AudioPlayerService service, PlaybackManager playbackManager) {
        this.service = service;
        this.playbackManager = playbackManager;
    }

    public void postProgress(PlayerProgressEvent event) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("progress", event);
        if (service.mediaSession != null) {
            service.mediaSession.sendSessionEvent("player_progress_event", bundle);
        }
        EventBus.getDefault().post(event);
        PlayerWidgetProvider.progressEvent = event;
        Intent intent = new Intent(service.getApplicationContext(), PlayerWidgetProvider.class);
        intent.setAction("com.elrinix.app.generic.widget.player.progress");
        service.getApplicationContext().sendBroadcast(intent);
    }
}
