package unnamed;

/**
 * Receives the playlist rebuilt from the last play history and loads it into the player,
 * starting playback only when asked to.
 */
public final class RestoreHistoryCallback implements ResultCallback2 {
    public final PlaybackManager player;
    public final boolean autoPlay;

    public RestoreHistoryCallback(PlaybackManager player, boolean autoPlay) {
        this.player = player;
        this.autoPlay = autoPlay;
    }

    @Override
    public void onStatusChanged(PlayingData data) {
        player.loadPlaylist(data, autoPlay);
    }

    @Override
    public void onError(Throwable throwable) {
        Logger2.error("restore last play history error: %s", throwable);
    }
}
