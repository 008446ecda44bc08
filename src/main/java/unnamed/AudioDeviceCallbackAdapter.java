/*
 * Reacts to audio devices being plugged in or removed by re-resolving the device state from the
 * manager's source and handing it to update; both callbacks ignore the device arrays they receive.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

public final class AudioDeviceCallbackAdapter extends AudioDeviceCallback {
    public final AudioDeviceManager target;

    public AudioDeviceCallbackAdapter(AudioDeviceManager target) {
        this.target = target;
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        AudioDeviceManager manager = this.target;
        // Both callbacks do the same full refresh, so an add and a remove lead to the same result.
        manager.update(AudioDeviceHelper.resolve(manager.source));
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        AudioDeviceManager manager = this.target;
        manager.update(AudioDeviceHelper.resolve(manager.source));
    }
}
