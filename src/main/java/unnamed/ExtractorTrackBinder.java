/*
 * Acts as the ExtractorOutput for one ExoPlayer Extractor and routes each track it declares to a
 * DelayedTrackOutput. On its first call, init binds the extractor to this object; on later calls
 * it only seeks. Each call points the tracks at the supplied TrackOutputProvider, or at each
 * track's own sampleQueue when the provider is null. endTracks fixes the set of tracks by
 * collecting one format per track into sampleFormats.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.util.Assertions;
import android.util.SparseArray;

public final class ExtractorTrackBinder implements ExtractorOutput {
    public static final PositionHolder DEFAULT_SNIFFER = new PositionHolder();
    public final Extractor extractor;
    public final Format manifestFormat;
    public final int primaryTrackType;
    public boolean prepared;
    /**
     * Holds the track output provider passed to init, not a seek map; track uses it to bind tracks
     * created later.
     */
    public ChunkExtractor.TrackOutputProvider seekMap;
    public Format[] sampleFormats;
    public final SparseArray<DelayedTrackOutput> trackBindings;
    /**
     * Holds the SeekMap reported by the extractor.
     */
    public SeekMap trackOutput;
    public long startPositionUs;

    public ExtractorTrackBinder(Extractor extractor, int i, Format format) {
        this.extractor = extractor;
        this.primaryTrackType = i;
        this.manifestFormat = format;
        SparseArray<DelayedTrackOutput> sparseArray = new SparseArray<>();
        this.trackBindings = sparseArray;
    }

    @Override
    public final TrackOutput track(int i, int i2) {
        DelayedTrackOutput delayedTrackOutput = this.trackBindings.get(i);
        if (delayedTrackOutput == null) {
            // New track ids are accepted only before endTracks has run; after that the state check
            // fails.
            Assertions.checkState(this.sampleFormats == null);
            // Only a track whose type equals primaryTrackType receives the manifest format.
            delayedTrackOutput = new DelayedTrackOutput(i, i2, i2 == this.primaryTrackType ? this.manifestFormat : null);
            ChunkExtractor.TrackOutputProvider activityAction = this.seekMap;
            long j = this.startPositionUs;
            if (activityAction == null) {
                delayedTrackOutput.delegate = delayedTrackOutput.sampleQueue;
            } else {
                delayedTrackOutput.pendingStartUs = j;
                TrackOutput output = activityAction.track(i, i2);
                delayedTrackOutput.delegate = output;
                // If the wrapper already holds a format, it is handed to the newly bound output at
                // once.
                Format format = delayedTrackOutput.outputFormat;
                if (format != null) {
                    output.format(format);
                }
            }
            this.trackBindings.put(i, delayedTrackOutput);
        }
        return delayedTrackOutput;
    }

    @Override
    public final void seekMap(SeekMap seekMap) {
        this.trackOutput = seekMap;
    }

    public final void init(ChunkExtractor.TrackOutputProvider activityAction, long j, long j2) {
        this.seekMap = activityAction;
        this.startPositionUs = j2;
        int i = 0;
        if (!this.prepared) {
            this.extractor.init(this);
            // On the first call the value -9223372036854775807 means no seek; on later calls it
            // becomes position 0, so a re-init always seeks.
            if (j != -9223372036854775807L) {
                this.extractor.seek(0L, j);
            }
            this.prepared = true;
            return;
        }
        Extractor streamExtractor = this.extractor;
        if (j == -9223372036854775807L) {
            j = 0;
        }
        streamExtractor.seek(0L, j);
        // Every existing track is rebound, and when a provider is given the new start time j2 is
        // stored as its pendingStartUs.
        while (i < this.trackBindings.size()) {
            DelayedTrackOutput valueAt = this.trackBindings.valueAt(i);
            if (activityAction == null) {
                valueAt.delegate = valueAt.sampleQueue;
            } else {
                valueAt.pendingStartUs = j2;
                TrackOutput output = activityAction.track(this.trackBindings.keyAt(i), valueAt.trackType);
                valueAt.delegate = output;
                Format format = valueAt.outputFormat;
                if (format != null) {
                    output.format(format);
                }
            }
            i++;
        }
    }

    @Override
    public final void endTracks() {
        // Formats are stored in SparseArray index order, which is ascending track id; a track
        // without an output format fails checkNotNull.
        Format[] formats = new Format[this.trackBindings.size()];
        for (int i = 0; i < this.trackBindings.size(); i++) {
            Format format = this.trackBindings.valueAt(i).outputFormat;
            Assertions.checkNotNull(format);
            formats[i] = format;
        }
        this.sampleFormats = formats;
    }
}
