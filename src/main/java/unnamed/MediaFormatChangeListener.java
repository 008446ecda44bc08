package unnamed;

import android.media.MediaFormat;

/**
 * Receives format changes with a microsecond presentation time and a nanosecond release time.
 */
public interface MediaFormatChangeListener {
    void onFormatChanged(long presentationTimeUs, long releaseTimeNs, AudioFormat2 format, MediaFormat mediaFormat);
}
