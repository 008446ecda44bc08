/*
 * One click listener type serves several controls of the player screen. The action code given at
 * construction picks a branch in onClick, and every branch works on the activity's own fields,
 * such as its popup window, binding, episode, podcast and media controller. Codes 0 to 6 dismiss
 * the popup, reveal the hidden controls, share the episode, open comments, close the screen, open
 * the speed popup and start a download, and any other code toggles the episode's like. The speed
 * popup branch attaches a code 0 listener to the popup's root, so tapping the panel dismisses it.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.microsoft.intune.mam.client.widget.MAMPopupWindow;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.player.VPlayerActivityV2;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class VPlayerMenuClickListener implements View.OnClickListener {
    // Selects which player control this listener handles.
    public final int action;
    /**
     * Every branch reads or writes this activity's fields, and the listener keeps no state of its
     * own.
     */
    public final VPlayerActivityV2 activity;

    public VPlayerMenuClickListener(VPlayerActivityV2 vPlayerActivityV2, int i) {
        this.action = i;
        this.activity = vPlayerActivityV2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VPlayerActivityV2 player = this.activity;
        switch (this.action) {
            case 0: {
                PopupWindow popup = player.popupWindow;
                // The dismissed window stays referenced in popupWindow until opening the speed
                // panel replaces it.
                if (popup != null && popup.isShowing()) {
                    PopupWindow current = player.popupWindow;
                    if (current != null) {
                        current.dismiss();
                    }
                }
                return;
            }
            case 1: {
                // Controls are revealed only when autoPlay was set, and autoPlay is cleared
                // afterwards, so this happens once. It never runs while casting (CastPlayer).
                if (!(player.player instanceof CastPlayer)) {
                    if (player.autoPlay) {
                        VPlayerBinding vPlayerBinding = player.mBinding;
                        if (vPlayerBinding == null) {
                            // mBinding is a late-initialized property, so reading it before
                            // assignment throws UninitializedPropertyAccessException, and the
                            // throw null after the call is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        vPlayerBinding.llVpStatus.setVisibility(View.VISIBLE);
                        vPlayerBinding = player.mBinding;
                        if (vPlayerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        vPlayerBinding.clVpBottom.setVisibility(View.VISIBLE);
                    }
                    player.autoPlay = false;
                }
                return;
            }
            // Its place in the switch has no effect, because Java matches by value, so this branch
            // runs for any code other than 0 through 6.
            default: {
                int flag = VPlayerActivityV2.DEFAULT_FLAG;
                Logger2.debug("like menu is clicked");
                Episode episode = player.episode;
                // Example: is_like 0 becomes 1, while 1 or any other nonzero value becomes 0.
                if (episode == null || episode.getIs_like() != 0) {
                    Episode current = player.episode;
                    if (current != null) {
                        current.setIs_like(0);
                    }
                } else {
                    Episode current = player.episode;
                    if (current != null) {
                        current.setIs_like(1);
                    }
                }
                // The icon is refreshed from the local change before the repository is asked to
                // record it, and the callback receives the activity.
                player.updateLikeIcon(player.episode);
                EpisodeRepository episodeRepository = new EpisodeRepository(0);
                Episode likedEpisode = player.episode;
                EpisodeRepository.toggleLike(episodeRepository, likedEpisode, new CommonBeanCallback(player, 0));
                EventBus eventBus = EventBus.getDefault();
                // Subscribers to EpisodeEvent on the default EventBus receive the episode with its
                // new like state.
                eventBus.post(new EpisodeEvent(player.episode));
                return;
            }
            case 2: {
                Podcast podcast = player.podcast;
                if (podcast != null) {
                    Episode episode = player.episode;
                    // Sharing needs a podcast, an episode title and a share link. If any of them
                    // is null, control falls through to the error path below.
                    if (!(episode == null || episode.getTitle() == null)) {
                        Episode current = player.episode;
                        if ((current != null ? current.getShare_link() : null) != null) {
                            Episode shared = player.episode;
                            // When isMyPodcastId accepts the episode's podcast id, the text is
                            // i_share_my_episode with title and link. Otherwise it is
                            // share_episode_text with podcast title, episode title, app name and
                            // link.
                            AppUtils.shareEpisode(player, UserSessionUtils.isMyPodcastId(shared != null ? shared.getPodcast_id() : null) ? String.format(player.getString(R.string.i_share_my_episode), player.episode.getTitle(), player.episode.getShare_link()) : String.format(player.getString(R.string.share_episode_text), player.podcast.getTitle(), player.episode.getTitle(), player.getString(R.string.app_name), player.episode.getShare_link()));
                            return;
                        }
                    }
                }
                Podcast currentPodcast = player.podcast;
                String id = currentPodcast != null ? currentPodcast.getId() : null;
                Episode episode = player.episode;
                String episodeId = episode != null ? episode.getId() : null;
                Episode titled = player.episode;
                String title = titled != null ? titled.getTitle() : null;
                Episode linked = player.episode;
                // The log lists every value the share check uses, and a missing title or link is
                // appended as "null".
                StringBuilder message = MiscUtils.buildQuint("share click error, cause of pdc id = ", id, ", epi id = ", episodeId, ", epi title = ");
                message.append(title);
                message.append(", link = ");
                message.append(linked != null ? linked.getShare_link() : null);
                Logger2.error(message.toString());
                ToastUtils.showToast(player, player.getString(R.string.invalid_param), 0);
                return;
            }
            case 3: {
                int flag = VPlayerActivityV2.DEFAULT_FLAG;
                // Shows the comment UI for the current podcast and episode, neither of which is
                // checked for null here.
                CommentLayoutBinding helper = new CommentLayoutBinding(player, 20);
                Episode episode = player.episode;
                helper.show(player.podcast, episode);
                return;
            }
            case 4: {
                int flag = VPlayerActivityV2.DEFAULT_FLAG;
                // finishAfterTransition runs any exit transition before the activity finishes.
                player.finishAfterTransition();
                return;
            }
            case 5: {
                int flag = VPlayerActivityV2.DEFAULT_FLAG;
                LayoutInflater from = LayoutInflater.from(player);
                int panelFlags = SeekBarPanelBinding.DEFAULT_FLAGS;
                SeekBarPanelBinding seekBarPanelBinding = SeekBarPanelBinding.inflate(from);
                View root = seekBarPanelBinding.getRoot();
                SpeedChangeAction speedChangeAction = new SpeedChangeAction(29);
                SeekBar seekBar = seekBarPanelBinding.seekBar;
                seekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(seekBarPanelBinding, speedChangeAction));
                MediaControllerCompat mediaControllerCompat = player.mediaController;
                if (mediaControllerCompat != null) {
                    PlaybackStateCompat playbackState = mediaControllerCompat.getPlaybackState();
                    // Speed is refreshed from the controller only when its playback state has
                    // extras; otherwise the last stored playbackSpeed is kept.
                    if ((playbackState != null ? playbackState.getExtras() : null) != null) {
                        player.playbackSpeed = playbackState.getPlaybackSpeed();
                    }
                }
                // A new window is created on every open and stored in popupWindow, so the code 0
                // listener can dismiss it.
                player.popupWindow = new MAMPopupWindow(root, -1, -1, true);
                player.popupWindow.setContentView(root);
                float speed = player.playbackSpeed;
                seekBarPanelBinding.container.setVisibility(View.VISIBLE);
                // Maps speed to seek bar steps of 0.1 starting at 0.5, truncating: 1.0 gives 5,
                // 2.0 gives 15, and 1.25 gives 7.
                int progress = (int) ((speed * 10.0f) - 5.0f);
                Logger2.debug("v speed dialog progress = %d", Integer.valueOf(progress));
                seekBar.setProgress(progress);
                PopupWindow popupWindow = player.popupWindow;
                if (popupWindow != null) {
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());
                }
                PopupWindow outsidePopup = player.popupWindow;
                if (outsidePopup != null) {
                    // With a background set and outside touches enabled, a tap outside the
                    // focusable popup dismisses it.
                    outsidePopup.setOutsideTouchable(true);
                }
                PopupWindow shownPopup = player.popupWindow;
                if (shownPopup != null) {
                    VPlayerBinding vPlayerBinding = player.mBinding;
                    if (vPlayerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    shownPopup.showAtLocation(vPlayerBinding.rootLayout, 80, 0, 0);
                }
                // Tapping the panel's root runs action 0, which closes this popup.
                root.setOnClickListener(new VPlayerMenuClickListener(player, 0));
                return;
            }
            case 6: {
                int flag = VPlayerActivityV2.DEFAULT_FLAG;
                // The download is left entirely to the activity, which receives the clicked view.
                player.onDownload(view);
                return;
            }
        }
    }
}
