/*
 * Declares a media period on top of SequenceableLoader: preparation through ExoPlayer's callback,
 * track groups, track selection over stream and flag arrays, buffer discard, discontinuity reads,
 * seeking and seek adjustment by SeekParameters.
 */
package unnamed;

import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.SequenceableLoader;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.SeekParameters;

public interface MediaPeriod extends SequenceableLoader {
  /**
   * The callback type is written in full because this interface's own simple name hides
   * ExoPlayer's MediaPeriod.
   */
  void prepare(com.google.android.exoplayer2.source.MediaPeriod.Callback callback, long positionUs);

  void maybeThrowPrepareError();

  TrackGroupArray getTrackGroups();

  long selectTracks(TrackSelection[] selections,
      boolean[] mayRetainStreamFlags,
      SampleStream[] streams,
      boolean[] streamResetFlags,
      long positionUs);

  void discardBuffer(long positionUs);

  long readDiscontinuity();

  long seekToUs(long positionUs);

  long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters);

}
