/*
 * Callbacks for filling a MediaExtractor and for receiving the prepared ExtractedMedia, each with
 * an extra object.
 */
package unnamed;

import android.media.MediaExtractor;

import java.io.IOException;

public interface ExtractorListener {
    void extract(MediaExtractor extractor, Object obj) throws IOException;

    void onPrepared(ExtractedMedia media, Object obj);
}
