package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.pdf.PdfReaderActivity;
import com.elrinix.app.podcast.ui.player.AudioPlayerActivity;
import com.elrinix.app.podcast.ui.player.VPlayerActivityV2;
import com.elrinix.app.podcast.ui.player.pancast.VPlayerActivityV3;

/**
 * Result of PodcastPlaybackHelper.loadEpisodeWithIds: opens the screen for the episode's media
 * type (video player, the paged video player for a list of videos, PDF reader or audio player)
 * and, for audio and a single video not already playing, asks the player service to play it with
 * the id list it was loaded with.
 */
public final class EpisodeCallback {
    public final Activity activity;
    public final ObjectHolder mediaTypeRef;
    public final String episodeId;
    public final String channelId;
    public final ObjectHolder idsRef;
    public final boolean isDownloaded;

    public EpisodeCallback(Activity activity, ObjectHolder mediaTypeRef, String episodeId, String channelId, ObjectHolder idsRef, boolean isDownloaded) {
        this.activity = activity;
        this.mediaTypeRef = mediaTypeRef;
        this.episodeId = episodeId;
        this.channelId = channelId;
        this.idsRef = idsRef;
        this.isDownloaded = isDownloaded;
    }

    public void invoke(Episode episode) {
        String mediaType = (String) mediaTypeRef.value;
        Logger2.d("open player: episode id = %s, media type = %s", episodeId, mediaType);
        if ("pdf".equalsIgnoreCase(mediaType)) {
            Intent intent = new Intent(activity, PdfReaderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("episode", episode);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            return;
        }
        String[] ids = (String[]) idsRef.value;
        if ("video".equalsIgnoreCase(mediaType) && ids != null && ids.length > 1) {
            // A list of videos opens the paged video player over it, which plays them itself.
            Intent pager = new Intent(activity, VPlayerActivityV3.class);
            pager.putExtra("id", episodeId);
            pager.putExtra("id_tag", channelId);
            pager.putExtra("ids", ids);
            // the paged player plays on its own, so the service's audio stops
            MediaControllerCompat controller = PodcastPlaybackHelper.controllerLiveData.getValue();
            if (controller != null) {
                controller.getTransportControls().pause();
            }
            activity.startActivity(pager);
            return;
        }
        Intent intent = new Intent(activity, "video".equalsIgnoreCase(mediaType) ? VPlayerActivityV2.class : AudioPlayerActivity.class);
        intent.putExtra("episode_id", episodeId);
        intent.putExtra("episode_id_tag", channelId);
        activity.startActivity(intent);
        // the episode already playing or paused (the notification's or the mini player's tap) goes on
        MediaMetadataCompat current = (MediaMetadataCompat) PodcastPlaybackHelper.episodeLiveData.getValue();
        PlaybackStateCompat state = (PlaybackStateCompat) PodcastPlaybackHelper.loadingLiveData.getValue();
        if (current != null && episodeId.equals(current.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))
                && state != null && (state.getState() == PlaybackStateCompat.STATE_PLAYING
                || state.getState() == PlaybackStateCompat.STATE_PAUSED)) {
            return;
        }
        PodcastPlaybackHelper.playByMediaId(episodeId, channelId, (String[]) idsRef.value, isDownloaded);
    }
}
