/*
 * Reads Ogg page headers from an ExoPlayer ExtractorInput by peeking, so populate never moves the
 * read position. populate fills the fields from the 27-byte fixed header and the segment table
 * after it, and skipToPageHeader advances the input to the next capture pattern. Both reuse
 * scratch, and in populate quiet turns end of input or an unsupported revision into false instead
 * of an exception.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;
import java.io.EOFException;
import java.io.IOException;

public final class OggPageHeader {
    public int type;
    public long granulePosition;
    public int pageSegmentCount;
    public int headerSize;
    public int payloadSize;
    public final int[] laceValues = new int[255];
    public final ParsableByteArray scratch = new ParsableByteArray(255);

    public final boolean populate(ExtractorInput extractorInput, boolean quiet) throws IOException {
        this.type = 0;
        this.granulePosition = 0L;
        this.pageSegmentCount = 0;
        this.headerSize = 0;
        this.payloadSize = 0;
        ParsableByteArray parsableByteArray = this.scratch;
        boolean success = false;
        parsableByteArray.reset(27);
        byte[] data = parsableByteArray.getData();
        try {
            success = extractorInput.peekFully(data, 0, 27, quiet);
        } catch (EOFException e) {
            if (!quiet) {
                throw e;
            }
        }
        // 1332176723 is the "OggS" capture pattern
        if (success && parsableByteArray.readUnsignedInt() == 1332176723L) {
            // Only stream structure revision 0 is supported.
            int revision = parsableByteArray.readUnsignedByte();
            if (revision != 0) {
                if (!quiet) {
                    throw ParserException.createForUnsupportedContainerFeature("unsupported bit stream revision");
                }
                return false;
            }
            this.type = parsableByteArray.readUnsignedByte();
            this.granulePosition = parsableByteArray.readLittleEndianLong();
            // These three little-endian fields are the stream serial number, page sequence number
            // and checksum, and none of them is kept.
            parsableByteArray.readLittleEndianUnsignedInt();
            parsableByteArray.readLittleEndianUnsignedInt();
            parsableByteArray.readLittleEndianUnsignedInt();
            this.pageSegmentCount = parsableByteArray.readUnsignedByte();
            // The segment count is one unsigned byte, so it is at most 255, matching the sizes of
            // laceValues and scratch, and the header spans 27 plus that many bytes.
            this.headerSize = this.pageSegmentCount + 27;
            parsableByteArray.reset(this.pageSegmentCount);
            try {
                success = extractorInput.peekFully(parsableByteArray.getData(), 0, this.pageSegmentCount, quiet);
            } catch (EOFException e) {
                if (!quiet) {
                    throw e;
                }
                success = false;
            }
            if (success) {
                for (int i = 0; i < this.pageSegmentCount; i++) {
                    int laceValue = parsableByteArray.readUnsignedByte();
                    this.laceValues[i] = laceValue;
                    // Three segments of 255, 255 and 10 give a headerSize of 30 and a payloadSize
                    // of 520.
                    this.payloadSize += laceValue;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    public final boolean skipToPageHeader(ExtractorInput extractorInput, long limit) throws IOException {
        // checkArgument throws IllegalArgumentException if anything has been peeked beyond the
        // read position when the scan starts.
        Assertions.checkArgument(extractorInput.getPosition() == extractorInput.getPeekPosition());
        ParsableByteArray parsableByteArray = this.scratch;
        parsableByteArray.reset(4);
        // A limit of -1 means no limit; otherwise a pattern is sought only while four bytes fit
        // before the limit, so position 96 with limit 100 ends the scan.
        while (limit == -1 || extractorInput.getPosition() + 4 < limit) {
            boolean success = false;
            try {
                success = extractorInput.peekFully(parsableByteArray.getData(), 0, 4, true);
            } catch (EOFException e) {
                // end of input is treated as no further header
            }
            if (!success) {
                break;
            }
            parsableByteArray.setPosition(0);
            if (parsableByteArray.readUnsignedInt() == 1332176723) {
                // The read position now stands on the first byte of the pattern, and no peeked
                // bytes stay pending.
                extractorInput.resetPeekPosition();
                return true;
            }
            extractorInput.skipFully(1);
        }
        // With no pattern found, the rest of the input up to the limit or its end is skipped one
        // byte at a time before false is returned.
        while ((limit == -1 || extractorInput.getPosition() < limit) && extractorInput.skip(1) != -1) {
        }
        return false;
    }
}
