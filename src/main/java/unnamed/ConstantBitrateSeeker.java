/*
 * Maps playback times to byte offsets for audio stored as fixed-size blocks after a data start
 * offset, with each block holding framesPerBlock frames. The constructor derives the block count
 * and total duration. getSeekPoints converts a time to a clamped block index and returns the block
 * boundary at or before that time. It also returns the following boundary when the time falls
 * between the two.
 */
package unnamed;

public final class ConstantBitrateSeeker implements SeekMap {
    public final long blockCount;
    public final int framesPerBlock;
    public final AudioFormat format;
    public final long dataStart;
    public final long durationUs;

    public ConstantBitrateSeeker(AudioFormat format, int framesPerBlock, long dataStart, long dataEnd) {
        this.format = format;
        this.framesPerBlock = framesPerBlock;
        this.dataStart = dataStart;
        // Integer division drops a trailing partial block; for example, 10,000 bytes of data with
        // blockSize 2,048 gives 4 blocks.
        this.blockCount = (dataEnd - dataStart) / format.blockSize;
        this.durationUs = Util.scaleLargeTimestamp(this.blockCount * framesPerBlock, 1000000L, format.sampleRate);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        AudioFormat audioFormat = this.format;
        // Truncating division picks the block starting at or before timeUs; for example, 44,100
        // Hz, 1,024 frames per block and 1,000,000 us gives 44,100,000,000 / 1,024,000,000 = 43.
        long blockIndex = (audioFormat.sampleRate * timeUs) / (this.framesPerBlock * 1000000L);
        long lastBlockIndex = this.blockCount - 1L;
        blockIndex = Util.constrainValue(blockIndex, 0L, lastBlockIndex);
        long seekTimeUs = Util.scaleLargeTimestamp(blockIndex * this.framesPerBlock, 1000000L, audioFormat.sampleRate);
        SeekPoint seekPoint = new SeekPoint(seekTimeUs, audioFormat.blockSize * blockIndex + this.dataStart);
        // A second point is added only when the time lies strictly inside a block that has a
        // successor.
        if (seekTimeUs < timeUs && blockIndex != lastBlockIndex) {
            long nextBlockIndex = blockIndex + 1L;
            long nextTimeUs = Util.scaleLargeTimestamp(nextBlockIndex * this.framesPerBlock, 1000000L, audioFormat.sampleRate);
            return new SeekPoints(seekPoint, new SeekPoint(nextTimeUs, audioFormat.blockSize * nextBlockIndex + this.dataStart));
        }
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
