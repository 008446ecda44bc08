/*
 * Immutable record of an ExoPlayer Timeline, an int index and a long time, all fixed at
 * construction.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;

public final class TimedValue {
   public final Timeline timeline;
   public final int index;
   public final long time;

   public TimedValue(final Timeline timeline, final int index, final long time) {
      this.timeline = timeline;
      this.index = index;
      this.time = time;
   }
}
