/*
 * Forwards AudioTrack stream events to the player. onDataRequest and onTearDown do the same work:
 * they read the current AudioOutput from the shared holder and, when the event is for that
 * output's track and offload is active, send an empty what-2 message to the player's handler.
 */
package unnamed;

import android.media.AudioTrack;

public final class PlayerStreamEventCallback extends AudioTrack.StreamEventCallback {
    public final CacheStore holder;

    public PlayerStreamEventCallback(CacheStore cacheStore) {
        this.holder = cacheStore;
    }

    @Override
    public final void onDataRequest(AudioTrack audioTrack, int i) {
        AudioOutput audioOutput = (AudioOutput) this.holder.value;
        // Events from any track other than the output's current one are ignored.
        if (audioTrack.equals(audioOutput.audioTrack)) {
            HolderAdapter holderAdapter = audioOutput.listener;
            // Nothing is sent when there is no listener or offload is off.
            if (holderAdapter != null && audioOutput.offloadActive) {
                BasePlayer basePlayer = ((AudioRenderer) holderAdapter.holder).wakeupListener;
                if (basePlayer != null) {
                    // Posts the message so the player reacts on its own handler thread, not on the
                    // AudioTrack callback thread.
                    basePlayer.window.handler.sendEmptyMessage(2);
                }
            }
        }
    }

    @Override
    public final void onTearDown(AudioTrack audioTrack) {
        AudioOutput audioOutput = (AudioOutput) this.holder.value;
        // Same track check as onDataRequest, so teardown of an older track does not signal the
        // player.
        if (audioTrack.equals(audioOutput.audioTrack)) {
            HolderAdapter holderAdapter = audioOutput.listener;
            if (holderAdapter != null && audioOutput.offloadActive) {
                BasePlayer basePlayer = ((AudioRenderer) holderAdapter.holder).wakeupListener;
                if (basePlayer != null) {
                    basePlayer.window.handler.sendEmptyMessage(2);
                }
            }
        }
    }
}
