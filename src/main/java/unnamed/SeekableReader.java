package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;
import java.io.IOException;

/**
 * Facilitates seeking.
 */
public interface SeekableReader {

    /**
     * Returns a {@link SeekMap}.
     */
    SeekMap getSeekMap();

    /**
     * Called to seek within the stream.
     */
    void seek(long position);

    /**
     * Called to read from the stream using an {@link ExtractorInput}.
     */
    long read(ExtractorInput input) throws IOException;

}
