/*
 * Steps through two MP4 sample-table boxes together: one gives an offset per entry, 4 or 8 bytes
 * wide, and the other is a run table of 1-based start indices. The constructor reads both entry
 * counts and leaves each buffer at its first entry. Callers then call advance() until it returns
 * false, reading sampleOffset and chunkIndex after each true result.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class SampleTableIterator {
    public int chunkIndex;
    public final ParsableByteArray chunkTable;
    public int nextChunkStart;
    public int remainingChunkEntries;
    public final int sampleCount;
    public int sampleIndex;
    public long sampleOffset;
    public final ParsableByteArray sizeTable;
    public final boolean useLongOffsets;

    public SampleTableIterator(ParsableByteArray chunkTable, ParsableByteArray sizeTable, boolean useLongOffsets) throws ParserException {
        this.chunkTable = chunkTable;
        this.sizeTable = sizeTable;
        this.useLongOffsets = useLongOffsets;
        // Offset 12 skips the box header and version/flags word, so the next read is the entry
        // count.
        sizeTable.setPosition(12);
        this.sampleCount = sizeTable.readUnsignedIntToInt();
        chunkTable.setPosition(12);
        this.remainingChunkEntries = chunkTable.readUnsignedIntToInt();
        // The first run must begin at entry 1, which matches nextChunkStart's initial 0; any other
        // start is rejected.
        MediaUtil2.checkOrThrow("first_chunk must be 1", chunkTable.readInt() == 1);
        // Starts at -1 so the first advance() lands on entry 0.
        this.sampleIndex = -1;
    }

    public final boolean advance() {
        long offset;
        int i = this.sampleIndex + 1;
        this.sampleIndex = i;
        // False once all sampleCount entries have been consumed.
        if (i == this.sampleCount) {
            return false;
        }
        boolean longOffsets = this.useLongOffsets;
        ParsableByteArray sizeTable = this.sizeTable;
        if (longOffsets) {
            offset = sizeTable.readUnsignedLongToLong();
        } else {
            offset = sizeTable.readUnsignedInt();
        }
        this.sampleOffset = offset;
        // Example: runs starting at 1 and 4. At entry 0 this reads run one's value, skips its
        // 4-byte field, then reads 4 and sets nextChunkStart to 3, so run two is loaded at entry
        // 3.
        if (this.sampleIndex == this.nextChunkStart) {
            ParsableByteArray chunkTable = this.chunkTable;
            this.chunkIndex = chunkTable.readUnsignedIntToInt();
            chunkTable.skipBytes(4);
            int remaining = this.remainingChunkEntries - 1;
            this.remainingChunkEntries = remaining;
            // With no runs left, -1 never equals a valid index, so chunkIndex keeps its last
            // value.
            this.nextChunkStart = remaining > 0 ? chunkTable.readUnsignedIntToInt() - 1 : -1;
        }
        return true;
    }
}
