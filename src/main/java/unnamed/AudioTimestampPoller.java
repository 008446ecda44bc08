/*
 * Holds an AudioTrack with one AudioTimestamp allocated in the constructor and kept for the
 * poller's life, plus three long fields, starting at zero, for the last reported and timestamp
 * values.
 */
package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

public final class AudioTimestampPoller {
    public final AudioTrack audioTrack;
    public final AudioTimestamp audioTimestamp;
    public long lastReportedPositionUs;
    public long lastTimestampPositionUs;
    public long lastTimestampSampleTimeUs;

    public AudioTimestampPoller(final AudioTrack audioTrack) {
        super();
        this.audioTrack = audioTrack;
        this.audioTimestamp = new AudioTimestamp();
    }
}
