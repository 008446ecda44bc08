/*
 * Reassembles Ogg packets from pages: each readPage call fills pageBuffer with one whole packet,
 * pulling its segments from as many pages as the packet spans. currentSegment and
 * pendingContinuation carry the position between calls, so calls must follow stream order on one
 * input. readPage returns false when no further page header is found or the input ends.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;
import java.io.EOFException;
import java.io.IOException;

public final class OggPacketReader {
    public final OggPageHeader pageHeader = new OggPageHeader();
    /**
     * Room for 255 segments of 255 bytes, the most one page can carry; ensureCapacity grows it for
     * longer packets.
     */
    public final ParsableByteArray pageBuffer = new ParsableByteArray(new byte[65025], 0);
    /**
     * -1 means a new page must be read; otherwise it is the next lacing index on the current page.
     */
    public int currentSegment = -1;
    public boolean pendingContinuation;
    public int lastSegmentIndex;

    public final boolean readPage(ExtractorInput inputReader) throws IOException {
        Assertions.checkArgument(inputReader != null);
        if (this.pendingContinuation) {
            this.pendingContinuation = false;
            this.pageBuffer.reset(0);
        }
        while (!this.pendingContinuation) {
            int segment = this.currentSegment;
            if (segment < 0) {
                if (!this.pageHeader.skipToPageHeader(inputReader, -1L) || !this.pageHeader.populate(inputReader, true)) {
                    return false;
                }
                int bytesToSkip = this.pageHeader.headerSize;
                // If a page continues a packet but no packet is in progress, that tail is skipped
                // along with the header and reading starts after it.
                if ((this.pageHeader.type & 1) == 1 && this.pageBuffer.limit() == 0) {
                    bytesToSkip += this.readLacingValue(0);
                    segment = this.lastSegmentIndex;
                } else {
                    segment = 0;
                }
                try {
                    inputReader.skipFully(bytesToSkip);
                } catch (EOFException eOFException) {
                    return false;
                }
                this.currentSegment = segment;
            }
            int size = this.readLacingValue(segment);
            int nextSegment = this.currentSegment + this.lastSegmentIndex;
            // A total of 0 reads nothing and leaves the loop running.
            if (size > 0) {
                this.pageBuffer.ensureCapacity(this.pageBuffer.limit() + size);
                byte[] byArray = this.pageBuffer.getData();
                int offset = this.pageBuffer.limit();
                try {
                    inputReader.readFully(byArray, offset, size);
                } catch (EOFException eOFException) {
                    return false;
                }
                this.pageBuffer.setLimit(this.pageBuffer.limit() + size);
                // Example: lacing values 255, 255, 10 read from segment 0 give size 520 and end on
                // 10, so the packet is complete; a final 255 leaves it open for the next page.
                this.pendingContinuation = this.pageHeader.laceValues[nextSegment - 1] != 255;
            }
            if (nextSegment == this.pageHeader.pageSegmentCount) {
                nextSegment = -1;
            }
            this.currentSegment = nextSegment;
        }
        return true;
    }

    // Sums lacing values from the given segment until one below 255 or the page end; records how many were read.
    public final int readLacingValue(int startSegment) {
        int total = 0;
        this.lastSegmentIndex = 0;
        int laceValue;
        do {
            int index = startSegment + this.lastSegmentIndex;
            if (index >= this.pageHeader.pageSegmentCount) {
                return total;
            }
            this.lastSegmentIndex = this.lastSegmentIndex + 1;
            laceValue = this.pageHeader.laceValues[index];
            total += laceValue;
        } while (laceValue == 255);
        return total;
    }
}
