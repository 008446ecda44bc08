/*
 * Handles clicks on an episode screen's controls, with action picking the branch. The branches
 * read and change the EpisodeFragment's state: playWhenReady, its binding, the episode and
 * podcast, and its player. They restore the hidden status and bottom bars, close the screen, open
 * a playback speed popup, start a download, open comments, toggle the like and share. Each branch
 * returns after its work, and every action from 6 upward takes the share branch.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lidroid.xutils.http.HttpHandler;
import com.microsoft.intune.mam.client.widget.MAMPopupWindow;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;

import java.util.Arrays;

public final class PlayerClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Every branch reads from this fragment; requireActivity and requireContext throw
     * IllegalStateException if it is not attached.
     */
    public final EpisodeFragment viewModel;

    public PlayerClickListener(EpisodeFragment episodeFragment, int action) {
        this.action = action;
        this.viewModel = episodeFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // The bars come back only when playWhenReady was set, and the flag is cleared
                // either way, so a second click does nothing. Each binding access is null-checked
                // on its own.
                if (this.viewModel.playWhenReady) {
                    if (this.viewModel.binding != null) {
                        ((LinearLayout) this.viewModel.binding.llVpStatus).setVisibility(View.VISIBLE);
                    }
                    if (this.viewModel.binding != null) {
                        ((ConstraintLayout) this.viewModel.binding.clVpBottom).setVisibility(View.VISIBLE);
                    }
                }
                this.viewModel.playWhenReady = false;
                return;
            case 1:
                this.viewModel.requireActivity().finishAfterTransition();
                return;
            case 2: {
                SeekBarPanelBinding binding = SeekBarPanelBinding.inflate(LayoutInflater.from(this.viewModel.requireContext()));
                View view = binding.getRoot();
                PlayerViewListener playerViewListener = new PlayerViewListener(this.viewModel);
                SeekBar seekBar = binding.seekBar;
                seekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(binding, playerViewListener));
                // The fourth argument makes the popup focusable, and it fills the screen in both
                // directions.
                MAMPopupWindow popupWindow = new MAMPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                popupWindow.setContentView(view);
                ExoPlayer exoPlayer = this.viewModel.getPlayer();
                PlaybackParameters parameters;
                // Falls back to normal speed when no player or parameters are available
                float speed = exoPlayer != null && (parameters = exoPlayer.getPlaybackParameters()) != null ? parameters.speed : 1.0f;
                binding.container.setVisibility(View.VISIBLE);
                // Seek bar steps are tenths of speed, starting at 0.5x
                int progress = (int) ((speed * 10.0f) - 5.0f);
                Logger2.debug("v speed dialog progress = %d", progress);
                seekBar.setProgress(progress);
                // A background drawable together with setOutsideTouchable lets a touch outside the
                // popup dismiss it.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setOutsideTouchable(true);
                popupWindow.showAtLocation(this.viewModel.binding != null ? (RelativeLayout) this.viewModel.binding.rootLayout : null, Gravity.BOTTOM, 0, 0);
                view.setOnClickListener(new ClickDispatcher(popupWindow, 20));
                return;
            }
            case 3:
                // With a null episode the click does nothing.
                if (this.viewModel.episode != null) {
                    HttpHandler.State state = this.viewModel.episode.getState();
                    Logger2.info("State state = " + state);
                    // A null state maps to -1 and so falls to default, which enqueues the
                    // download; indexes 1 to 4 come from the table of HttpHandler.State ordinals.
                    switch (state == null ? -1 : HttpStateSwitchMap.$SwitchMap$com$lidroid$xutils$http$HttpHandler$State[state.ordinal()]) {
                        // Mapped index 1 only shows a toast that the episode is already
                        // downloaded.
                        case 1: {
                            String msg2 = this.viewModel.getString(R.string.already_downloaded);
                            ToastUtils.showToast(this.viewModel.requireActivity(), msg2, Gravity.CENTER);
                            return;
                        }
                        // Indexes 2 to 4 only show a toast that the episode is already in the
                        // downloading list; nothing is enqueued again.
                        case 2:
                        case 3:
                        case 4: {
                            String msg1 = this.viewModel.getString(R.string.added_to_downloading_list);
                            ToastUtils.showToast(this.viewModel.requireActivity(), msg1, Gravity.CENTER);
                            return;
                        }
                        default: {
                            // Logs the file name taken from the media URL and the download
                            // directory, then passes the episode id to EpisodeDownloader.
                            Episode episode = this.viewModel.episode;
                            this.viewModel.requireContext().getApplicationContext();
                            String rawUrl = episode.getMedia_url();
                            String fileName = ToastUtils.fileNameOf(rawUrl);
                            Logger2.info(">>>>enqueueDownload:" + episode.getId() + fileName + "|" + ToastUtils.downloadDir(episode, episode.getPodcast_id()) + "|url=" + rawUrl);
                            EpisodeDownloader.downloadEpisode(this.viewModel.requireContext(), episode.getId(), true);
                            return;
                        }
                    }
                }
                return;
            case 4:
                // Shows a CommentLayoutBinding built on the activity for the current podcast and
                // episode.
                new CommentLayoutBinding(this.viewModel.requireActivity(), 20).show(this.viewModel.podcast, this.viewModel.episode);
                return;
            case 5: {
                Logger2.debug("like menu is clicked");
                // A null episode or any nonzero is_like counts as liked and is cleared to 0; only
                // is_like 0 becomes 1. With a null episode neither setter runs.
                if (this.viewModel.episode == null || this.viewModel.episode.getIs_like() != 0) {
                    Episode episode2 = this.viewModel.episode;
                    if (episode2 != null) {
                        episode2.setIs_like(0);
                    }
                } else {
                    Episode episode3 = this.viewModel.episode;
                    if (episode3 != null) {
                        episode3.setIs_like(1);
                    }
                }
                // The like button is refreshed from the local flag before the repository call is
                // made, and afterwards an EpisodeEvent carrying the same episode is posted on the
                // default EventBus.
                this.viewModel.updateLikeButton(this.viewModel.episode);
                PlaybackViewModel playerViewModel = this.viewModel.getPlayerViewModel();
                Episode episode4 = this.viewModel.episode;
                Context context2 = this.viewModel.requireContext();
                // The repository comes from the player view model's lazy delegate, and a
                // CommonBeanCallback is passed in as the callback.
                EpisodeRepository.toggleLike((EpisodeRepository) playerViewModel.cacheFirst$delegate.getValue(), episode4, new CommonBeanCallback(context2, 1));
                org.greenrobot.eventbus.EventBus.getDefault().post(new EpisodeEvent(episode4));
                return;
            }
            default: {
                String shareLink = null;
                // Sharing needs a podcast plus an episode with both a title and a share link; if
                // any is missing, the values are logged and an invalid-parameter toast is shown
                // instead.
                if (this.viewModel.podcast != null && this.viewModel.episode != null && this.viewModel.episode.getTitle() != null && (this.viewModel.episode == null ? null : this.viewModel.episode.getShare_link()) != null) {
                    this.viewModel.requireContext();
                    Episode episode5 = this.viewModel.episode;
                    String shareText;
                    // When isMyPodcastId accepts the podcast id, a two-argument text (title, link)
                    // is used; otherwise a four-argument one (podcast title, episode title, app
                    // name, link).
                    if (UserSessionUtils.isMyPodcastId(episode5 == null ? null : episode5.getPodcast_id())) {
                        String format = this.viewModel.getString(R.string.i_share_my_episode);
                        Object[] args = {this.viewModel.episode == null ? null : this.viewModel.episode.getTitle(), this.viewModel.episode == null ? null : this.viewModel.episode.getShare_link()};
                        shareText = String.format(format, Arrays.copyOf(args, 2));
                    } else {
                        String appName = this.viewModel.getString(R.string.app_name);
                        String format = this.viewModel.getString(R.string.share_episode_text);
                        Object[] args = {this.viewModel.podcast == null ? null : this.viewModel.podcast.getTitle(), this.viewModel.episode == null ? null : this.viewModel.episode.getTitle(), appName, this.viewModel.episode == null ? null : this.viewModel.episode.getShare_link()};
                        shareText = String.format(format, Arrays.copyOf(args, 4));
                    }
                    AppUtils.shareEpisode(this.viewModel.requireActivity(), shareText);
                    return;
                }
                String podcastId = this.viewModel.podcast == null ? null : this.viewModel.podcast.getId();
                String id = this.viewModel.episode == null ? null : this.viewModel.episode.getId();
                String title2 = this.viewModel.episode == null ? null : this.viewModel.episode.getTitle();
                if (this.viewModel.episode != null) {
                    shareLink = this.viewModel.episode.getShare_link();
                }
                Logger2.info("share click error, cause of pdc id = " + ((Object) podcastId) + ", epi id = " + ((Object) id) + ", epi title = " + ((Object) title2) + ", link = " + ((Object) shareLink));
                ToastUtils.showToast(R.string.invalid_param, this.viewModel.requireActivity());
                return;
            }
        }
    }
}
