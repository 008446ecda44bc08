/*
 * Reads samples for one track from a shared queue. Readiness, reads and skips all back off while
 * the queue has a pending reset. Reads and skips never pass the first sample of this track in a
 * canceled chunk. The track's format is reported downstream on the first read or the first
 * positive skip.
 */
package unnamed;

/**
 * A sample stream that reads the track at {@code index} of a {@link ChunkStreamSource}.
 */
public final class SampleQueueStream implements MediaSampleStream {

  public final ChunkStreamSource queue;

  public final ChunkStreamSource backingQueue;

  public final BaseSampleStream stream;

  public final int index;

  public boolean done;

  public SampleQueueStream(
      ChunkStreamSource queue, ChunkStreamSource backingQueue, BaseSampleStream stream, int index) {
    this.queue = queue;
    this.backingQueue = backingQueue;
    this.stream = stream;

    this.index = index;
  }

  @Override
  public final boolean isReady() {
    // Not ready during a pending reset, even if samples are buffered.
    return !queue.isPendingReset() && stream.isReady(queue.loadingFinished);
  }

  @Override
  public final void maybeThrowError() {
  }

  @Override
  public final int readData(
      FormatHolder formatHolder,
      DeleteCommentTask buffer,
      int readFlags) {
    if (queue.isPendingReset()) {
      // Returns -3, the same code used when the read index has reached a canceled chunk.
      return -3;
    }
    BaseChunk chunk = queue.canceledChunk;
    // Samples from the canceled chunk onward must not be read, so reading stops once the read
    // index reaches that chunk's first sample for this track.
    if (chunk != null && chunk.getFirstSampleIndex(index + 1) <= stream.getReadIndex()) {
      return -3;
    }
    maybeNotifyDownstreamFormat();
    return stream.read(formatHolder, buffer, readFlags, queue.loadingFinished);
  }

  @Override
  public final int skipData(long positionUs) {
    if (queue.isPendingReset()) {
      return 0;
    }
    int skipCount = stream.getSkipCount(positionUs, queue.loadingFinished);
    BaseChunk chunk = queue.canceledChunk;
    if (chunk != null) {
      // Clamps the skip so it never moves into the canceled chunk: if the stream could skip 10 but
      // that chunk starts 4 samples ahead, only 4 are skipped.
      skipCount = Math.min(skipCount, chunk.getFirstSampleIndex(index + 1) - stream.getReadIndex());
    }
    stream.skip(skipCount);
    // A zero skip leaves the format unreported.
    if (skipCount > 0) {
      maybeNotifyDownstreamFormat();
    }
    return skipCount;
  }

  // Reports the track's format only once.
  public final void maybeNotifyDownstreamFormat() {
    if (!done) {
      queue.eventDispatcher.downstreamFormatChanged(queue.trackTypes[index], queue.trackFormats[index], 0, null, queue.lastSeekPositionUs);
      done = true;
    }
  }
}
