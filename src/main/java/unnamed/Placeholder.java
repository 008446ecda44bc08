package unnamed;

/**
 * The period uid that a placeholder timeline reports before the real timeline is known. ExoPlayer
 * keeps its own (MaskingMediaSource.MaskingTimeline.MASKING_EXTERNAL_PERIOD_UID) private, so the
 * tree's masking copies share this one.
 */
public final class Placeholder {
    public static final Object UID = new Object();

    private Placeholder() {
    }
}
