package unnamed;

import android.util.SparseArray;

/**
 * Keeps one DelayedTrackOutput per track id. Outputs survive repeated init calls and are rebound
 * each time.
 */
public final class ExtractorTrackBinder implements PlayerHost {
    public static final TimestampHolder DEFAULT_SNIFFER = new TimestampHolder();
    public final StreamExtractor extractor;
    public final TrackFormat manifestFormat;
    public final int primaryTrackType;
    public boolean prepared;
    public ActivityAction seekMap;
    public TrackFormat[] sampleFormats;
    public final SparseArray<DelayedTrackOutput> trackBindings;
    public SeekInfo trackOutput;
    public long startPositionUs;

    public ExtractorTrackBinder(StreamExtractor extractor, int i, TrackFormat format) {
        this.extractor = extractor;
        this.primaryTrackType = i;
        this.manifestFormat = format;
        SparseArray<DelayedTrackOutput> sparseArray = new SparseArray<>();
        this.trackBindings = sparseArray;
    }

    @Override // unnamed.PlayerHost
    public final SampleOutput createSelection(int i, int i2) {
        DelayedTrackOutput delayedTrackOutput = this.trackBindings.get(i);
        if (delayedTrackOutput == null) {
            // New track ids are accepted only until release() fills sampleFormats. After that, an
            // unseen id fails this check.
            Checks.checkState(this.sampleFormats == null);
            // Only the track whose type equals primaryTrackType receives the manifest format.
            delayedTrackOutput = new DelayedTrackOutput(i, i2, i2 == this.primaryTrackType ? this.manifestFormat : null);
            ActivityAction activityAction = this.seekMap;
            long j = this.startPositionUs;
            // With no output factory, samples go to the track's own sampleQueue.
            if (activityAction == null) {
                delayedTrackOutput.delegate = delayedTrackOutput.sampleQueue;
            } else {
                delayedTrackOutput.pendingStartUs = j;
                SampleOutput output = activityAction.createOutput(i2);
                delayedTrackOutput.delegate = output;
                TrackFormat format = delayedTrackOutput.outputFormat;
                if (format != null) {
                    // A format already known for the track is replayed onto the new output.
                    output.setFormat(format);
                }
            }
            this.trackBindings.put(i, delayedTrackOutput);
        }
        return delayedTrackOutput;
    }

    @Override // unnamed.PlayerHost
    public final void setSeekInfo(SeekInfo seekMap) {
        this.trackOutput = seekMap;
    }

    public final void init(ActivityAction activityAction, long j, long j2) {
        this.seekMap = activityAction;
        this.startPositionUs = j2;
        int i = 0;
        // The first call initialises the extractor. It seeks only when j is not
        // -9223372036854775807 (Long.MIN_VALUE + 1).
        if (!this.prepared) {
            this.extractor.init(this);
            if (j != -9223372036854775807L) {
                this.extractor.seek(0L, j);
            }
            this.prepared = true;
            return;
        }
        StreamExtractor streamExtractor = this.extractor;
        // Later calls always seek, treating that sentinel as position 0.
        if (j == -9223372036854775807L) {
            j = 0;
        }
        streamExtractor.seek(0L, j);
        // Rebinds every existing track to the new factory, or back to its sampleQueue.
        while (i < this.trackBindings.size()) {
            DelayedTrackOutput valueAt = this.trackBindings.valueAt(i);
            if (activityAction == null) {
                valueAt.delegate = valueAt.sampleQueue;
            } else {
                valueAt.pendingStartUs = j2;
                SampleOutput output = activityAction.createOutput(valueAt.trackType);
                valueAt.delegate = output;
                TrackFormat format = valueAt.outputFormat;
                if (format != null) {
                    output.setFormat(format);
                }
            }
            i++;
        }
    }

    @Override // unnamed.PlayerHost
    public final void release() {
        // Every track must have an outputFormat, or checkNotNull fails. Entries follow SparseArray
        // order, which is ascending track id.
        TrackFormat[] formats = new TrackFormat[this.trackBindings.size()];
        for (int i = 0; i < this.trackBindings.size(); i++) {
            TrackFormat format = this.trackBindings.valueAt(i).outputFormat;
            Checks.checkNotNull(format);
            formats[i] = format;
        }
        this.sampleFormats = formats;
    }
}
