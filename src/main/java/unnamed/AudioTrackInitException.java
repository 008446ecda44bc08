package unnamed;

import com.google.android.exoplayer2.Format;

/**
 * Thrown when an AudioTrack fails to initialize.
 */
public final class AudioTrackInitException extends Exception {

    /**
     * The error code of the failed initialization.
     */
    public final int errorCode;

    /** Whether the initialization failure is recoverable. */
    public final boolean recoverable;

    /**
     * Creates a new initialization exception.
     *
     * @param errorCode The error code of the failed initialization.
     * @param sampleRate The requested sample rate.
     * @param channelCount The requested channel count.
     * @param encoding The requested encoding.
     * @param audioTrackConfig The audio configuration, added to the message.
     * @param recoverable Whether the failure is recoverable.
     * @param cause The cause of this exception.
     */
    public AudioTrackInitException(
            int errorCode,
            int sampleRate,
            int channelCount,
            int encoding,
            Format audioTrackConfig,
            boolean recoverable,
            RuntimeException cause) {
        // Sample rate, channel count and encoding appear only in the message. For example, -3,
        // 44100, 2, 2 gives "AudioTrack init failed -3 Config(44100, 2, 2) ", then the config
        // text, then " (recoverable)" when set.
        super(
                "AudioTrack init failed "
                        + errorCode
                        + " Config("
                        + sampleRate
                        + ", "
                        + channelCount
                        + ", "
                        + encoding
                        + ") "
                        + audioTrackConfig
                        + (recoverable ? " (recoverable)" : ""),
                cause);
        this.errorCode = errorCode;
        this.recoverable = recoverable;
    }
}
