/*
 * Loads a chunk's media in one pass and writes it to a single track as one sample. load resets
 * pending offsets on the output's sample streams, sets the track's format, and reads the data
 * source from loadPosition to the end. It then commits everything read as one sample and closes
 * the source. loadPosition persists across calls, so a repeated load resumes where the last one
 * stopped.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

public final class ProgressiveChunk extends BaseChunk {
    public final AudioFormat2 outputFormat;
    public long loadPosition;
    public boolean loadCompleted;
    public final int trackIndex;

    public ProgressiveChunk(DataSource dataSource, DataSpec dataSpec, AudioFormat2 trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, long chunkIndex, int mediaPeriodId, AudioFormat2 sampleFormat) {
        super(dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs, -9223372036854775807L, -9223372036854775807L, chunkIndex);
        this.trackIndex = mediaPeriodId;
        this.outputFormat = sampleFormat;
    }

    @Override
    public void cancelLoad() {
    }

    @Override
    public boolean isLoadCompleted() {
        return this.loadCompleted;
    }

    @Override
    public void load() throws CauseWrapperException, InterruptedIOException, UnsupportedEncodingException, AppException, ParserException {
        int result = 0;
        StatsDataSource dataSource = this.statsDataSource;
        ActivityAction output1 = this.output;
        Assertions.i(output1);
        BaseSampleStream[] sampleStreams = (BaseSampleStream[]) output1.sampleStreams;
        // Any stream holding a nonzero pending offset has it zeroed and is flagged needsReset.
        for (BaseSampleStream sampleQueue : sampleStreams) {
            if (sampleQueue.pendingOffsetUs != 0) {
                sampleQueue.pendingOffsetUs = 0;
                sampleQueue.needsReset = true;
            }
        }
        lh2 extractorOutput = output1.getTrack(trackIndex);
        extractorOutput.e(outputFormat);

        DefaultExtractorInput input;
        try {
            long length = dataSource.open(((BaseChunk) this).dataSpec.subrange(loadPosition));
            // The source is opened at loadPosition, so a known length is made absolute. For
            // example, with loadPosition 4096 and 1000 remaining bytes, the length becomes 5096;
            // -1 stays unknown.
            if (length != -1) {
                length += loadPosition;
            }
            input = new DefaultExtractorInput(dataSource, loadPosition, length);
        } catch (Throwable th) {
            Preconditions3.closeQuietly(dataSource);
            throw th;
        }
        try {
            // Read the whole sample, then commit it as a single key frame.
            while (result != -1) {
                // Each read count is added before the next read, so the final -1 that ends the
                // loop is never added.
                loadPosition += result;
                result = extractorOutput.b(input, Integer.MAX_VALUE, true);
            }
            // The sample's size is the total bytes read, cast to int.
            extractorOutput.a(((BaseChunk) this).sampleTimeUs, 1, (int) loadPosition, 0, null);
        } catch (Throwable th) {
            Preconditions3.closeQuietly(dataSource);
            throw th;
        }
        // The source is closed on the success path as well as on both failure paths. loadCompleted
        // turns true only after a load that does not throw.
        Preconditions3.closeQuietly(dataSource);
        loadCompleted = true;
    }
}
