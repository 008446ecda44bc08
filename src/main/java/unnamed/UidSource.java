/*
 * Exposes a Timeline through getSource and an identifying object through getUid.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;

public interface UidSource {
  Timeline getSource();

  Object getUid();
}
