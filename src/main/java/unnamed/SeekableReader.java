package unnamed;

import java.io.EOFException;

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
    long read(ExtractorInput input) throws EOFException, ReadException;

}
