package unnamed;

/**
 * Told of a speed picked on a video player's speed panel; progress is the seek bar step, 0 for
 * 0.5x up to 15 for 2.0x (AudioPlayerService.playbackSpeeds).
 */
public interface SpeedSelectListener {
    void onSpeedSelected(int progress);
}
