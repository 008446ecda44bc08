package unnamed;

/**
 * The player settings the service starts with: speed, smart speed, voice boost, auto-play-next
 * mode and whether the speed applies to all episodes.
 */
public final class PlaybackOptions {
    public float speed;
    public boolean smartSpeedEnabled;
    public boolean voiceBoostEnabled;
    public int autoPlayNextMode;
    public boolean applyAllEpisodes;
}
