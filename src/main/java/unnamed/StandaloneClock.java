/*
 * Acts as a media clock or, through its other constructor, as a stored-position holder, with both
 * uses sharing the fields: clock holds a Clock or a preferences key, and playbackParameters holds
 * PlaybackParameters or a SharedPreferencesHolder. Clock methods work only on an instance built
 * from a Clock, and the storage methods only on one built from preferences; otherwise the casts
 * throw ClassCastException.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.MediaClock;
import com.google.android.exoplayer2.util.Util;
import android.content.SharedPreferences;
import android.os.SystemClock;

public final class StandaloneClock implements MediaClock {
  public boolean started;
  public final Object clock;
  public Object playbackParameters;
  public long lastSyncMs;
  public long basePositionUs;

  public StandaloneClock(SharedPreferencesHolder prefs, String key, long default_value) {
    playbackParameters = prefs;
    RxDisposableUtils.requireNonNull(key);
    this.clock = key;
    basePositionUs = default_value;
  }

  @Override
  public void setPlaybackParameters(PlaybackParameters playbackParameters) {
    // Rebasing first keeps time before the change at the old speed: at speed 1, 2000 ms after base
    // 0 the base becomes 2,000,000 us, and 1000 ms later at speed 2 it reads 4,000,000 us.
    if (this.started) {
      resetPosition(getPositionUs());
    }
    this.playbackParameters = playbackParameters;
  }

  @Override
  public PlaybackParameters getPlaybackParameters() {
    return (PlaybackParameters) playbackParameters;
  }

  @Override
  public long getPositionUs() {
    long positionUs = basePositionUs;
    if (started) {
      long elapsedSinceBaseMs = ((Clock) clock).elapsedRealtime() - lastSyncMs;
      PlaybackParameters parameters = (PlaybackParameters) this.playbackParameters;
      return (parameters.speed == 1f ? Util.msToUs(elapsedSinceBaseMs)
              : parameters.getMediaTimeUsForPlayoutTimeMs(elapsedSinceBaseMs)) + positionUs;
    } else {
      return positionUs;
    }
  }

  public void resetPosition(long positionUs) {
    basePositionUs = positionUs;
    if (started) {
      lastSyncMs = ((Clock) clock).elapsedRealtime();
    }
  }

  public void start() {
    if (!started) {
      lastSyncMs = ((Clock) clock).elapsedRealtime();
      started = true;
    }
  }

  /**
   * Reads the stored value only on the first call, with basePositionUs as default; later calls
   * return the cached lastSyncMs.
   */
  public long restore() {
    if (!started) {
      started = true;
      lastSyncMs = (((SharedPreferencesHolder) playbackParameters).getPreferences())
          .getLong((String) clock, basePositionUs);
    }
    return lastSyncMs;
  }

  public void persistPosition(long positionUs) {
    SharedPreferences prefs = ((SharedPreferencesHolder) playbackParameters).getPreferences();
    SharedPreferences.Editor editor = prefs.edit();
    editor.putLong((String) clock, positionUs).apply();
    lastSyncMs = positionUs;
  }

  public StandaloneClock(Clock clock) {
    this.clock = clock;
    playbackParameters = PlaybackParameters.DEFAULT;
  }
}
