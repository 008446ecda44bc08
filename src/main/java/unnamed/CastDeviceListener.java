/*
 * Base callback for a Cast device: every hook has an empty default except onVolumeChanged, which
 * subclasses must implement, so a subclass overrides only the events it handles.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.ApplicationMetadata;

public abstract class CastDeviceListener {
    public void onApplicationStatusChanged() {
    }

    public void onStandbyStateChanged(int n) {
    }

    public void onApplicationDisconnected(int n) {
    }

    public abstract void onVolumeChanged();

    public void onApplicationMetadataChanged(@Nullable ApplicationMetadata applicationMetadata) {
    }

    public void onActiveInputStateChanged(int n) {
    }

    public void onDeviceNameChanged() {
    }
}
