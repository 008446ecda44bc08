package unnamed;

import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * Loads the whole source into memory. loadedData is set only when the load runs to end of input
 * without being cancelled.
 */
public final class BufferedStreamLoadable extends BaseChunk {

  public volatile boolean cancelled;

  public byte[] buffer;

  public byte[] loadedData;

  @Override
  public final void cancel() {
    cancelled = true;
  }

  @Override
  public final void load() throws InterruptedIOException, UnsupportedEncodingException, CauseWrapperException, AppException, nk1 {
    try {
      dataSource.l(dataSpec);
      int loopCondition = 0;
      int totalLength = 0;
      // Reads until end of input or cancellation, growing the buffer in 16 KiB steps.
      while (loopCondition != -1 && !cancelled) {
        byte[] buffer = this.buffer;
        // Keeps at least 16384 free bytes past totalLength so the fixed-size read fits. For
        // example, totalLength 20000 with a 32768-byte buffer grows the buffer to 49152.
        if (buffer.length < 16384 + totalLength) {
          buffer = Arrays.copyOf(buffer, buffer.length + 16384);
          this.buffer = buffer;
        }
        int length = dataSource.read(buffer, totalLength, 16384);
        // -1 marks end of input and is never added to the total.
        if (length != -1) totalLength += length;
        loopCondition = length;
      }
      // A cancelled load leaves loadedData untouched.
      if (!cancelled)
        loadedData = Arrays.copyOf(this.buffer, totalLength);
    } finally {
      // The source is closed even when a read throws or the load is cancelled.
      Preconditions3.closeQuietly(dataSource);
    }
  }

  /**
   * @param dataSource     The source from which the data should be loaded.
   * @param dataSpec       Defines the data to be loaded.
   */
  public BufferedStreamLoadable(
          ey dataSource,
          iy dataSpec,
          int type,
          AudioFormat2 trackFormat,
          int trackSelectionReason,
          Object trackSelectionData,
          long startTimeUs,
          long durationUs) {
    super(
            dataSource,
            dataSpec,
            type,
            trackFormat,
            trackSelectionReason,
            trackSelectionData,
            startTimeUs,
            durationUs);
  }
}
