/*
 * Keeps process-wide playback state as static LiveData created once at class load, and starts
 * playback in two steps. loadEpisodeWithIds runs a PlayEpisodeAction off the main thread and hands
 * the outcome to EpisodeCallback on the main thread. playByMediaId clears the loading, pending,
 * episode and progress values and asks the current media controller to play an id with its extras.
 * Because the state is static, every caller shares the same holders, and playback only starts once
 * a controller has been put into controllerLiveData.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import com.elrinix.app.podcast.events.PlayerProgressEvent;
import com.elrinix.app.podcast.model.EpisodeChapter;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class PodcastPlaybackHelper
{
    public static MediaBrowserCompat mediaBrowser;
    public static final MutableLiveData<MediaControllerCompat> controllerLiveData;
    public static final MutableLiveData episodeLiveData;
    public static final LiveData mappedEpisodeLiveData;
    public static final MutableLiveData loadingLiveData;
    public static final MutableLiveData errorLiveData;
    public static final MutableLiveData pendingLiveData;
    public static final MutableLiveData<PlayerProgressEvent> progressLiveData;
    public static final MutableLiveData resultLiveData;
    public static final MutableLiveData stateLiveData;
    public static final MutableLiveData<EpisodeChapter> queueLiveData;
    public static final Lazy lazyValue;
    public static boolean initialized;
    public static final MediaControllerCallback playbackHelper;
    public static final MediaMetadataCompat emptyMetadata;

    static {
        controllerLiveData = new MutableLiveData();
        // Kept in a local so the same instance backs episodeLiveData and feeds the mapped LiveData
        // below.
        MutableLiveData data = new MutableLiveData();
        episodeLiveData = data;
        loadingLiveData = new MutableLiveData();
        errorLiveData = new MutableLiveData();
        pendingLiveData = new MutableLiveData();
        progressLiveData = new MutableLiveData();
        resultLiveData = new MutableLiveData();
        stateLiveData = new MutableLiveData();
        // The mapped value only updates while mappedEpisodeLiveData has an active observer.
        mappedEpisodeLiveData = Transformations.map(data, new ResultHandler(11));
        queueLiveData = new MutableLiveData();
        lazyValue = LazyKt.lazy(new ProviderFactory(20));
        initialized = true;
        playbackHelper = new MediaControllerCallback();
        emptyMetadata = new MediaMetadataCompat.Builder().putString("android.media.metadata.MEDIA_ID", "").build();
    }

    public static void loadEpisode(Activity activity, String episodeId, String channelId) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(episodeId, "episodeId");
        // Delegates with no id list and the downloaded flag false; channelId may be null, while a
        // null activity or episodeId throws.
        loadEpisodeWithIds(activity, episodeId, channelId, null, false);
    }

    public static void loadEpisodeWithIds(Activity activity, String episodeId, String channelId, String[] episodeIds, boolean isDownloaded) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(episodeId, "episodeId");

        // Holders shared between the request and its callback
        final ObjectHolder episodeRef = new ObjectHolder();
        final ObjectHolder mediaTypeRef = new ObjectHolder();
        final ObjectHolder idsRef = new ObjectHolder();

        // The map step runs on an io thread and the callbacks on the main thread, so whatever the
        // action leaves in the shared holders reaches EpisodeCallback after the emission crosses
        // threads.
        Observable apiCall = Observable.just(0)
                .map(new FunctionAdapter(new PlayEpisodeAction(episodeId, channelId, episodeRef, mediaTypeRef, episodeIds, idsRef), 3))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        EpisodeCallback apiCallback = new EpisodeCallback(activity, mediaTypeRef, episodeId, channelId, idsRef, isDownloaded);
        apiCall.subscribe(new FunctionAdapter(apiCallback, 4)::accept, new FunctionAdapter(activity, 5)::accept);
    }

    public static void playByMediaId(String episodeId, String channelId, String[] episodeIds, boolean isDownloaded) {
        // These setValue calls require the main thread, and they leave observers with null rather
        // than the previous episode's values until new ones arrive.
        loadingLiveData.setValue(null);
        pendingLiveData.setValue(null);
        episodeLiveData.setValue(null);
        progressLiveData.setValue(null);

        // Arrays.toString prints null when episodeIds is null, so single-episode plays log without
        // failing.
        Logger2.d(
                "play by media id: %s, %s, %s, %b",
                episodeId,
                channelId,
                Arrays.toString(episodeIds),
                isDownloaded
        );

        // A null episodeIds is stored as a null array, and the keys must match whatever reads
        // these extras on the session side.
        Bundle extras = new Bundle();
        extras.putString("episode_id", episodeId);
        extras.putString("episode_id_tag", channelId);
        extras.putStringArray("episode_ids", episodeIds);
        extras.putBoolean("episode_is_downloaded", isDownloaded);

        // With no controller yet, or no transport controls, nothing plays, although the values
        // above have already been cleared.
        MediaControllerCompat controller = controllerLiveData.getValue();
        if (controller != null) {
            MediaControllerCompat.TransportControls controls = controller.getTransportControls();
            if (controls != null) {
                controls.playFromMediaId(episodeId, extras);
            }
        }
    }
}
