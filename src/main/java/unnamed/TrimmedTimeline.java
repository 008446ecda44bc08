/*
 * Wraps a single-window Timeline and exposes only the span from startUs to endUs. Window and
 * period positions are shifted so the trimmed start reads as zero. The constructor validates and
 * clamps the bounds once, then stores start, end, duration and the dynamic flag. getWindow and
 * getPeriod always fetch index 0 from the wrapped timeline and rewrite its fields with those
 * stored values.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ClippingMediaSource.IllegalClippingException;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.util.Util;

public final class TrimmedTimeline extends ForwardingTimeline {
   public final boolean windowIsDynamic;
   public final long startUs;
   public final long endUs;
   public final long durationUs;

   public TrimmedTimeline(Timeline timeline, long startUs, long endUs) throws IllegalClippingException {
      super(timeline);
      boolean isDynamic = false;
      if (timeline.getWindowCount() != 1) {
         // Reason 0 is thrown when the wrapped timeline has anything but exactly one window.
         throw new IllegalClippingException(0);
      }

      Timeline.Window window = timeline.getWindow(0, new Timeline.Window(), 0L);
      startUs = Math.max(0L, startUs);
      // A negative start is clamped to 0. A nonzero start is rejected with reason 1 when the
      // window is neither a placeholder nor seekable.
      if (!window.isPlaceholder && startUs != 0L && !window.isSeekable) {
         throw new IllegalClippingException(1);
      }

      long windowDurationUs;
      // Long.MIN_VALUE means "up to the end of the window"
      if (endUs == Long.MIN_VALUE) {
         endUs = window.durationUs;
      } else {
         endUs = Math.max(0L, endUs);
      }

      windowDurationUs = window.durationUs;
      if (windowDurationUs != -9223372036854775807L) {
         // The end is clamped to the known window duration. Example: duration 10,000,000, start
         // 2,000,000 and end Long.MIN_VALUE give end 10,000,000 and a trimmed duration of
         // 8,000,000.
         if (endUs > windowDurationUs) {
            endUs = windowDurationUs;
         }

         // Start after end is rejected with reason 2, but only when the window duration is known.
         if (startUs > endUs) {
            throw new IllegalClippingException(2);
         }
      }

      this.startUs = startUs;
      this.endUs = endUs;
      long trimmedDurationUs;
      if (endUs == -9223372036854775807L) {
         trimmedDurationUs = -9223372036854775807L;
      } else {
         trimmedDurationUs = endUs - this.startUs;
      }

      this.durationUs = trimmedDurationUs;
      // The result stays dynamic only when the trimmed end is the sentinel or reaches the window's
      // end.
      if (window.isDynamic) {
         if (endUs == -9223372036854775807L) {
            isDynamic = true;
         } else if (windowDurationUs != -9223372036854775807L && endUs == windowDurationUs) {
            isDynamic = true;
         }
      }

      this.windowIsDynamic = isDynamic;
   }

   @Override
   public final Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
      // Index 0 is always used, since the constructor allowed only one window.
      this.wrapped.getPeriod(0, period, setIds);
      // Example: a period at position 0 with start 2,000,000 gets -2,000,000, and its duration
      // becomes 8,000,000 + 2,000,000 = 10,000,000.
      long positionInWindowUs = period.positionInWindowUs - this.startUs;
      long periodDurationUs = -9223372036854775807L;
      long durationUs = this.durationUs;
      if (durationUs != -9223372036854775807L) {
         periodDurationUs = durationUs - positionInWindowUs;
      }

      Object id = period.id;
      Object uid = period.uid;
      // Any ad playback state of the wrapped period is replaced with AdPlaybackState.NONE.
      period.set(id, uid, 0, periodDurationUs, positionInWindowUs, AdPlaybackState.NONE, false);
      return period;
   }

   @Override
   public final Timeline.Window getWindow(int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
      this.wrapped.getWindow(0, window, 0L);
      window.positionInFirstPeriodUs += this.startUs;
      window.durationUs = this.durationUs;
      window.isDynamic = this.windowIsDynamic;
      long defaultPositionUs = window.defaultPositionUs;
      // The default position is clamped into the span and made relative to the start. Example:
      // 1,000,000 with start 2,000,000 becomes 2,000,000, then 0.
      if (defaultPositionUs != -9223372036854775807L) {
         long clampedPositionUs = Math.max(defaultPositionUs, this.startUs);
         window.defaultPositionUs = clampedPositionUs;
         long endUs = this.endUs;
         if (endUs != -9223372036854775807L) {
            clampedPositionUs = Math.min(clampedPositionUs, endUs);
         }

         window.defaultPositionUs = clampedPositionUs - this.startUs;
      }

      // Both wall-clock start times move forward by the trimmed start, converted to ms; sentinel
      // values are left unchanged.
      long startMs = Util.usToMs(this.startUs);
      long presentationStartTimeMs = window.presentationStartTimeMs;
      if (presentationStartTimeMs != -9223372036854775807L) {
         window.presentationStartTimeMs = presentationStartTimeMs + startMs;
      }

      long windowStartTimeMs = window.windowStartTimeMs;
      if (windowStartTimeMs != -9223372036854775807L) {
         window.windowStartTimeMs = windowStartTimeMs + startMs;
      }

      return window;
   }
}
