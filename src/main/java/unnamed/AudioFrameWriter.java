/*
 * Writes packetized audio payloads to one track. createTracks opens the track and sends the
 * format, and onReceivingFirstPacket or seek set the timestamp base. consume then handles each
 * packet, whose two header bytes give a frame type in the low two bits and a frame count. Type 0
 * packets hold whole frames. Types 1 to 3 hold pieces of one frame, whose bytes go to the track at
 * once while their metadata waits in pendingBytes and pendingTimeUs.
 */
package unnamed;

public final class AudioFrameWriter implements PayloadReader {

    public final PayloadFormat format;
    public TrackOutput trackOutput;
    /**
     * Timestamp base for packet times. It holds the sentinel -9223372036854775807 until the first
     * packet or a seek sets it.
     */
    public long firstTimestampUs;
    public long sampleTimeOffset;
    /**
     * Bytes of an unfinished fragmented frame already given to sampleData but not yet covered by
     * sampleMetadata.
     */
    public int pendingBytes;
    /**
     * Reusable bit reader for walking several whole frames in one packet.
     */
    public final TrackContext bitBuffer;
    public long pendingTimeUs;

    public AudioFrameWriter(PayloadFormat format) {
        this.format = format;
        this.bitBuffer = new TrackContext(1);
        this.firstTimestampUs = -9223372036854775807L;
    }

    @Override
    public final void onReceivingFirstPacket(long timestampUs) {
        // Allowed only while no base is set, so a second call without a seek in between fails the
        // check.
        NalUtil.checkState(this.firstTimestampUs == -9223372036854775807L);
        this.firstTimestampUs = timestampUs;
    }

    @Override
    public final void seek(long firstTimestampUs, long sampleTimeOffset) {
        this.firstTimestampUs = firstTimestampUs;
        this.sampleTimeOffset = sampleTimeOffset;
    }

    @Override
    public final void createTracks(ExtractorOutput extractorOutput, int type) {
        TrackOutput trackOutput = extractorOutput.createSelection(type, 1);
        this.trackOutput = trackOutput;
        trackOutput.format(this.format.mediaFormat);
    }

    @Override
    public final void consume(ParsableByteArray data, long pesTimeUs, int offset, boolean state) {
        int frameType = data.readUnsignedByte() & 3;
        int numOfFrames = data.readUnsignedByte() & 0xff;
        long sampleTimeUs = RtpTimeUtil.toSampleTimeUs(sampleTimeOffset, pesTimeUs, firstTimestampUs, format.clockRate);
        if (frameType != 0) {
            if (frameType != 1 && frameType != 2) {
                if (frameType != 3) {
                    ArgumentErrors.report(String.valueOf(frameType));
                    return;
                }
            } else {
                // a new fragmented frame starts: flush the bytes collected so far
                int pendingBytes = this.pendingBytes;
                if (pendingBytes > 0) {
                    trackOutput.sampleMetadata(pendingTimeUs, 1, pendingBytes, 0, null);
                    this.pendingBytes = 0;
                }
            }
            // Everything after the two header bytes is fragment data. It is written now and
            // counted as pending.
            int fragmentSize = data.bytesLeft();
            trackOutput.sampleData(fragmentSize, data);
            int totalBytes = this.pendingBytes += fragmentSize;
            pendingTimeUs = sampleTimeUs;
            // A type 1 packet of 600 bytes, then type 3 packets of 600 and 200 bytes with state
            // set on the last, give one 1400-byte sample at the last packet's time. Without state
            // the bytes stay pending until a later type 0, 1 or 2 packet flushes them.
            if (state && frameType == 3) {
                trackOutput.sampleMetadata(sampleTimeUs, 1, totalBytes, 0, null);
                this.pendingBytes = 0;
                return;
            }
        } else {
            // Whole frames end any unfinished fragment, so its bytes are emitted first at their
            // own earlier time.
            int pendingBytes = this.pendingBytes;
            if (pendingBytes > 0) {
                trackOutput.sampleMetadata(pendingTimeUs, 1, pendingBytes, 0, null);
                this.pendingBytes = 0;
            }
            if (numOfFrames == 1) {
                int frameSize = data.bytesLeft();
                trackOutput.sampleData(frameSize, data);
                trackOutput.sampleMetadata(sampleTimeUs, 1, frameSize, 0, null);
                return;
            }
            byte[] bytes = data.data;
            int length = bytes.length;
            // The reader walks the same array as data: it skips the two header bytes, then moves
            // frameSize bytes to reach the next frame header.
            TrackContext bitBuffer = this.bitBuffer;
            bitBuffer.reset(length, bytes);
            bitBuffer.skipBytes(2);
            for (int frameIndex = 0; frameIndex < numOfFrames; frameIndex++) {
                Ac3FrameInfo frameInfo = Ac3FrameParser.parseSyncFrame(bitBuffer);
                int frameSize = frameInfo.frameSize;
                trackOutput.sampleData(frameSize, data);
                trackOutput.sampleMetadata(sampleTimeUs, 1, frameInfo.frameSize, 0, null);
                // Each frame advances the time by its length, e.g. 1536 samples at 48000 Hz add
                // 32000 us.
                sampleTimeUs += (long) frameInfo.sampleCount * 1000000L / frameInfo.sampleRate;
                bitBuffer.skipBytes(frameSize);
            }
        }
    }
}
