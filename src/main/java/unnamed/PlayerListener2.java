/*
 * Player listener for one page of an episode pager. Each callback first compares the player's
 * current window index with the fragment's pageIndex, so only the page tied to the playing item
 * reacts. It shows an error dialog, creates a PlayingStats record once the player is ready, and
 * launches view-model work when an episode or the playlist ends. Resuming playback records a start
 * position and wall-clock time on the EpisodeViewModel2's shared stats, and pausing turns them
 * into an end position and may upload the result.
 */
package unnamed;

import android.content.Context;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelKt;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PlayingStats;

import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class PlayerListener2 implements Player.Listener {
    public final EpisodeFragment fragment;

    public PlayerListener2(EpisodeFragment viewPlayerFragment) {
        this.fragment = viewPlayerFragment;
    }

    @Override // Player.Listener
    public final void onPlayerError(PlaybackException error) {
        // Fails at once with NullPointerException if the player passes a null error.
        error.getClass();
        EpisodeFragment viewPlayerFragment = this.fragment;
        // The dialog only appears for the page whose window is current and whose fragment is
        // resumed, so background or paused pages show nothing.
        if (viewPlayerFragment.getPlayer().getCurrentWindowIndex() == viewPlayerFragment.pageIndex && viewPlayerFragment.isResumed()) {
            new AlertDialog.Builder(viewPlayerFragment.requireContext()).setMessage(PlaybackStateUtil.errorMessage(error)).setPositiveButton(R.string.ok, new ActionDialogListener(viewPlayerFragment, 7)).create().show();
        }
    }

    @Override // Player.Listener
    public final void onPlaybackStateChanged(int playbackState) {
        EpisodeFragment viewPlayerFragment = this.fragment;
        if (viewPlayerFragment.getPlayer().getCurrentWindowIndex() == viewPlayerFragment.pageIndex) {
            Logger2.debug(StringFormatter.concatInts(viewPlayerFragment.pageIndex, playbackState, "fragment ", ", playback state changed: "));
            // ExoPlayer's state 3 is STATE_READY: the first ready state for an episode creates its
            // stats record.
            if (playbackState == 3) {
                Episode episode = viewPlayerFragment.episode;
                if (episode != null) {
                    EpisodeViewModel2 episodeViewModel2 = viewPlayerFragment.getEpisodeViewModel();
                    episodeViewModel2.getClass();
                    // Stats are created only once; a later ready state, such as after buffering,
                    // keeps the existing record and its fields.
                    if (episodeViewModel2.playingStats == null) {
                        PlayingStats playingStats = new PlayingStats();
                        playingStats.init(episode);
                        episodeViewModel2.playingStats = playingStats;
                        return;
                    }
                    return;
                }
                return;
            }
            // State 4 is STATE_ENDED; only the last page of the playlist acts on it.
            if (playbackState == 4) {
                Episode episode2 = viewPlayerFragment.episode;
                if (episode2 != null) {
                    List currentEpisodes = (List) viewPlayerFragment.getPlayerViewModel().episodes.getValue();
                    // The last page is size minus 1, e.g. with 5 episodes only page 4 matches; a
                    // null list gives -1, which matches no page.
                    if ((currentEpisodes != null ? currentEpisodes.size() : 0) - 1 == viewPlayerFragment.pageIndex) {
                        Logger2.debug(StringFormatter.wrap(viewPlayerFragment.pageIndex, "fragment ", ": playlist finished at the last item"));
                        PlaybackViewModel playerViewModel2 = viewPlayerFragment.getPlayerViewModel();
                        playerViewModel2.getClass();
                        // Runs the view model's coroutine for the finished episode, then closes
                        // the activity, since nothing follows the last item.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(playerViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultiSuspendLambda(playerViewModel2, episode2, null, 5));
                        viewPlayerFragment.requireActivity().finishAfterTransition();
                    }
                }
            }
        }
    }

    @Override // Player.Listener
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {
        EpisodeFragment viewPlayerFragment = this.fragment;
        // An automatic transition with the window already moved off this page means this page's
        // episode ended. The page that was playing handles it, not the new one.
        if (i == Player.DISCONTINUITY_REASON_AUTO_TRANSITION && viewPlayerFragment.getPlayer().getCurrentWindowIndex() != viewPlayerFragment.pageIndex) {
            Logger2.debug(StringFormatter.wrap(viewPlayerFragment.pageIndex, "fragment ", " episode finished (auto transition)"));
            Episode episode = viewPlayerFragment.episode;
            if (episode != null) {
                PlaybackViewModel playerViewModel2 = viewPlayerFragment.getPlayerViewModel();
                playerViewModel2.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(playerViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultiSuspendLambda(playerViewModel2, episode, null, 5));
            }
            // Auto-play continues only when autoPlayMode is 0; any other value logs that auto-play
            // is closed and stops here.
            PlaybackViewModel playerViewModel22 = viewPlayerFragment.getPlayerViewModel();
            if (playerViewModel22.autoPlayMode != 0) {
                Logger2.debug("auto play next: closed");
                return;
            }
            new PlayerCounterLambda(playerViewModel22, 1).launch();
        }
    }

    @Override // Player.Listener
    public final void onIsPlayingChanged(boolean isPlaying) {
        EpisodeFragment viewPlayerFragment = this.fragment;
        if (viewPlayerFragment.getPlayer().getCurrentWindowIndex() == viewPlayerFragment.pageIndex) {
            Logger2.debug("on is playing changed: " + isPlaying + ", fragment index = " + viewPlayerFragment.pageIndex);
            Episode episode = viewPlayerFragment.episode;
            if (episode != null) {
                // Pause branch: finish the stats started when playback resumed, then clear the
                // seeking flag.
                if (!isPlaying) {
                    EpisodeViewModel2 episodeViewModel2 = viewPlayerFragment.getEpisodeViewModel();
                    Context context = viewPlayerFragment.requireContext();
                    context.getClass();
                    episodeViewModel2.getClass();
                    // Stats are finished only when validatePlayingStats accepts this episode with
                    // the current record; otherwise nothing is computed or uploaded.
                    if (EpisodePlayHelper.validatePlayingStats(episode, episodeViewModel2.playingStats)) {
                        // Wall-clock seconds, matching the unit that setPlay_time stored when
                        // playback resumed.
                        long currentTimeMillis = System.currentTimeMillis() / 1000;
                        PlayingStats playingStats = episodeViewModel2.playingStats;
                        playingStats.getClass();
                        // Elapsed seconds since playback resumed: e.g. play_time 1000 stored,
                        // pause at 1090, gives 90.
                        long play_time = currentTimeMillis - playingStats.getPlay_time();
                        PlayingStats playingStats2 = episodeViewModel2.playingStats;
                        playingStats2.getClass();
                        PlayingStats playingStats3 = episodeViewModel2.playingStats;
                        playingStats3.getClass();
                        // The end position is the start position plus the elapsed time, e.g.
                        // start_at 60 plus 90 gives end_at 150.
                        playingStats2.setEnd_at((int) (playingStats3.getStart_at() + play_time));
                        Object[] objArr = new Object[3];
                        objArr[0] = episode.getId();
                        PlayingStats playingStats4 = episodeViewModel2.playingStats;
                        playingStats4.getClass();
                        objArr[1] = playingStats4.getStart_at();
                        PlayingStats playingStats5 = episodeViewModel2.playingStats;
                        playingStats5.getClass();
                        objArr[2] = playingStats5.getEnd_at();
                        Logger2.debug("playing stats: save playing stats : episode id = %s, start_at= %d, end_at = %d", objArr);
                        PlayingStats playingStats6 = episodeViewModel2.playingStats;
                        playingStats6.getClass();
                        long end_at = playingStats6.getEnd_at();
                        PlayingStats playingStats7 = episodeViewModel2.playingStats;
                        playingStats7.getClass();
                        // Spans of 3 seconds or less are logged as an error and not uploaded; 150
                        // minus 60 gives 90, so that example would be uploaded.
                        if (end_at - playingStats7.getStart_at() <= 3) {
                            Logger2.error("playing stats: end_at=start_at<=3!");
                        } else {
                            Logger2.debug("playing stats: stats = %s", episodeViewModel2.playingStats);
                            // The upload gets a new PlayingStats built from the current record
                            // rather than the shared instance, together with the access token from
                            // the context.
                            PlayingStats playingStats8 = new PlayingStats(episodeViewModel2.playingStats);
                            PlayStatsUploader.service.upload(playingStats8, ToastUtils.getAccessToken(context));
                        }
                    }
                    // Runs on every pause of the current page, whether or not stats were saved.
                    viewPlayerFragment.getPlayerViewModel().seeking = false;
                    return;
                }
                PlaybackViewModel playerViewModel2 = viewPlayerFragment.getPlayerViewModel();
                playerViewModel2.getClass();
                // Resume branch: starts the view model's progress ticker, then stamps the stats
                // with the current position.
                ProgressTickerKt.launchProgressTicker(playerViewModel2);
                EpisodeViewModel2 episodeViewModel22 = viewPlayerFragment.getEpisodeViewModel();
                // The player reports duration and position in milliseconds; both are divided by
                // 1000 and cast to int seconds below.
                long currentDuration = viewPlayerFragment.getPlayer().getDuration();
                long currentPosition = viewPlayerFragment.getPlayer().getCurrentPosition();
                PlayingStats playingStats9 = episodeViewModel22.playingStats;
                if (playingStats9 != null) {
                    // Each setter is guarded, so if no ready state has created the stats yet,
                    // resuming records nothing.
                    playingStats9.setDuration((int) (currentDuration / 1000));
                }
                PlayingStats playingStats10 = episodeViewModel22.playingStats;
                if (playingStats10 != null) {
                    // start_at takes the current playback position.
                    playingStats10.setStart_at((int) (currentPosition / 1000));
                }
                PlayingStats playingStats11 = episodeViewModel22.playingStats;
                if (playingStats11 != null) {
                    // Wall-clock seconds at resume; the pause branch subtracts this to get the
                    // time listened.
                    playingStats11.setPlay_time((int) (System.currentTimeMillis() / 1000));
                }
            }
        }
    }

}
