/*
 * Routes LiveData updates to a video player activity, with one observer instance per kind of
 * value, chosen by an integer code. Code 0 stores the podcast, 1 reacts to session events, 2
 * forwards new media metadata to the view model, 3 syncs the player view with the playback state,
 * and any other code handles the episode to show. The episode branch decides whether to start
 * playback, then refreshes the title, subtitles and the download, like and share controls. It
 * reads them from the activity's episode and podcast fields, so the value stored by the podcast
 * observer feeds that branch.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.player.VPlayerActivityV2;
import com.elrinix.app.podcast.widget.MarqueeText;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class PlayerEventObserver implements Observer {
    /**
     * Fixed at construction and decides which branch handles every value. An instance must be
     * registered only on LiveData of the matching type, or the cast in its branch throws
     * ClassCastException (null values pass the cast).
     */
    public final int observerType;
    /**
     * The activity whose fields and views every branch reads and writes.
     */
    public final VPlayerActivityV2 activity;

    public PlayerEventObserver(VPlayerActivityV2 vPlayerActivityV2, int i) {
        this.observerType = i;
        this.activity = vPlayerActivityV2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Stays null unless the episode branch finds a current playback state.
        Integer num = null;
        VPlayerActivityV2 vPlayerActivityV2 = this.activity;
        switch (this.observerType) {
            case 0:
                // Only stores the value, null included, with no UI refresh; the episode branch
                // reads it later for the download and share controls.
                vPlayerActivityV2.podcast = (Podcast) obj;
                return;
            case 1:
                SessionEvent playerEvent = (SessionEvent) obj;
                int i = VPlayerActivityV2.DEFAULT_FLAG;
                Logger2.d("v player activity v2 session event is changed: %s", playerEvent != null ? playerEvent.type : null);
                if (playerEvent != null) {
                    String obj2 = playerEvent.type;
                    // Only these two event types cause an action; any other type, like a null
                    // event, is just logged.
                    if (Intrinsics.areEqual(obj2, "confirm_cellular_streaming")) {
                        String string = vPlayerActivityV2.getString(R.string.cellular_warning);
                        string.getClass();
                        // Asks the user to confirm streaming over a cellular network; the two
                        // listeners are the same class and differ only in the integer code passed
                        // with the activity.
                        ToastUtils.showConfirmDialog(vPlayerActivityV2, string, true, new DialogPositiveListener(vPlayerActivityV2, 0), new DialogPositiveListener(vPlayerActivityV2, 6));
                        return;
                    } else {
                        if (Intrinsics.areEqual(obj2, "playlist_completed")) {
                            // Closes the player once the whole playlist has finished, letting any
                            // exit transition run first.
                            vPlayerActivityV2.finishAfterTransition();
                            return;
                        }
                        return;
                    }
                }
                return;
            case 2:
                MediaMetadataCompat mediaMetadataCompat = (MediaMetadataCompat) obj;
                int i2 = VPlayerActivityV2.DEFAULT_FLAG;
                if (mediaMetadataCompat != null) {
                    String string2 = mediaMetadataCompat.getString("android.media.metadata.MEDIA_ID");
                    // The composer key carries a second episode id tag, which is passed to the
                    // view model along with the media id.
                    String string3 = mediaMetadataCompat.getString("android.media.metadata.COMPOSER");
                    // Read with getLong, so both are 0 when the session did not set them; they are
                    // only logged.
                    long j = mediaMetadataCompat.getLong("android.media.metadata.TRACK_NUMBER");
                    long j2 = mediaMetadataCompat.getLong("android.media.metadata.NUM_TRACKS");
                    Logger2.d("v player activity v2 on metadata changed: episode id = %s, episode id tag = %s, cur index = %d, total index = %d", string2, string3, Long.valueOf(j), Long.valueOf(j2));
                    // Drops the placeholder id and null or empty ids, so a session with no real
                    // item causes no metadata fetch.
                    if ("null_episode_id".equals(string2) || TextUtils.isEmpty(string2)) {
                        return;
                    }
                    PlayerViewModel viewModel = vPlayerActivityV2.getViewModel();
                    viewModel.getClass();
                    if (TextUtils.isEmpty(string2)) {
                        return;
                    }
                    viewModel.fetchEpisodeMetadata(string2, string3);
                    return;
                }
                return;
            case 3:
                PlaybackStateCompat playbackStateCompat = (PlaybackStateCompat) obj;
                int i3 = VPlayerActivityV2.DEFAULT_FLAG;
                Logger2.d("v player activity v2 playing  state = %s", PlaybackStateUtil.stateName(playbackStateCompat));
                if (playbackStateCompat != null) {
                    CharSequence errorMessage = playbackStateCompat.getErrorMessage();
                    // Any error message is shown as a toast, whatever the state that carries it.
                    if (!TextUtils.isEmpty(errorMessage)) {
                        ToastUtils.showToast(vPlayerActivityV2, errorMessage.toString(), 0);
                    }
                    // States 3 and 6 are PlaybackStateCompat.STATE_PLAYING and STATE_BUFFERING;
                    // only these rebind the view to the activity's current player and reapply the
                    // display mode.
                    if (playbackStateCompat.getState() == 3 || playbackStateCompat.getState() == 6) {
                        VPlayerBinding vPlayerBinding = vPlayerActivityV2.mBinding;
                        // Lateinit check: reading the binding before it is assigned throws
                        // UninitializedPropertyAccessException, and the throw null after it is
                        // never reached.
                        if (vPlayerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // The view is rebound only when it holds a different object than the
                        // activity's player field.
                        if (!Intrinsics.areEqual(((StyledPlayerView) vPlayerBinding.playerView).getPlayer(), vPlayerActivityV2.player)) {
                            Logger2.d("switch to current player");
                            VPlayerBinding vPlayerBinding2 = vPlayerActivityV2.mBinding;
                            if (vPlayerBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((StyledPlayerView) vPlayerBinding2.playerView).setPlayer(vPlayerActivityV2.player);
                        }
                        // Runs on every playing or buffering update, not only after a player
                        // switch.
                        vPlayerActivityV2.applyDisplayMode();
                    }
                    Object[] objArr2 = new Object[3];
                    objArr2[0] = playbackStateCompat;
                    objArr2[1] = Integer.valueOf(playbackStateCompat.getErrorCode());
                    objArr2[2] = playbackStateCompat.getErrorMessage();
                    // Logged for every non-null state, not only for playing or buffering.
                    Logger2.tag("VP-Act").log("refreshViewByPlaybackState state = %s, error code = %d, error msg = %s", objArr2);
                    // A null state leaves the previously cached speed unchanged.
                    vPlayerActivityV2.playbackSpeed = playbackStateCompat.getPlaybackSpeed();
                    return;
                }
                return;
            default:
                // Codes other than 0 to 3 land here; a null episode is stored too before the check
                // below.
                Episode episode = (Episode) obj;
                vPlayerActivityV2.episode = episode;
                // Closes the screen when the episode is null or its media type is null or empty.
                // For such a type the "video" comparison is false, so its negation is true and
                // only the emptiness test decides. Any non-empty type, video or not, continues.
                if (TextUtils.isEmpty(episode != null ? episode.getMedia_type() : null) && !"video".equals(episode != null ? episode.getMedia_type() : null)) {
                    vPlayerActivityV2.finish();
                    return;
                }
                // Both values are snapshots taken at delivery time. They are not observed here, so
                // later changes do not rerun this branch.
                // The playing id is read from the session's metadata: the mapped LiveData only
                // follows it while some screen observes it.
                MediaMetadataCompat playingMetadata = (MediaMetadataCompat) PodcastPlaybackHelper.episodeLiveData.getValue();
                String str = playingMetadata != null ? playingMetadata.getString("android.media.metadata.MEDIA_ID") : null;
                PlaybackStateCompat playbackStateCompat2 = (PlaybackStateCompat) PodcastPlaybackHelper.loadingLiveData.getValue();
                if (playbackStateCompat2 != null) {
                    num = Integer.valueOf(playbackStateCompat2.getState());
                }
                Logger2.d("v player activity v2 epi id = %s, playing id = %s, playing state = %d, url = %s", episode != null ? episode.getId() : null, str, num, episode != null ? episode.getMedia_url() : null);
                String id = episode != null ? episode.getId() : null;
                // Start playback when nothing is playing or another episode is playing.
                if (TextUtils.isEmpty(str) || (str != null && !str.equals(id))) {
                    // This is the episode just stored. Playback is requested only when it has an
                    // id, a controller value is present and it returns transport controls. For
                    // example, playing id "a" with episode "b" starts "b", while playing "b" with
                    // episode "b" leaves playback alone.
                    Episode currentEpisode = vPlayerActivityV2.episode;
                    if (currentEpisode != null && currentEpisode.getId() != null) {
                        MediaControllerCompat mediaControllerCompat = (MediaControllerCompat) PodcastPlaybackHelper.controllerLiveData.getValue();
                        if (mediaControllerCompat != null) {
                            MediaControllerCompat.TransportControls transportControls = mediaControllerCompat.getTransportControls();
                            if (transportControls != null) {
                                // Passes an empty extras bundle rather than null.
                                transportControls.playFromMediaId(id, new Bundle());
                            }
                        }
                    }
                }
                // State 2 is PlaybackStateCompat.STATE_PAUSED: the status and bottom bars become
                // visible and autoPlay is cleared. The state is the snapshot read before the
                // request above, so that request does not affect this test.
                if (num != null && num.intValue() == 2) {
                    VPlayerBinding vPlayerBinding3 = vPlayerActivityV2.mBinding;
                    if (vPlayerBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((LinearLayout) vPlayerBinding3.llVpStatus).setVisibility(View.VISIBLE);
                    VPlayerBinding vPlayerBinding4 = vPlayerActivityV2.mBinding;
                    if (vPlayerBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((ConstraintLayout) vPlayerBinding4.clVpBottom).setVisibility(View.VISIBLE);
                    vPlayerActivityV2.autoPlay = false;
                }
                VPlayerBinding vPlayerBinding5 = vPlayerActivityV2.mBinding;
                if (vPlayerBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The episode reaching this point is non-null, since a null one made the screen
                // close above.
                TextView textView = (MarqueeText) vPlayerBinding5.tvVpTitle;
                Episode episode2 = vPlayerActivityV2.episode;
                textView.setText(episode2 != null ? episode2.getTitle() : null);
                VPlayerBinding vPlayerBinding6 = vPlayerActivityV2.mBinding;
                if (vPlayerBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((SubtitleView) vPlayerBinding6.subtitleView).setCues(null);
                // Reapplied for every new episode, as in the playback-state branch.
                vPlayerActivityV2.applyDisplayMode();
                Logger2.tag("VP-Act").log("refresh download btn audio player = %b", vPlayerActivityV2.podcast != null ? Boolean.valueOf(vPlayerActivityV2.podcast.isEnableDownload()) : null);
                Podcast podcast = vPlayerActivityV2.podcast;
                // The download icon is hidden when the podcast has not arrived yet or disallows
                // downloads. The podcast observer only stores its value, so a podcast arriving
                // later does not refresh this icon.
                if (podcast == null || !podcast.isEnableDownload()) {
                    VPlayerBinding vPlayerBinding7 = vPlayerActivityV2.mBinding;
                    if (vPlayerBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((ImageView) vPlayerBinding7.ivDownload).setVisibility(View.GONE);
                } else {
                    Episode episode3 = vPlayerActivityV2.episode;
                    HttpHandler.State state = episode3 != null ? episode3.getState() : null;
                    HttpHandler.State state2 = HttpHandler.State.SUCCESS;
                    VPlayerBinding vPlayerBinding8 = vPlayerActivityV2.mBinding;
                    // Enum identity check: only a finished download gets the downloaded icon; any
                    // other state, including null, gets the other icon.
                    if (state == state2) {
                        if (vPlayerBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((ImageView) vPlayerBinding8.ivDownload).setImageResource(R.mipmap.ic_epi_downloaded);
                    } else {
                        if (vPlayerBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((ImageView) vPlayerBinding8.ivDownload).setImageResource(R.mipmap.download_icon_pressed);
                    }
                }
                // The like icon is refreshed from the stored episode on every episode update.
                vPlayerActivityV2.updateLikeIcon(vPlayerActivityV2.episode);
                // Like the download control, this uses whatever podcast was stored when the
                // episode arrived, possibly null.
                boolean couldShare = Podcast.couldShare(vPlayerActivityV2.podcast, vPlayerActivityV2.episode);
                VPlayerBinding vPlayerBinding9 = vPlayerActivityV2.mBinding;
                if (couldShare) {
                    if (vPlayerBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((ImageView) vPlayerBinding9.btShare).setVisibility(View.VISIBLE);
                    return;
                } else {
                    if (vPlayerBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((ImageView) vPlayerBinding9.btShare).setVisibility(View.GONE);
                    return;
                }
        }
    }
}
