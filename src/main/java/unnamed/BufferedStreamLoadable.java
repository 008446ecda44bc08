/*
 * Loads the whole resource named by dataSpec into memory. load opens dataSource, reads into a
 * buffer that grows as needed, and on normal completion publishes a trimmed copy as loadedData.
 * cancelLoad only sets a flag that the read loop checks between reads, so a cancel from another
 * thread takes effect once the current read returns.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.DataSourceUtil;
import com.google.android.exoplayer2.upstream.DataSpec;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public final class BufferedStreamLoadable extends BaseChunk {

  public volatile boolean cancelled;

  /**
   * load reads this field's length before anything else, so it has to be assigned (an empty array
   * works) before load runs; afterwards it is at least as long as the data read.
   */
  public byte[] buffer;

  public byte[] loadedData;

  @Override
  public final void cancelLoad() {
    cancelled = true;
  }

  @Override
  public final void load() throws IOException {
    try {
      dataSource.open(dataSpec);
      int loopCondition = 0;
      int totalLength = 0;
      // Reads until end of input or cancellation, growing the buffer in 16 KiB steps.
      while (loopCondition != -1 && !cancelled) {
        byte[] buffer = this.buffer;
        // Grows whenever fewer than 16384 bytes remain past totalLength, so each read has room for
        // a full chunk; e.g. a 16384-byte buffer after reading 10000 bytes grows to 32768.
        if (buffer.length < 16384 + totalLength) {
          buffer = Arrays.copyOf(buffer, buffer.length + 16384);
          this.buffer = buffer;
        }
        int length = dataSource.read(buffer, totalLength, 16384);
        if (length != -1) totalLength += length;
        loopCondition = length;
      }
      // A cancelled load leaves loadedData as it was; otherwise it holds exactly totalLength
      // bytes.
      if (!cancelled)
        loadedData = Arrays.copyOf(this.buffer, totalLength);
    } finally {
      // Runs on success, cancellation and exception alike.
      DataSourceUtil.closeQuietly(dataSource);
    }
  }

  /**
   * @param dataSource     The source from which the data should be loaded.
   * @param dataSpec       Defines the data to be loaded.
   */
  public BufferedStreamLoadable(
          DataSource dataSource,
          DataSpec dataSpec,
          int type,
          Format trackFormat,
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
