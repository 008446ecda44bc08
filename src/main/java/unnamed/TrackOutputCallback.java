package unnamed;

/**
 * Receives parsed samples. writeSample throws ParserException for malformed data.
 */
public interface TrackOutputCallback {

  void setFormat(PlayerHost eventDispatcher, SequentialIdGenerator format);

  void writeSample(ParsableByteArray buffer) throws ParserException;

  void flush();

  void reset();

  void queueSeek(int position, long timestamp);
}
