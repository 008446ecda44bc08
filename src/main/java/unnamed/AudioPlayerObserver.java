/*
 * Passes values from the audio player screen's observers into an AudioPlayerActivity, picking the
 * handler by the integer type fixed at construction. Cases 0 and 2 store the episode and podcast.
 * Case 3 builds the screen from both, so it does its work only after they are set. Cases 1, 4 and
 * 5 update the progress, play button and buffering views. Case 6 stores the media controller, case
 * 7 reloads the episode when session metadata names a new media id, case 8 maps playback state to
 * view model flags, and any other type handles session events. Each call returns Unit.INSTANCE.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.microsoft.intune.mam.client.widget.MAMPopupWindow;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.events.PlayerProgressEvent;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.ui.player.AudioPlayerActivity;
import com.elrinix.app.podcast.ui.player.VPlayerActivityV2;
import com.elrinix.app.podcast.widget.WebViewDes;

import java.text.DecimalFormat;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A Function1 whose invoke casts its argument to a class that depends on type, so passing a value
 * of another class throws ClassCastException in that branch.
 */
public final class AudioPlayerObserver implements Function1 {
    /**
     * Selects the branch of invoke: 0 to 8 each have their own handler, and any other value is
     * treated as a session event.
     */
    public final int type;
    public final AudioPlayerActivity activity;

    /**
     * Each instance is bound to one activity and one branch, so covering several streams takes one
     * instance per type.
     */
    public AudioPlayerObserver(AudioPlayerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        final int type = this.type;
        AudioPlayerActivity activity = this.activity;
        Unit unit;
        switch (type) {
            case 0: {
                // The value may be null; a null episode is logged and still stored, which clears
                // the activity's episode.
                final Episode episode = (Episode) p1;
                if (episode != null) {
                    Logger2.tag("AP-Act").log("episode changed: %s, media type: %s", episode, episode.getMedia_type());
                    // The media type is compared ignoring case, so "Video" also matches; such an
                    // episode opens the video player with a scene transition, and this screen
                    // finishes without storing it.
                    if ("video".equalsIgnoreCase(episode.getMedia_type())) {
                        activity.startActivity(new Intent(activity,
                                        VPlayerActivityV2.class),
                                ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
                        activity.finish();
                        return Unit.INSTANCE;
                    }
                } else {
                    Logger2.tag("AP-Act").log("episode is null!!");
                }

                activity.episode = episode;

                unit = Unit.INSTANCE;

                break;
            }
            case 1: {
                Object t = p1;

                // A null progress event changes nothing.
                if (t != null) {
                    PlayerProgressEvent progress = (PlayerProgressEvent) t;

                    // Prefers the reported duration and falls back to parsedDuration when it is
                    // zero or negative; for example duration 0, parsedDuration 60000 and position
                    // 15000 give a bar maximum of 60000 with progress 15000.
                    long duration = progress.duration > 0 ? progress.duration : progress.parsedDuration;
                    // Views are updated only while activity.isResumed is false; otherwise the
                    // event is dropped.
                    if (!activity.isResumed) {
                        long position = progress.position;
                        if (duration > position) {
                            activity.binding.pbProgress.setMax((int) duration);
                            activity.binding.pbProgress.setProgress((int) progress.position);
                            Logger2.debug("progress = %s", progress);
                        } else {
                            // When the position reaches or passes the chosen duration, the bar
                            // maximum takes progress.duration, not the fallback, and progress is
                            // reset to 0.
                            activity.binding.pbProgress.setMax((int) progress.duration);
                            activity.binding.pbProgress.setProgress(0);
                        }
                        // Milliseconds are turned into whole seconds by integer division before
                        // formatting, so 15999 ms is formatted as 15 seconds.
                        activity.binding.tvCurTime.setText(ToastUtils.formatTime(progress.position / 1000));
                        // Remaining time uses the chosen duration, which gives (60000 - 15000) /
                        // 1000 = 45 seconds in the example above; a position past the duration
                        // hides the label instead of showing a negative value.
                        if (duration >= progress.position) {
                            activity.binding.tvLeftTime.setVisibility(View.VISIBLE);
                            activity.binding.tvLeftTime.setText(ToastUtils.formatTime((duration - progress.position) / 1000));
                        } else {
                            activity.binding.tvLeftTime.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                unit = Unit.INSTANCE;
                break;
            }
            case 2: {
                Object t2 = p1;

                // A null podcast is logged and stored, which makes case 3 skip its setup.
                Podcast podcast = (Podcast) t2;
                if (podcast != null) {
                    Logger2.tag("AP-Act").log("podcast changed:%s", podcast);
                } else {
                    Logger2.tag("AP-Act").log("podcast is null!!");
                }

                activity.podcast = podcast;

                unit = Unit.INSTANCE;
                break;
            }
            case 3: {
                // The Boolean is only logged; the setup below runs whenever this branch is invoked
                // and both episode and podcast are set, whatever its value.
                final Boolean it = (Boolean) p1;
                Logger2.tag("AP-Act").log("enable refresh ui = %b", it);
                // A null episode or podcast (stored by cases 0 and 2, or left unset by a video
                // episode's early return) skips the setup below, which needs both.
                if (activity.episode == null || activity.podcast == null) {
                    unit = Unit.INSTANCE;
                    break;
                }
                Logger2.debug("get episode and podcast success: episode title = %s,\n podcast title = %s", activity.episode.getTitle(), activity.podcast.getTitle());

                // With a missing local file and no network, a toast is shown and nothing is built;
                // a local file or any network connection lets setup continue.
                if (EpisodePlayHelper.isMissingLocalFile(activity.episode) && !ToastUtils.isNetworkAvailable(activity)) {
                    ToastUtils.showToast(activity, activity.getString(R.string.no_network), Toast.LENGTH_SHORT);
                } else {
                    final Episode episode = activity.episode;
                    // A new pager binding is wired to its helper and inner adapter before the
                    // pager receives it, and it replaces any earlier chapterBinding on the
                    // activity.
                    final ChapterBinding binding = new ChapterBinding();
                    binding.activity = activity;
                    binding.episode = episode;
                    binding.helper = new SharedHelper(binding);
                    binding.adapter = new HolderAdapter(binding);
                    activity.chapterBinding = binding;
                    activity.binding.vpTop.setAdapter(activity.chapterBinding);
                    // The page change listener is added, not replaced, each time this branch runs;
                    // the seek bar listener is set.
                    activity.binding.vpTop.addOnPageChangeListener(activity.onBackPress);
                    activity.binding.pbProgress.setOnSeekBarChangeListener(activity.onViewState);

                    Logger2.debug("sdk version = " + Build.VERSION.SDK_INT);
                    Logger2.debug("sdk version 0");
                    activity.binding.btSpeed.setVisibility(View.VISIBLE);
                    activity.binding.ivMoreMenu.setVisibility(View.GONE);

                    // The same click listener handles both the go-to-show item and the cancel item
                    // of the more menu.
                    final ClickListener playerClickListener = activity.onPlayPauseClick;
                    final View popView = LayoutInflater.from(activity).inflate(R.layout.more_pop_win_view, null);
                    activity.contentView = popView;
                    final View goToShowView = popView.findViewById(R.id.goToShow);
                    activity.itemMenu = (ListItemMenu) goToShowView;
                    ((ListItemMenu) goToShowView).setEnabled(true);
                    ((ListItemMenu) goToShowView).setOnClickListener(playerClickListener);
                    popView.findViewById(R.id.cancel_menu).setOnClickListener(playerClickListener);
                    // The popup spans the full width (-1, MATCH_PARENT) and wraps its content
                    // height (-2, WRAP_CONTENT).
                    activity.popupWindow = new MAMPopupWindow(popView, -1, -2);
                    activity.popupWindow.setFocusable(true);
                    activity.popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    activity.popupWindow.setAnimationStyle(R.style.popwin_menu_anim);
                    ListItemMenu cancelMenu = (ListItemMenu) popView.findViewById(R.id.cancel_menu);
                    // Three dp are converted to pixels and used as the cancel icon's padding on
                    // all four sides.
                    final int padding = ToastUtils.dpToPx(3, activity);
                    cancelMenu.iconView.setPadding(padding, padding, padding, padding);

                    activity.binding.tvEpiTitle.setOnClickListener(new ClickListener(activity, 7));
                    activity.binding.tvEpiTitle.setText(activity.episode == null ? "Episode Title" : activity.episode.getTitle());

                    // Point the pager at the current episode and reload its description.
                    ChapterBinding chapterBinding = activity.chapterBinding;
                    chapterBinding.episode = activity.episode;
                    chapterBinding.helper.refresh();
                    HolderAdapter holderAdapter = chapterBinding.adapter;
                    Episode currentEpisode = chapterBinding.episode;
                    ChapterBinding owner = (ChapterBinding) holderAdapter.target;
                    // When the owner's descriptionBinding is null, no description is loaded.
                    if (currentEpisode != null) {
                        DescriptionBinding description = owner.descriptionBinding;
                        if (description != null) {
                            ((WebViewDes) description.webView)
                                    .loadContent(currentEpisode.getContent(), owner.activity.getString(R.string.player_description_url));
                        }
                    }

                    Podcast podcast1 = activity.podcast;
                    // The comment area is shown only when the podcast enables comments; otherwise
                    // the whole group view is hidden.
                    if (podcast1 != null && podcast1.isEnableComments()) {
                        ((ConstraintLayout) activity.binding.layoutComment.rootLayout).setVisibility(View.VISIBLE);
                        if (activity.episode != null) {
                            Logger2.debug("episode comments count=" + activity.episode.getComments_count());
                            // A positive count shows the badge icon and the number, capped in
                            // text: 42 shows "42" and 1500 shows "999+". Zero hides the counter
                            // and uses the plain icon.
                            if (activity.episode.getComments_count() > 0) {
                                ((TextView) activity.binding.layoutComment.tvCommentCount).setVisibility(View.VISIBLE);
                                ((ImageView) activity.binding.layoutComment.ivCommentIcon).setImageResource(R.mipmap.player_comment_with_counter);
                                if (activity.episode.getComments_count() < 1000) {
                                    ((TextView) activity.binding.layoutComment.tvCommentCount).setText(String.valueOf(activity.episode.getComments_count()));
                                } else {
                                    ((TextView) activity.binding.layoutComment.tvCommentCount).setText("999+");
                                }
                            } else {
                                ((TextView) activity.binding.layoutComment.tvCommentCount).setVisibility(View.GONE);
                                ((ImageView) activity.binding.layoutComment.ivCommentIcon).setImageResource(R.mipmap.player_commen_without_counter);
                            }
                        }
                    } else {
                        activity.binding.group.setVisibility(View.GONE);
                    }

                    // The seek step is stored in milliseconds and shown in whole seconds on both
                    // step buttons; for example 15500 ms shows "15", because integer division
                    // drops the remainder.
                    int PLAYER_SKIP_TIME = Preferences.getSeekStepMs() / 1000;
                    activity.binding.btBackStep.setText(String.valueOf(PLAYER_SKIP_TIME));
                    activity.binding.btForwardStep.setText(String.valueOf(PLAYER_SKIP_TIME));

                    if (activity.episode == null) {
                        Logger2.warn("the aplayer data is null, initBackground");
                    } else {
                        // Both background requests load a tenth-size thumbnail first and apply
                        // BlurTransformation; only the podcast logo request sets the AUTOMATIC
                        // disk cache strategy.
                        com.bumptech.glide.RequestBuilder podcastLogo = Glide.with(activity)
                                .load(activity.podcast.getLogo()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC).thumbnail(0.1F).transform(new BlurTransformation(0));
                        podcastLogo.into(activity.binding.ivAplayerBlurPdcBg);

                        com.bumptech.glide.RequestBuilder episodeLogo = Glide.with(activity)
                                .load(activity.episode.getLogo()).thumbnail(0.1F).transform(new BlurTransformation(0));
                        episodeLogo.into(activity.binding.ivAplayerBlurEpiBg);
                    }

                    activity.refreshLikeButton();
                    activity.refreshDownloadButton();


                    // Podcast.couldShare decides the share menu's visibility for the current
                    // podcast and episode pair.
                    if (Podcast.couldShare(activity.podcast, activity.episode)) {
                        activity.binding.ivShareMenu.setVisibility(View.VISIBLE);
                    } else {
                        activity.binding.ivShareMenu.setVisibility(View.GONE);
                    }



                    // Passing null clears any subtitle cues left on the subtitle view.
                    activity.binding.subtitleView.setCues(null);
                }

                unit = Unit.INSTANCE;
                break;
            }
            case 4: {

                // The argument is unboxed, so it must be a non-null Boolean; the same holds in
                // case 5.
                final boolean playing = ((Boolean) p1).booleanValue();
                Object[] args = new Object[1];
                args[0] = playing;
                Logger2.tag("AP-Act").log("playing state = %b", args);
                PlayerBinding binding = activity.binding;
                if (playing) {
                    binding.btPlayPause.setImageResource(R.mipmap.pause);
                } else {
                    binding.btPlayPause.setImageResource(R.mipmap.play);
                }
                unit = Unit.INSTANCE;
                break;
            }

            case 5: {
                final boolean buffering = ((Boolean) p1).booleanValue();
                Object[] args = new Object[1];
                args[0] = buffering;
                Logger2.tag("AP-Act").log("buffering state = %b", args);
                PlayerBinding binding = activity.binding;
                // Buffering hides the play button, disables seeking and sets isPaused; the reverse
                // restores all three, so isPaused follows the buffering flag in this branch.
                if (buffering) {
                    binding.bufferingView.setVisibility(View.VISIBLE);
                    activity.binding.btPlayPause.setVisibility(View.INVISIBLE);
                    activity.binding.pbProgress.setEnabled(false);
                    activity.isPaused = true;
                } else {
                    binding.bufferingView.setVisibility(View.GONE);
                    activity.binding.btPlayPause.setVisibility(View.VISIBLE);
                    activity.binding.pbProgress.setEnabled(true);
                    activity.isPaused = false;
                }

                unit = Unit.INSTANCE;
                break;
            }
            case 6: {
                // The controller is stored as given, null included.
                final MediaControllerCompat controller = (MediaControllerCompat) p1;
                activity.mediaController = controller;

                unit = Unit.INSTANCE;
                break;
            }
            case 7: {
                MediaMetadataCompat metadata = (MediaMetadataCompat) p1;
                if (metadata != null) {
                    // The composer key holds the value logged as the episode id tag, which is
                    // later passed to the loader as mediaTitle.
                    String mediaId = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
                    String mediaTitle = metadata.getString(MediaMetadataCompat.METADATA_KEY_COMPOSER);
                    long curIdx = metadata.getLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER);
                    long totalIdx = metadata.getLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS);
                    Logger2.tag("AP-Act").log("on metadata changed: episode id = %s, episode id tag = %s, cur index = %d, total index = %d", mediaId, mediaTitle, curIdx, totalIdx);
                    // Only a new, non-empty id other than "null_episode_id" starts a load; null
                    // metadata and repeated metadata for the stored id are ignored.
                    if (mediaId != null &&
                            !mediaId.equals(activity.mediaId)) {
                        if (!"null_episode_id".equals(mediaId) && !TextUtils.isEmpty(mediaId)) {
                            activity.mediaId = mediaId;
                            activity.mediaTitle = mediaTitle;

                            if (!TextUtils.isEmpty(activity.mediaId)) {
                                EpisodeViewModel viewModel = activity.getViewModel();
                                String episodeId = activity.mediaId;
                                String episodeIdTag = activity.mediaTitle;
                                Logger2.tag("AudioPlayerVM").log("load data epi id = %s, epi id tag = %s", episodeId, episodeIdTag);
                                // The loader runs on the io scheduler, fed by a single dummy item.
                                // EpisodeLoadCallback type 0 receives the result on the main
                                // thread and type 1 receives any error, and the view model keeps
                                // the subscription.
                                viewModel.addSubscription(Observable.just("").map(new EpisodeLoader(viewModel, episodeId, 0, episodeIdTag))
                                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new EpisodeLoadCallback(viewModel, 0), new EpisodeLoadCallback(viewModel, 1)));
                            }
                        }
                    }
                }
                unit = Unit.INSTANCE;
                break;
            }
            case 8: {
                final PlaybackStateCompat state = (PlaybackStateCompat) p1;
                if (state != null) {
                    Logger2.tag("AP-Act").log("playback state is changed: %s, %f", state.getState(), state.getPlaybackSpeed());
                    Logger2.tag("AP-Act").log("refreshViewByPlaybackState state = %s, error code = %d, error msg = %s", state, state.getErrorCode(), state.getErrorMessage());
                    PlayerBinding binding = activity.binding;
                    Object[] args = new Object[1];
                    // The playback speed is kept on the activity and shown with one decimal place,
                    // so 2.0 is formatted as "2.0" inside the speed text resource.
                    activity.playbackSpeed = state.getPlaybackSpeed();
                    args[0] = new DecimalFormat("0.0").format(activity.playbackSpeed);
                    final String text = String.format(activity.getResources().getString(R.string.audio_player_speed_text), Arrays.copyOf(args, 1));
                    binding.btSpeed.setText(text);
                    // Any non-null error message is shown as a toast, whatever the state.
                    if (state.getErrorMessage() != null) {
                        ToastUtils.showToast(activity, String.valueOf(state.getErrorMessage()), Toast.LENGTH_SHORT);
                    }

                    // State numbers follow PlaybackStateCompat: 0 none, 1 stopped, 2 paused, 3
                    // playing, 6 buffering, 7 error, 8 connecting. Only playing sets chaptersState
                    // true, only buffering and connecting set errorState true, and unlisted states
                    // leave both flags unchanged.
                    switch (state.getState()) {
                        case 1: {
                            Logger2.tag("AP-Act").log("player state is stopped! 0");
                            activity.getViewModel().chaptersState.setValue(false);
                            activity.getViewModel().errorState.setValue(false);
                            break;
                        }
                        // Buffering falls through to the connecting branch.
                        case 6: {
                        }
                        case 8: {
                            Logger2.tag("AP-Act").log("player state is connecting");
                            activity.getViewModel().errorState.setValue(true);
                            activity.getViewModel().chaptersState.setValue(false);
                            break;
                        }
                        case 3: {
                            Logger2.tag("AP-Act").log("player state is playing");

                            activity.getViewModel().chaptersState.setValue(true);
                            activity.getViewModel().errorState.setValue(false);
                            break;
                        }
                        case 2: {
                            Logger2.tag("AP-Act").log("player state is paused");
                            activity.getViewModel().chaptersState.setValue(false);
                            activity.getViewModel().errorState.setValue(false);
                            break;
                        }
                        // State none falls through to the error branch, so it logs an error line
                        // with the code.
                        case 0: {

                        }
                        case 7: {
                            Logger2.tag("AP-Act").log("player state is error: code = %d", state.getErrorCode());
                            activity.getViewModel().chaptersState.setValue(false);
                            activity.getViewModel().errorState.setValue(false);
                            break;
                        }
                    }
                }

                unit = Unit.INSTANCE;
                break;
            }

            default: {
                // Any type other than 0 to 8 lands here, so the argument must be a SessionEvent or
                // null.
                final SessionEvent event = (SessionEvent) p1;
                Logger2.debug("session event is changed: %s", event);
                if (event != null) {
                    final String eventType = event.type;
                    // Event types are compared ignoring case. A cellular streaming event asks for
                    // confirmation, with CellularStreamingClickListener types 0 and 1 as the two
                    // dialog handlers; a completed playlist closes the screen. Other event types
                    // are ignored.
                    if ("confirm_cellular_streaming".equalsIgnoreCase(eventType)) {
                        String message = activity.getString(R.string.cellular_warning);
                        ToastUtils.showConfirmDialog(activity, message, true,
                                new CellularStreamingClickListener(activity, 0),
                                new CellularStreamingClickListener(activity, 1));
                    } else if ("playlist_completed".equalsIgnoreCase(eventType)) {
                        activity.finish();
                    }
                }

                unit = Unit.INSTANCE;
                break;
            }
        }

        return unit;

    }
}
