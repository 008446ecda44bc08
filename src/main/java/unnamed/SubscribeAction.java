package unnamed;

import com.elrinix.app.podcast.player.AudioPlayerService;

import rx.Observable;

/**
 * The sleep timer's tick step (flatMap over a one-second interval): nothing is emitted until the
 * set time has passed; then playback is paused, the timer fields are cleared and the timer
 * subscription is cancelled.
 */
public final class SubscribeAction implements Invoker {
    public final AudioPlayerService service;

    public SubscribeAction(AudioPlayerService service) {
        this.service = service;
    }

    @Override
    public Object call(Object tick) {
        long start = AudioPlayerService.sleepTimerStart;
        if (start <= 0 || System.currentTimeMillis() < start) {
            return Observable.empty();
        }
        Logger2.tag("AudioPlayerService").log("sleep timer reached, pausing");
        AudioPlayerService.sleepTimerStart = 0;
        AudioPlayerService.sleepTimerElapsed = 0;
        PlaybackManager player = service.player;
        if (player != null) {
            player.currentPlayer.setPlayWhenReady(false);
        }
        service.cancelSleepTimer();
        return Observable.just(tick);
    }
}
