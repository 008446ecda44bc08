/*
 * Passes ExoPlayer extractor output (formats, sample bytes and sample metadata) on to a
 * replaceable delegate TrackOutput. Each format is first merged with the optional formatOverride
 * and kept in outputFormat. When a sample's time reaches pendingStartUs, the delegate is switched
 * to the owned ScratchTrackOutput and stays there. The constructor leaves delegate unset, so it
 * must be assigned before the first call.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;
import java.io.IOException;

public final class DelayedTrackOutput
        implements TrackOutput {
    public final Format formatOverride;
    public long pendingStartUs;
    public final ScratchTrackOutput sampleQueue;
    public Format outputFormat;
    public TrackOutput delegate;
    public final int trackType;

    @Override
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, TrackOutput.CryptoData sampleMetadataHolder) {
        long startUs = this.pendingStartUs;
        // -9223372036854775807L marks an unset time
        if (startUs != -9223372036854775807L && timeUs >= startUs) {
            // The switch is one-way: later samples still go to sampleQueue even if their time
            // falls below pendingStartUs again.
            this.delegate = this.sampleQueue;
        }
        TrackOutput output = this.delegate;
        int sdkInt = Util.SDK_INT;
        output.sampleMetadata(timeUs, flags, size, offset, sampleMetadataHolder);
    }

    @Override
    public final void sampleData(ParsableByteArray buffer, int length, int sampleDataPart) {
        TrackOutput output = this.delegate;
        int sdkInt = Util.SDK_INT;
        // sampleDataPart is dropped; the delegate's overload without it is called.
        output.sampleData(buffer, length);
    }

    @Override
    public final int sampleData(DataReader dataSource2, int length, boolean allowEndOfInput, int sampleDataPart) throws IOException {
        TrackOutput output = this.delegate;
        int sdkInt = Util.SDK_INT;
        return output.sampleData(dataSource2, length, allowEndOfInput);
    }

    @Override
    public final void format(Format audioFormat2) {
        Format override = this.formatOverride;
        if (override != null) {
            // The override adds its manifest-level fields to the format the stream reports; with a
            // null override the format passes through as is.
            audioFormat2 = audioFormat2.withManifestFormatInfo(override);
        }
        this.outputFormat = audioFormat2;
        TrackOutput output = this.delegate;
        int sdkInt = Util.SDK_INT;
        output.format(audioFormat2);
    }

    public DelayedTrackOutput(int id, int trackType, Format formatOverride) {
        this.trackType = trackType;
        this.formatOverride = formatOverride;
        this.sampleQueue = new ScratchTrackOutput();
    }
}
