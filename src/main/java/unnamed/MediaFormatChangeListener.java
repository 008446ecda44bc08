/*
 * Callback that receives a new Format, its platform MediaFormat, and presentation and release
 * times.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import android.media.MediaFormat;

public interface MediaFormatChangeListener {
    void onFormatChanged(long presentationTimeUs, long releaseTimeNs, Format format, MediaFormat mediaFormat);
}
