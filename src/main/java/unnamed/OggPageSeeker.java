/*
 * Seeks within an Ogg stream by granule position, using a state machine that the caller drives
 * with repeated read calls. When the last granule is unknown, it first jumps near the end of the
 * range and scans pages to find it. getNextSeekPosition then sets a target and full-range bounds.
 * From there, read narrows the byte window by interpolation and then steps page by page up to the
 * target. Each read returns a byte position for the caller to continue from, or a negative value
 * that ends the step.
 */
package unnamed;

import java.io.EOFException;

public final class OggPageSeeker implements SeekableReader {

    /**
     * Bounds of the byte range being searched; lastByte also caps the last-granule scan.
     */
    public final long firstByte;
    public final long lastByte;
    public final OggPageHeader pageHeader;
    public final OggStreamReader source;
    // 0: look for the end, 1: read the last granule, 2: narrow down the target,
    // 3: skip pages up to the target, 4: idle
    public int state;
    /**
     * Where the last-granule scan began; read returns it after the scan so reading resumes there.
     */
    public long startPosition;
    public long targetGranule;
    public long lastGranule;
    public long lowerBound;
    public long upperBound;
    public long lowerGranule;
    public long upperGranule;

    public OggPageSeeker(
            OggStreamReader oggReader,
            long startPosition,
            long endPosition,
            long streamLength,
            long lastGranule,
            boolean streamEnded) {
        // The range must be non-empty and start at or after byte 0.
        Assertions.checkArgument(startPosition >= 0 && endPosition > startPosition);
        this.source = oggReader;
        this.firstByte = startPosition;
        this.lastByte = endPosition;

        // A scan is needed only when the stream length differs from the range length and the
        // stream has not ended.
        if ((streamLength != (endPosition - startPosition)) && !streamEnded) {
            state = 0;
        } else {
            // The last granule is already known, nothing to scan.
            this.lastGranule = lastGranule;
            state = 4;
        }

        pageHeader = new OggPageHeader();
    }

    /**
     * Advances the seek state machine. Returns the byte position to continue reading from,
     * -(granule + 2) once the target page has been reached, or -1 when there is nothing to do.
     */
    @Override
    public long read(ExtractorInput input) throws EOFException, ParserException {
        switch (state) {
            case 4:
                return -1;
            case 0:
                startPosition = input.getPosition();
                state = 1;

                // If this limit is past the current position, the caller is sent there first and
                // the scan runs on the next call in state 1. Otherwise the scan runs now from the
                // current position.
                long searchLimit = lastByte - 65307L;

                if (searchLimit > startPosition) {
                    return searchLimit;
                }
                // fall through: the last granule can be read from here
            case 1:
                break;
            case 2:
                long position;
                // Equal bounds mean the window has collapsed, so interpolation stops and the page
                // walk in state 3 begins.
                if (lowerBound == upperBound) {
                    position = -1L;
                } else {
                    long currentPosition = input.getPosition();
                    // With no page header before upperBound, reading falls back to lowerBound. If
                    // the input is already there, no page exists in the window and the error is
                    // reported.
                    if (!pageHeader.skipToPageHeader(input, upperBound)) {
                        position = lowerBound;
                        if (position == currentPosition) {
                            ParseErrors.report("No ogg page can be found.");
                            return 0L;
                        }
                    } else {
                        pageHeader.populate(input, false);
                        input.resetPeekPosition();
                        // A positive distance means the target lies after this page; a negative
                        // one means the page is already past it.
                        long granuleDistance = targetGranule - pageHeader.granulePosition;
                        int size = pageHeader.headerSize + pageHeader.payloadSize;

                        // A page at most 71999 granules before the target ends the interpolation,
                        // and the state-3 walk finishes the job.
                        if (0 <= granuleDistance && granuleDistance < 72000) {
                            // close enough to the target
                            position = -1L;
                        } else {
                            // A page past the target becomes the new upper bound at its start. A
                            // page before the target moves the lower bound to just after that
                            // page.
                            if (granuleDistance < 0) {
                                upperBound = currentPosition;
                                upperGranule = pageHeader.granulePosition;
                            } else {
                                lowerBound = input.getPosition() + size;
                                lowerGranule = pageHeader.granulePosition;
                            }
                            position = lowerBound;
                            // Once the window is under 100000 bytes, the bounds are made equal, so
                            // the next call stops interpolating.
                            if (upperBound - lowerBound < 100000) {
                                upperBound = lowerBound;
                            } else {
                                // Example: page at 500000 with size 4000 and granule 40000, target
                                // 70000, so the distance is 30000 and lowerBound becomes 504000.
                                // With upperBound 1000000 and upperGranule 100000, the estimate is
                                // 500000-4000=496000 and the interpolation is
                                // 496000*30000/60000=248000, so the result is 744000, clamped to
                                // [504000, 999999].
                                long offset = size * (granuleDistance <= 0 ? 2L : 1L);
                                long estimate = input.getPosition() - offset;
                                position = Objects.clamp(
                                        (upperBound - lowerBound) * granuleDistance / (upperGranule - lowerGranule)
                                                + estimate,
                                        lowerBound,
                                        upperBound - 1);
                            }
                        }
                    }
                }
                if (position != -1L) {
                    return position;
                }
                state = 3;
                // fall through
            case 3:
                // Walks forward one page at a time and stops at the first page whose granule
                // exceeds the target, leaving the input at that page's start. It returns
                // -(lowerGranule+2), so a granule of 5000 gives -5002, and any result stays at or
                // below -2, apart from -1.
                while (true) {
                    pageHeader.skipToPageHeader(input, -1L);
                    pageHeader.populate(input, false);
                    if (pageHeader.granulePosition > targetGranule) {
                        input.resetPeekPosition();
                        state = 4;
                        return -(lowerGranule + 2L);
                    }
                    input.skipFully(pageHeader.headerSize + pageHeader.payloadSize);
                    lowerBound = input.getPosition();
                    lowerGranule = pageHeader.granulePosition;
                }
            default:
                StateErrors.throwIllegalState();
                return 0L;
        }
        // Header fields are reset before the scan for the last granule reads its first page.
        pageHeader.type = 0;
        pageHeader.granulePosition = 0L;
        pageHeader.pageSegmentCount = 0;
        pageHeader.headerSize = 0;
        pageHeader.payloadSize = 0;
        // No page header at all before the end of input ends the scan with EOFException.
        if (!pageHeader.skipToPageHeader(input, -1)) {
            throw new EOFException();
        }

        pageHeader.populate(input, false);
        input.skipFully(pageHeader.headerSize + pageHeader.payloadSize);
        long granulePosition = pageHeader.granulePosition;

        // Stops at a page with the Ogg end-of-stream flag (0x04), when no further header is found,
        // when lastByte is reached, or when populate fails. granulePosition then holds the granule
        // of the last page that was fully skipped.
        while ((pageHeader.type & 4) != 4
                && pageHeader.skipToPageHeader(input, -1)
                && input.getPosition() < lastByte
                && pageHeader.populate(input, true)) {
            int size = pageHeader.headerSize + pageHeader.payloadSize;
            try {
                if (false) {
                    throw new EOFException();
                }

                input.skipFully(size);
                granulePosition = pageHeader.granulePosition;
            } catch (EOFException e) {
                break;
            }
        }

        this.lastGranule = granulePosition;
        state = 4;

        return startPosition;
    }

    @Override
    public SeekMap getSeekMap() {
        // A last granule of 0 yields no seek map.
        return lastGranule != 0 ? new OggSeekMap(this) : null;
    }

    @Override
    public void getNextSeekPosition(long targetTimeUs) {
        // The argument is clamped straight into granule range; with lastGranule 100000, an
        // argument of 250000 gives a target of 99999. State 2 with full-range bounds restarts the
        // search.
        targetGranule = Objects.clamp(targetTimeUs, 0, lastGranule - 1);
        state = 2;
        lowerBound = firstByte;
        upperBound = lastByte;
        lowerGranule = 0;
        upperGranule = lastGranule;
    }

}
