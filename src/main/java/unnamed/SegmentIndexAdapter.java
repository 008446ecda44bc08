/*
 * Adapts a TimelineIndex to SegmentIndex, forwarding most timing and numbering queries to it and
 * serving as its own index. It reports no base URL and no initialization URI, and builds segment
 * URIs by passing itself to the timeline.
 */
package unnamed;

import java.util.ArrayList;

public final class SegmentIndexAdapter extends RequestContext implements SegmentIndex {
    public final TimelineIndex timeline;

    public SegmentIndexAdapter(AudioFormat2 audioFormat, DefaultFormatKey formatKey, TimelineIndex timeline, ArrayList readyJobs, ArrayList retryQueue, ArrayList errorCounts) {
        super(audioFormat, formatKey, timeline, readyJobs, retryQueue, errorCounts);
        this.timeline = timeline;
    }

    @Override
    public final long getDurationUs() {
        return this.timeline.durationUs;
    }

    @Override
    public final long getSegmentCount(long j) {
        return this.timeline.getSegmentCount(j);
    }

    @Override
    public final long getFirstSegmentNum(long j, long j2) {
        return this.timeline.getFirstSegmentNum(j, j2);
    }

    @Override
    public final long getSegmentNumForTime(long j) {
        return this.timeline.getSegmentNumForTime(j);
    }

    @Override
    public final String getBaseUrl() {
        return null;
    }

    @Override
    public final SegmentIndex getIndex() {
        // Returns itself, so getIndex on the result yields the same object.
        return this;
    }

    @Override
    public final RangedUri getInitialization() {
        return null;
    }

    @Override
    public final long getTimeUs(long j, long j2) {
        return this.timeline.getTimeUs(j, j2);
    }

    @Override
    public final long getSegmentIndexForTime(long j, long j2) {
        return this.timeline.getSegmentIndexForTime(j, j2);
    }

    @Override
    public final long getSegmentNumAtTime(long j, long j2) {
        TimelineIndex timelineIndex = this.timeline;
        if (timelineIndex.initialization != null) {
            // When the timeline has an initialization, this fixed sentinel is returned instead of
            // a computed time.
            return -9223372036854775807L;
        }
        long segmentIndexForTime = timelineIndex.getSegmentIndexForTime(j, j2);
        // Adds the index found for the time to the first segment number; for example, index 3 from
        // first 10 gives segment 13.
        long firstSegmentNum = timelineIndex.getFirstSegmentNum(j, j2) + segmentIndexForTime;
        long segmentNumForTime = timelineIndex.getSegmentNumForTime(firstSegmentNum);
        long j3 = timelineIndex.presentationTimeOffsetUs;
        // Continuing the example, getTimeUs(13, j) of 5000 plus getSegmentNumForTime(13) of 2000,
        // less an offset of 1000, returns 6000.
        return (timelineIndex.getTimeUs(firstSegmentNum, j) + segmentNumForTime) - j3;
    }

    @Override
    public final RangedUri getSegmentUri(long j) {
        // The adapter passes itself along with the segment number.
        return this.timeline.getRangedUriForSegment(this, j);
    }

    @Override
    public final long getSegmentDurationUs(long j, long j2) {
        return this.timeline.getSegmentDurationUs(j, j2);
    }

    @Override
    public final boolean isExplicit() {
        return this.timeline.isExplicit();
    }
}
