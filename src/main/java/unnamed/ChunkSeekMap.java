/*
 * Maps playback times to byte offsets for seeking, using two parallel arrays of chunk start times
 * and their offsets.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Util;

public final class ChunkSeekMap implements SeekMap {
    public final long durationUs;
    public final long[] offsets;
    /**
     * Must be sorted ascending and as long as offsets, since both lookups binary-search it and
     * read offsets at the same index.
     */
    public final long[] timesUs;
    public final long totalSize;

    public ChunkSeekMap(long[] offsets, long[] timesUs, long durationUs, long totalSize) {
        this.offsets = offsets;
        this.timesUs = timesUs;
        this.durationUs = durationUs;
        this.totalSize = totalSize;
    }

    public final long getChunkOffset(long position) {
        // binarySearchFloor with inclusive and stayInBounds returns the last time not after
        // position, or 0 when position precedes every entry; with times {0, 1000, 2000}, 1500
        // yields index 1 and so offsets[1].
        return this.offsets[Util.binarySearchFloor(this.timesUs, position, true, true)];
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    public final long getTotalSize() {
        return this.totalSize;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // In that example a request for 1500 pairs the points at 1000 and 2000, while 1000 or 2500
        // returns one point twice.
        int index = Util.binarySearchFloor(this.timesUs, timeUs, true, true);
        long first = this.timesUs[index];
        SeekPoint point = new SeekPoint(first, this.offsets[index]);
        // Pair with the following entry unless the match is exact or the last one
        if (first < timeUs && index != this.offsets.length - 1) {
            SeekPoint next = new SeekPoint(this.timesUs[index + 1], this.offsets[index + 1]);
            return new SeekMap.SeekPoints(point, next);
        }
        return new SeekMap.SeekPoints(point, point);
    }
}
