/*
 * Wraps a SampleSource so reads stop at the clipping period's end and audio encoder delay and
 * padding match the clip. While the clipper has a pending discontinuity, reads, skips and
 * readiness are held back. Once the end is reached, sentEndOfStream makes every later read return
 * an end-of-stream buffer without touching the wrapped stream.
 */
package unnamed;

public final class ClippingSampleStream implements SampleSource {
    public final ClippingPeriod clipper;
    public final SampleSource stream;
    public boolean sentEndOfStream;

    public ClippingSampleStream(ClippingPeriod clippingPeriod, SampleSource sampleSource) {
        this.clipper = clippingPeriod;
        this.stream = sampleSource;
    }

    @Override
    public final void checkError() {
        this.stream.checkError();
    }

    @Override
    public final int read(DeleteCommentTask deleteCommentTask, SampleBuffer sampleBuffer, int i) {
        ClippingPeriod clippingPeriod = this.clipper;
        if (clippingPeriod.hasPendingDiscontinuity()) {
            return -3;
        }
        if (this.sentEndOfStream) {
            sampleBuffer.flags = 4;
            return -4;
        }
        // Taken before the wrapped read so the end check below uses the clipper's state from that
        // moment.
        long bufferedUs = clippingPeriod.bufferedPositionUs();
        int e = this.stream.read(deleteCommentTask, sampleBuffer, i);
        if (e == -5) {
            AudioFormat2 audioFormat2 = (AudioFormat2) deleteCommentTask.format;
            audioFormat2.getClass();
            int i2 = audioFormat2.encoderPadding;
            int i3 = audioFormat2.encoderDelay;
            if (i3 == 0 && i2 == 0) {
                return -5;
            }
            // Delay is kept only if the clip starts at 0, and padding only if it has no end; a
            // delay of 100 with startUs 5000 becomes 0.
            int i4 = clippingPeriod.startUs != 0 ? 0 : i3;
            if (clippingPeriod.endUs != Long.MIN_VALUE) {
                i2 = 0;
            }
            FormatBuilder a = audioFormat2.toBuilder();
            a.encoderDelay = i4;
            a.encoderPadding = i2;
            deleteCommentTask.format = new AudioFormat2(a);
            return -5;
        }
        long j = clippingPeriod.endUs;
        if (j == Long.MIN_VALUE) {
            return e;
        }
        // Ends the stream when a buffer was read at or past endUs, or when nothing was read (-3)
        // while the clipper reported Long.MIN_VALUE and the buffer is not waiting for keys.
        if ((e != -4 || sampleBuffer.timeUs < j) && (e != -3 || bufferedUs != Long.MIN_VALUE || sampleBuffer.waitingForKeys)) {
            return e;
        }
        sampleBuffer.clear();
        sampleBuffer.flags = 4;
        this.sentEndOfStream = true;
        return -4;
    }

    @Override
    public final int skip(long j) {
        if (this.clipper.hasPendingDiscontinuity()) {
            return -3;
        }
        return this.stream.skip(j);
    }

    @Override
    public final boolean isReady() {
        return !this.clipper.hasPendingDiscontinuity() && this.stream.isReady();
    }
}
