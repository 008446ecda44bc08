package unnamed;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Assertions;
import android.media.metrics.LogSessionId;

/**
 * impl is null only for instances made by the no-argument constructor.
 */
public final class PlayerIdHolder {

  public final LogSessionIdWrapper impl;

  // Before API 31 an instance without a session id is created; newer versions only read the wrapper's constant.
  static {
    if (Util.SDK_INT < 31) {
      new PlayerIdHolder();
    } else {
      int unset = LogSessionIdWrapper.UNSET;
    }
  }

  public PlayerIdHolder(LogSessionId logSessionId) {
    this(new LogSessionIdWrapper(logSessionId));
  }

  public PlayerIdHolder() {
    this((LogSessionIdWrapper) null);
    // The no-argument form is only allowed below API 31; from 31 on a session id must be given.
    Assertions.checkState(Util.SDK_INT < 31);
  }

  public PlayerIdHolder(LogSessionIdWrapper impl) {
    this.impl = impl;
  }
}
