package unnamed;

/**
 * Forwards everything to delegate, which is null after construction and must be assigned before
 * any call.
 */
public final class DelayedTrackOutput
        implements SampleOutput {
    public final AudioFormat2 formatOverride;
    public long pendingStartUs;
    public final ScratchTrackOutput sampleQueue;
    public AudioFormat2 outputFormat;
    public SampleOutput delegate;
    public final int trackType;

    @Override
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, SampleMetadataHolder sampleMetadataHolder) {
        long startUs = this.pendingStartUs;
        // -9223372036854775807L marks an unset time
        if (startUs != -9223372036854775807L && timeUs >= startUs) {
            this.delegate = this.sampleQueue;
        }
        SampleOutput output = this.delegate;
        int sdkInt = DeviceInfo.SDK_INT;
        output.sampleMetadata(timeUs, flags, size, offset, sampleMetadataHolder);
    }

    @Override
    public final void appendSample(int length, ParsableBuffer buffer) {
        SampleOutput output = this.delegate;
        int sdkInt = DeviceInfo.SDK_INT;
        output.appendSample(length, buffer);
    }

    @Override
    public final int sampleData(DataSource2 dataSource2, int length, boolean allowEndOfInput) {
        SampleOutput output = this.delegate;
        int sdkInt = DeviceInfo.SDK_INT;
        return output.readSampleData(dataSource2, length, allowEndOfInput);
    }

    /**
     * formatOverride is merged into every incoming format; the merged result is both kept and
     * forwarded.
     */
    @Override
    public final void setFormat(AudioFormat2 audioFormat2) {
        AudioFormat2 override = this.formatOverride;
        if (override != null) {
            audioFormat2 = audioFormat2.mergeWith(override);
        }
        this.outputFormat = audioFormat2;
        SampleOutput output = this.delegate;
        int sdkInt = DeviceInfo.SDK_INT;
        output.setFormat(audioFormat2);
    }

    public DelayedTrackOutput(int id, int trackType, AudioFormat2 formatOverride) {
        this.trackType = trackType;
        this.formatOverride = formatOverride;
        this.sampleQueue = new ScratchTrackOutput();
    }
}
