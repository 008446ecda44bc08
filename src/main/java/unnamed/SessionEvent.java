package unnamed;

import android.os.Bundle;

/**
 * A media session event as the controller received it: its name and extras, handed to the
 * players through PodcastPlaybackHelper.pendingLiveData.
 */
public final class SessionEvent {
    public final String type;
    public final Bundle extras;

    public SessionEvent(String type, Bundle extras) {
        this.type = type;
        this.extras = extras;
    }

    @Override
    public String toString() {
        return "SessionEvent{type=" + type + ", extras=" + extras + '}';
    }
}
