/*
 * Mutable holder for one sample's codec crypto info, flags, offset, size and time.
 */
package unnamed;

import android.media.MediaCodec;

public final class CryptoSampleInfo {
  public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
  public int flags;
  public int offset;
  public int size;
  public long timeUs;

}
