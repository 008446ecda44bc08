/*
 * Resolves initialization and media segment locations for a DASH representation from URL
 * templates. Segment numbers count from startNumber. A segment's start time comes from its
 * timeline entry when a timeline exists, otherwise from its index times the fixed duration. The
 * segment count is taken from the timeline, then an explicit last segment number, then the
 * supplied duration, and is -1 when none of these is known.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;

public final class DashSegmentTemplate extends SegmentIndexBase {
    public final SegmentUrlTemplate initializationTemplate;
    public final SegmentUrlTemplate mediaTemplate;
    public final long lastSegmentNumber;

    public DashSegmentTemplate(RangedUri initialization, long timescale, long presentationTimeOffset, long startNumber, long lastSegmentNumber, long segmentDurationUs, List list, long timeShiftBufferDepthUs, SegmentUrlTemplate initializationTemplate, SegmentUrlTemplate mediaTemplate, long availabilityTimeOffset, long representationLength) {
        super(initialization, timescale, presentationTimeOffset, startNumber, segmentDurationUs, list, timeShiftBufferDepthUs, availabilityTimeOffset, representationLength);
        this.initializationTemplate = initializationTemplate;
        this.mediaTemplate = mediaTemplate;
        this.lastSegmentNumber = lastSegmentNumber;
    }

    @Override
    public final RangedUri getInitialization(RequestContext requestContext) {
        // With a template, the initialization URL is built from the format id and bitrate at
        // number 0 and time 0, with start 0 and length -1.
        if (initializationTemplate != null) {
            AudioFormat2 format = requestContext.format;
            return new RangedUri(
                    initializationTemplate.build(format.id, 0L, format.bitrate, 0L),
                    0L,
                    -1L
            );
        }
        // Without a template, the fixed initialization range given to the constructor is returned.
        return initialization;
    }

    @Override
    public final long getSegmentCount(long offset) {
        if (segmentTimeline != null) {
            return segmentTimeline.size();
        }
        if (lastSegmentNumber != -1L) {
            // With startNumber 5 and lastSegmentNumber 9, the count is 9 - 5 + 1 = 5 segments.
            return lastSegmentNumber - startNumber + 1L;
        }
        // Any offset other than this sentinel is treated as a known duration in microseconds.
        if (offset != -9223372036854775807L) {
            int roundingFlags = RoundingHelper.flags;
            // BigInteger keeps the products from overflowing, and CEILING counts a partial last
            // segment, e.g. offset 10,000,000 µs, timescale 1000 and duration 4000 give 10^10 / (4
            // × 10^9) = 2.5, rounded up to 3.
            return new BigDecimal(
                    BigInteger.valueOf(offset).multiply(
                            BigInteger.valueOf(timescale)
                    )).divide(
                    new BigDecimal(
                            BigInteger.valueOf(duration).multiply(
                                    BigInteger.valueOf(1000000L))),
                    0,
                    RoundingMode.CEILING
            ).toBigIntegerExact().longValue();
        }
        return -1L;
    }

    @Override
    public final RangedUri getSegmentUrl(SegmentIndexAdapter segmentIndexAdapter, long i) {
        long segmentStartTimeUs;
        if (segmentTimeline != null) {
            // Timeline entries are indexed from startNumber, so with startNumber 5, segment 7
            // reads entry 2.
            segmentStartTimeUs = ((SegmentTimelineEntry) segmentTimeline.get((int) (i - startNumber))).startTime;
        } else {
            // Without a timeline segments are evenly spaced: with startNumber 1 and duration 4000,
            // segment 3 starts at 2 × 4000 = 8000 timescale units.
            segmentStartTimeUs = (i - startNumber) * duration;
        }
        AudioFormat2 format = segmentIndexAdapter.format;
        return new RangedUri(mediaTemplate.build(format.id, i, format.bitrate, segmentStartTimeUs), 0L, -1L);
    }
}
