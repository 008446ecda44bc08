/*
 * Gives absolute chunk start and end times for each position of the inherited index cursor by
 * reading segments from a list and adding one fixed start offset.
 */
package unnamed;

import java.util.List;

public final class ConcatenatingSegmentIndex extends SegmentIndex {
    public final long startOffsetUs;
    public final List segments;

    public ConcatenatingSegmentIndex(long startOffsetUs, List segments) {
        // The index covers 0 through size minus one, one position per segment.
        super(0L, segments.size() - 1);
        this.startOffsetUs = startOffsetUs;
        this.segments = segments;
    }

    @Override
    public final long getChunkStartTimeUs() {
        checkInBounds();
        return ((SegmentInfo) this.segments.get((int) this.currentIndex)).offsetUs + this.startOffsetUs;
    }

    @Override
    public final long getChunkEndTimeUs() {
        checkInBounds();
        SegmentInfo segmentInfo = (SegmentInfo) this.segments.get((int) this.currentIndex);
        // With startOffsetUs 1,000,000, offset 500,000 and duration 2,000,000, the end time is
        // 3,500,000.
        return this.startOffsetUs + segmentInfo.offsetUs + segmentInfo.durationUs;
    }
}
