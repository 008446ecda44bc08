package unnamed;

/**
 * offsets and timesUs are parallel arrays and must have the same length. isSeekable is always
 * true, whatever the data.
 */
public final class ChunkSeekMap implements SeekIndex {
    public final long durationUs;
    public final long[] offsets;
    public final long[] timesUs;
    public final long totalSize;

    public ChunkSeekMap(long[] offsets, long[] timesUs, long durationUs, long totalSize) {
        this.offsets = offsets;
        this.timesUs = timesUs;
        this.durationUs = durationUs;
        this.totalSize = totalSize;
    }

    @Override
    public final long getChunkOffset(long position) {
        // The index found in timesUs selects the matching byte offset.
        return this.offsets[MediaUtil.binarySearchFloor(this.timesUs, position, true)];
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getTotalSize() {
        return this.totalSize;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final SeekEntryPair getSeekPoints(long timeUs) {
        int index = MediaUtil.binarySearchFloor(this.offsets, timeUs, true);
        long first = this.offsets[index];
        SeekEntry point = new SeekEntry(first, this.timesUs[index]);
        // Pair with the following entry unless the match is exact or the last one
        if (first < timeUs && index != this.offsets.length - 1) {
            SeekEntry next = new SeekEntry(this.offsets[index + 1], this.timesUs[index + 1]);
            return new SeekEntryPair(point, next);
        }
        // An exact match, or a match on the last entry, returns the same point twice.
        return new SeekEntryPair(point, point);
    }
}
