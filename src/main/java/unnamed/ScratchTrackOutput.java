/*
 * TrackOutput that discards every track. Sample bytes are read into a 4096-byte scratch buffer and
 * dropped, bytes already parsed are skipped, and format and metadata calls do nothing.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;
import java.io.EOFException;

public final class ScratchTrackOutput implements TrackOutput {
    public final byte[] scratchBuffer = new byte[4096];

    @Override
    public int sampleData(DataReader dataSource2, int length, boolean allowEndOfInput, int sampleDataPart) {
        try {
            // Reads at most one buffer's worth. A request for 10000 bytes returns at most 4096,
            // and the count tells the caller how much was consumed.
            int read = dataSource2.read(this.scratchBuffer, 0, Math.min(scratchBuffer.length, length));
            if (read == -1) {
                if (allowEndOfInput) {
                    return -1;
                }
                throw new EOFException();
            }
            return read;
        } catch (Throwable cause) {
            // Any failure, including the EOFException above, propagates unchanged.
            throw rethrow(cause);
        }
    }

    @Override
    public void sampleData(ParsableByteArray parsableByteArray, int length,
                           int sampleDataPart) {
        parsableByteArray.skipBytes(length);
    }

    @Override
    public void format(Format decoderInputBuffer) {
    }

    @Override
    public void sampleMetadata(long timeUs,
                               int flags,
                               int size,
                               int offset, TrackOutput.CryptoData sampleMetadataHolder) {
    }

    /**
     * The unchecked cast to T lets a checked exception such as IOException leave a method that
     * does not declare it; this method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
        throw (T) cause;
    }
}
