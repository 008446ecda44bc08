/*
 * Runnable that reports a video output change. It creates an analytics event time and sends event
 * 26, carrying the output and time, to the player's analytics collector. Only if that output is
 * still the player's current video output does it also send event 26 with an EventAction(28) to
 * the player's listeners.
 */
package unnamed;

public final class PlayerStartTask implements Runnable {
    public final MediaPlayerHolder mediaPlayer;
    public final Object output;
    public final long time;

    public PlayerStartTask(MediaPlayerHolder mediaPlayer, Object output, long time) {
        this.mediaPlayer = mediaPlayer;
        this.output = output;
        this.time = time;
    }

    @Override
    public final void run() {
        PlayerComponent component = this.mediaPlayer.component;
        Object obj = this.output;
        long j = this.time;
        int sdkInt = Util.sdkInt;
        PlayerImpl player = component.player;
        AnalyticsCollector analytics = player.analytics;
        AnalyticsEventTime eventTime = analytics.createEventTime();
        analytics.sendEvent(eventTime, 26, new WindowInsetsListener(eventTime, obj, j));
        if (player.videoOutput == obj) {
            player.listeners.sendEvent(26, new EventAction(28));
        }
    }
}
