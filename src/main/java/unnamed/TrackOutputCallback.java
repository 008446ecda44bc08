/*
 * Receives a stream's output setup and parsed sample buffers. flush and reset clear state, and
 * queueSeek schedules a seek to a position with a timestamp.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

public interface TrackOutputCallback {

  void setFormat(ExtractorOutput eventDispatcher, SequentialIdGenerator format);

  void writeSample(ParsableByteArray buffer) throws ParserException;

  void flush();

  void reset();

  void queueSeek(int position, long timestamp);
}
