package unnamed;

import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener;

/**
 * Moves playback to the cast player when a cast session comes up and back to the local player
 * when it goes away, keeping the play-when-ready state.
 */
public final class CastAvailabilityListener implements SessionAvailabilityListener {
    public final PlaybackManager manager;
    public final CastPlayer castPlayer;

    public CastAvailabilityListener(PlaybackManager manager, CastPlayer castPlayer) {
        this.manager = manager;
        this.castPlayer = castPlayer;
    }

    @Override
    public void onCastSessionAvailable() {
        Logger2.d("cast session available");
        manager.switchPlayer(castPlayer, manager.currentPlayer.getPlayWhenReady());
    }

    @Override
    public void onCastSessionUnavailable() {
        Logger2.d("cast session unavailable");
        manager.switchPlayer(manager.getExoPlayer(), manager.currentPlayer.getPlayWhenReady());
    }
}
