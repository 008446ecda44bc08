/*
 * Reacts to the media browser connection for the App. On connect, it builds a media controller
 * from the shared browser's session token, publishes it through shared live data, registers the
 * playback helper's callbacks and seeds the episode live data with the current metadata. Failure
 * and suspension are only logged and shown as toasts.
 */
package unnamed;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;

import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.App;

import java.util.Objects;

public final class MediaConnectionCallback extends MediaBrowserCompat.ConnectionCallback {
    public final App app;

    public MediaConnectionCallback(App app) {
        this.app = app;
    }

    @Override
    public final void onConnected() {
        Logger2.debug("player service is connected");
        MediaBrowserCompat mediaBrowserCompat = PodcastPlaybackHelper.mediaBrowser;
        // Everything below runs only when the shared browser exists and has a session token.
        if ((mediaBrowserCompat != null ? mediaBrowserCompat.getSessionToken() : null) != null) {
            MutableLiveData mutableLiveData = PodcastPlaybackHelper.controllerLiveData;
            MediaBrowserCompat connectedBrowser;
            // The token is read again here and required to be non-null before the controller is
            // built.
            mutableLiveData.setValue(new MediaControllerCompat(this.app.getApplicationContext(),
                    Objects.requireNonNull((connectedBrowser = PodcastPlaybackHelper.mediaBrowser) != null ? connectedBrowser.getSessionToken() : null)));
            MediaControllerCompat mediaControllerCompat = (MediaControllerCompat) mutableLiveData.getValue();
            if (mediaControllerCompat != null) {
                // The playback helper gets controller callbacks from here on.
                mediaControllerCompat.registerCallback(PodcastPlaybackHelper.playbackHelper);
            }
            MutableLiveData metadataLiveData = PodcastPlaybackHelper.episodeLiveData;
            MediaControllerCompat currentController = (MediaControllerCompat) mutableLiveData.getValue();
            // The metadata may be null if nothing is loaded yet, and that null is stored as well.
            metadataLiveData.setValue(currentController != null ? currentController.getMetadata() : null);
        }
    }

    @Override
    public final void onConnectionFailed() {
        Logger2.debug("Media connection failed!");
        ToastUtils.showToast(this.app, "Media connection is failed.", 0);
    }

    @Override
    public final void onConnectionSuspended() {
        Logger2.debug("Media connection suspended!");
        ToastUtils.showToast(this.app, "Media connection is suspended.", 0);
    }
}
