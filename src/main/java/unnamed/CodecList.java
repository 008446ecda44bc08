/*
 * Gives indexed access to a list of media codecs, plus format, profile and availability checks.
 */
package unnamed;

import android.media.MediaCodecInfo;

public interface CodecList {
  MediaCodecInfo getCodecInfoAt(int i);

  int getCodecCount();

  boolean supportsFormat(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities);

  boolean supportsProfile(String str, MediaCodecInfo.CodecCapabilities codecCapabilities);

  boolean isAvailable();
}
