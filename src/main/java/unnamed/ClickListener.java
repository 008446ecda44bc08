/*
 * Handles clicks on the audio player's controls. Each control gets its own listener, and kind
 * picks the branch in onClick. Transport actions go through sendAction as custom actions on the
 * activity's mediaController. Navigation starts other activities from the episode or podcast the
 * activity holds. The speed sheet builds a new popup and stores its binding and helpers on the
 * activity, where the seek bar and switch callbacks find them.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.microsoft.intune.mam.client.widget.MAMPopupWindow;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.comments.CommentsActivity;
import com.elrinix.app.podcast.ui.home.PodcastActivity;
import com.elrinix.app.podcast.ui.player.AudioPlayerActivity;
import com.elrinix.app.podcast.ui.player.EpisodeChaptersDialog;
import com.elrinix.app.podcast.ui.player.SleepAlarmActivity;

/**
 * Click listener of the audio player's controls; kind picks the control: 0 the more-menu popup
 * items, 1 skip forward, 2 podcast button, 3 sleep timer, 4 more menu, 5 speed sheet, 6 back, 7
 * episode title, 8 chapters, 9 like, 10 write a comment, 11 comments, 12 download, 13 share, 14
 * play/pause, 15 skip back.
 */
public final class ClickListener implements View.OnClickListener {
    public final AudioPlayerActivity activity;
    /**
     * Fixed at construction and never changed, so one instance always does the same thing.
     */
    public final int kind;

    public ClickListener(AudioPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        AudioPlayerActivity activity = this.activity;
        switch (kind) {
            case 0:
                // The more-menu popup closes whichever of its items is tapped. Only the goToShow
                // item does anything more.
                if (activity.popupWindow != null) {
                    activity.popupWindow.dismiss();
                }
                if (v.getId() == R.id.goToShow) {
                    openPodcast();
                }
                return;
            case 1:
                // With no controller connected, sendAction drops the click and nothing happens.
                sendAction("com.elrinix.app.generic.audioplayer.seekforward");
                return;
            case 2:
                openPodcast();
                return;
            case 3:
                activity.startActivity(new Intent(activity, SleepAlarmActivity.class));
                return;
            case 4:
                // If the activity has not built its popup yet, tapping the more button does
                // nothing.
                if (activity.popupWindow != null) {
                    activity.popupWindow.showAtLocation(activity.binding.getRoot(), Gravity.BOTTOM, 0, 0);
                }
                return;
            case 5:
                showSpeedSheet();
                return;
            case 6:
                activity.finish();
                return;
            case 7:
                // The title leads to the description page of the pager.
                activity.binding.vpTop.setCurrentItem(1);
                return;
            case 8:
                // The dialog is created once and reused. The isAdded check stops a second tap from
                // adding the fragment again while it is still showing, which FragmentManager
                // rejects with an exception.
                if (activity.chaptersDialog == null) {
                    activity.chaptersDialog = new EpisodeChaptersDialog();
                }
                if (!activity.chaptersDialog.isAdded()) {
                    activity.chaptersDialog.show(activity.getSupportFragmentManager(), "episode_chapters");
                }
                return;
            case 9:
                activity.toggleLike();
                return;
            case 10:
            case 11: {
                Episode episode = activity.episode;
                // With no episode loaded yet, neither comment control does anything.
                if (episode != null) {
                    Intent intent = new Intent(activity, CommentsActivity.class);
                    intent.putExtra("episode_id", episode.getId());
                    intent.putExtra("id_tag", episode.getId_tag());
                    // The edit box opens with the keyboard up; the comment counter opens the list.
                    intent.putExtra("show_keyboard", kind == 10);
                    activity.startActivity(intent);
                }
                return;
            }
            case 12:
                activity.onDownload(v);
                return;
            case 13:
                activity.onShare(v);
                return;
            case 14: {
                Episode episode = activity.episode;
                // An episode other than the one in the session is started; the playing one toggles.
                if (episode != null && activity.mediaController != null && !episode.getId().equals(activity.mediaId)) {
                    activity.startPlay();
                } else {
                    sendAction("com.elrinix.app.generic.audioplayer.playpause");
                }
                return;
            }
            // Covers kind 15, skip back, and any other kind.
            default:
                sendAction("com.elrinix.app.generic.audioplayer.seekback");
                return;
        }
    }

    /**
     * Sends the action with no extras. A null controller means the session is not connected, and
     * the click is dropped.
     */
    private void sendAction(String action) {
        MediaControllerCompat mediaController = activity.mediaController;
        if (mediaController != null) {
            mediaController.getTransportControls().sendCustomAction(action, null);
        }
    }

    /**
     * The podcast is opened by both its id and its id_tag. A null podcast makes this a no-op.
     */
    private void openPodcast() {
        Podcast podcast = activity.podcast;
        if (podcast != null) {
            PodcastActivity.start(activity, podcast.getId(), podcast.getId_tag());
        }
    }

    /**
     * Each call inflates a new binding and popup. A CryptoInfoHolder wrapping the binding and a
     * new DownloadStatusHolder are stored on the activity so the seek bar handler and switch
     * callback share them.
     */
    private void showSpeedSheet() {
        ContentSettingsBinding speedBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.player_speed_dialog, null, false);
        CryptoInfoHolder holder = new CryptoInfoHolder();
        holder.cryptoInfo = speedBinding;
        activity.playbackController = holder;
        activity.downloadStatusHolder = new DownloadStatusHolder(activity);
        speedBinding.seekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(speedBinding, activity.downloadStatusHolder, activity));
        // 0 means no speed came from the session yet, which is normal speed.
        float speed = activity.playbackSpeed > 0f ? activity.playbackSpeed : 1.0f;
        // Steps of 0.1x from 0.5x: 1.0x is progress 5.
        speedBinding.seekBar.setProgress(Math.round(speed * 10.0f - 5.0f));
        // The title shows the float as is, so 1.5f reads "1.5x". The progress set above is then
        // 1.5 * 10 - 5 = 10, and 0.5x gives 0.
        speedBinding.titleView.setText(speed + "x");
        // The apply-to-all switch starts from the stored preference, which is off when nothing has
        // been saved.
        speedBinding.switchButton.setChecked(Preferences.prefs.getBoolean("playing_speed_value_apply_all_episodes", false));
        speedBinding.switchButton.setOnCheckedChangeListener(new MultiTaskCallback(activity, speedBinding));
        View root = speedBinding.getRoot();
        // Full width and as tall as its content. Focusable, so it takes touches and the back key
        // while open.
        MAMPopupWindow popup = new MAMPopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // An empty background drawable is set alongside outside-touchable so taps outside the
        // sheet can close it.
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setOutsideTouchable(true);
        popup.showAtLocation(activity.binding.getRoot(), Gravity.BOTTOM, 0, 0);
        activity.subtitlePopup = popup;
    }
}
