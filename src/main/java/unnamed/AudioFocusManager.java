/*
 * Tracks audio focus for a player and scales its volume to match. updateAudioFocus requests focus
 * when playback should run and returns 1 to play or -1 not to. abandonAudioFocus gives focus back.
 * Both end in setAudioFocusState, which recomputes volumeMultiplier and pushes the scaled volume
 * to the player's engine. From API 26 on, one AudioFocusRequest is built lazily and reused for
 * both request and abandon; older releases pass the listener and a legacy stream type instead.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;

import androidx.annotation.Nullable;

public final class AudioFocusManager {

  public final AudioManager audioManager;
  /**
   * Built on the first API 26+ request and reused after that, so later changes to focusGain or
   * audioAttributes do not reach it.
   */
  public @Nullable AudioFocusRequest focusRequest;
  @Nullable public AudioConfig audioAttributes;

  public int focusGain;
  public float volumeMultiplier = 1.0f;
  public final AudioFocusListener focusListener;
  /**
   * 0 means no focus is held; a granted request sets 1.
   */
  public int audioFocusState;
  public PlayerImpl player;

  public AudioFocusManager(Context context, Handler eventHandler, PlayerImpl player) {
    AudioManager systemService =
        (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    // getClass() acts as a null check, so a missing audio service throws NullPointerException
    // here.
    systemService.getClass();
    this.audioManager = systemService;
    this.player = player;
    this.focusListener = new AudioFocusListener(this, eventHandler);
    this.audioFocusState = 0;
  }

  public final void abandonAudioFocus() {
    if (this.audioFocusState == 0) {
      return;
    }
    if (Util.SDK_INT >= 26) {
      @Nullable AudioFocusRequest notNullAudioFocusRequest = this.focusRequest;
      // If no request was ever built, nothing is abandoned with the system, but the state is still
      // reset below.
      if (notNullAudioFocusRequest != null) {
        this.audioManager.abandonAudioFocusRequest(notNullAudioFocusRequest);
      }
    } else {
      this.audioManager.abandonAudioFocus(this.focusListener);
    }
    setAudioFocusState(0);
  }

  public final void setAudioFocusState(int audioFocusState) {
    if (this.audioFocusState != audioFocusState) {
      this.audioFocusState = audioFocusState;

      // State 3 lowers the volume multiplier to 0.2
      float cut = audioFocusState == 3 ? 0.2f : 1.0f;
      // The engine is told only when the multiplier really changes. For example, going from state
      // 1 to 3 drops it from 1.0 to 0.2, so an engine volume of 0.5 is sent as 0.1.
      if (this.volumeMultiplier != cut) {
        this.volumeMultiplier = cut;
        if (this.player != null) {
          PlayerEngine engine = player.engine;
          engine.sendRendererMessage(1, 2, engine.volume * engine.audioFocusManager.volumeMultiplier);
        }
      }
    }
  }

  public final int updateAudioFocus(int playWhenReadyChangeReason, boolean playWhenReady) {
    // A change with reason 1, or any gain other than 1, gives focus back and leaves the decision
    // to playWhenReady alone.
    if (playWhenReadyChangeReason == 1
        || this.focusGain != 1) {
      abandonAudioFocus();
      return playWhenReady ? 1 : -1;
    }
    if (!playWhenReady) {
      return -1;
    }
    // Focus is already held, so no new request is made.
    if(this.audioFocusState == 1) {
      return 1;
    }

    int requestAudioFocusResult;

    if (Util.SDK_INT >= 26) {
      AudioFocusRequest request = this.focusRequest;
      if (request == null) {
        AudioFocusRequest.Builder builder = request == null
            ? new AudioFocusRequest.Builder(this.focusGain)
            : new AudioFocusRequest.Builder(this.focusRequest);
        AudioConfig audioAttributes = this.audioAttributes;
        // Only content type 1 sets willPauseWhenDucked; every other type, or missing attributes,
        // leaves it false.
        boolean willPauseWhenDucked = audioAttributes != null && audioAttributes.contentType == 1;
        PlatformAudioAttributes platformAttributes = audioAttributes.platformAttributes;
        // The platform attributes are created once and cached on the AudioConfig for later
        // requests.
        if (platformAttributes == null) {
          platformAttributes = new PlatformAudioAttributes(audioAttributes);
          audioAttributes.platformAttributes = platformAttributes;
        }
        request = builder
            .setAudioAttributes((AudioAttributes) platformAttributes.audioAttributes)
            .setWillPauseWhenDucked(willPauseWhenDucked)
            .setOnAudioFocusChangeListener(this.focusListener)
            .build();
        this.focusRequest = request;
      }
      requestAudioFocusResult =
          this.audioManager.requestAudioFocus(request);
    } else {
      // Maps the audio usage to a legacy stream type
      int streamType;
      switch (this.audioAttributes.usage) {
        case 13:
          streamType = 1;
          break;
        case 2:
          streamType = 0;
          break;
        case 3:
          streamType = 8;
          break;
        case 4:
          streamType = 4;
          break;
        case 5:
        case 7:
        case 8:
        case 9:
        case 10:
          streamType = 5;
          break;
        case 6:
          streamType = 2;
          break;
        // Usages not listed map to stream type 3.
        default:
          streamType = 3;
          break;
      }
      requestAudioFocusResult =
          this.audioManager.requestAudioFocus(
              this.focusListener,
              streamType,
              this.focusGain);
    }

    // Any result other than granted, including a delayed grant, drops the state to 0 and returns
    // -1.
    if (requestAudioFocusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
      setAudioFocusState(1);
      return 1;
    } else {
      setAudioFocusState(0);
      return -1;
    }
  }

}
