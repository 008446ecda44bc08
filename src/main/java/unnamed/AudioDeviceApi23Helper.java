/*
 * Sets or clears the preferred audio output device on a DefaultAudioSink and applies it at once to
 * any AudioTrack the sink already holds. A null device stores null.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;

public abstract class AudioDeviceApi23Helper {

  @DoNotInline
  public static void setPreferredDevice(
      AudioSink audioSink, @Nullable Object device) {
    AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) device;
    DefaultAudioSink defaultAudioSink = (DefaultAudioSink) audioSink;
    defaultAudioSink.preferredDevice =
        audioDeviceInfo == null ? null : new AudioDeviceWrapper(audioDeviceInfo);
    @Nullable AudioTrack audioTrack = defaultAudioSink.audioTrack;
    // With no track yet, the choice only stays on the sink.
    if (audioTrack != null) {
      AudioTrackHelper.setPreferredDevice(audioTrack, defaultAudioSink.preferredDevice);
    }
  }
}
