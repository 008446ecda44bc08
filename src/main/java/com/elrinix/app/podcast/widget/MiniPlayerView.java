/*
 * A compact player bar that mirrors shared playback state from PodcastPlaybackHelper and sends
 * user taps back to the media controller. While attached to a window it listens to EventBus and to
 * three LiveData sources: episode metadata, playback state and progress. Detaching removes all of
 * them and disposes any pending database lookup. Metadata sets the title, the album art and the
 * current episode id, which the click handlers and the database lookup then use. State updates
 * switch visibility, the loading spinner and the play/pause icon, and progress updates move the
 * progress bar. The forceHide flag overrides both refresh paths.
 */
package com.elrinix.app.podcast.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.events.PlayerProgressEvent;
import com.elrinix.app.podcast.model.Episode;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;
import unnamed.Logger2;
import unnamed.MiniPlayerLayoutBinding;
import unnamed.PodcastDatabase;
import unnamed.PodcastPlaybackHelper;
import unnamed.Preferences;
import unnamed.RxDisposableUtils;
import rx.schedulers.Schedulers;
import rx.Observable;
import unnamed.SeekbarStepEvent;
import rx.Subscription;
import unnamed.TaskUtils;

public class MiniPlayerView extends LinearLayout implements View.OnClickListener {

    /**
     * When true, refreshUI and refreshPlaybackState return at once, so incoming updates cannot
     * make the bar visible again.
     */
    private boolean forceHide = false;
    private int playerState = 0;
    /**
     * Media id of the last metadata accepted by refreshUI, starting as "". It is the target of
     * playFromMediaId, of the tap that opens the episode, and of the database lookup.
     */
    private String playingEpisodeId;
    /**
     * Read from the metadata's composer key and passed to loadEpisode along with the episode id.
     */
    private String playingEpisodeIdTag;

    private MiniPlayerLayoutBinding binding;

    public MiniPlayerView(Context context) {
        super(context);
        init(context);
    }

    public MiniPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MiniPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors. The binding is inflated straight into this layout, and the
     * root and both buttons report to onClick. The rewind label shows the seek step in whole
     * seconds by integer division, e.g. 15000 ms gives "15" and 2500 ms gives "2".
     */
    private void init(Context context) {
        playingEpisodeId = "";
        playingEpisodeIdTag = "";

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = MiniPlayerLayoutBinding.inflate(inflater, this, true);
        setOnClickListener(this);

        binding.playPauseBtn.setOnClickListener(this);
        binding.rewindBtn.setOnClickListener(this);

        int seek_step_ms = Preferences.getSeekStepMs();
        Logger2.debug("mini player view step = %d", seek_step_ms);
        binding.rewindBtn.setText(String.valueOf(seek_step_ms / 1000));
    }

    /**
     * Kept in fields so that onDetachedFromWindow can pass the exact same instances to
     * removeObserver. A fresh observer object would not be found and so would not be removed.
     */
    private Observer<MediaMetadataCompat> metadataObserver = new Observer<MediaMetadataCompat>() {
        @Override
        public void onChanged(MediaMetadataCompat mediaMetadataCompat) {
            onMetadataChanged(mediaMetadataCompat);
        }
    };

    private Observer<PlaybackStateCompat> stateObserver = new Observer<PlaybackStateCompat>() {
        @Override
        public void onChanged(PlaybackStateCompat stateCompat) {
            onPlaybackStateChanged(stateCompat);
        }
    };

    private Observer<PlayerProgressEvent> progressObserver = new Observer<PlayerProgressEvent>() {
        @Override
        public void onChanged(PlayerProgressEvent event) {
            onProgressEvent(event);
        }
    };

    private void onMetadataChanged(MediaMetadataCompat mediaMetadataCompat) {
        refreshUI(mediaMetadataCompat);
    }

    private void onPlaybackStateChanged(PlaybackStateCompat stateCompat) {
        refreshPlaybackState(stateCompat);
    }

    /**
     * Null events are dropped, so refreshProgress never reads fields from a null event.
     */
    private void onProgressEvent(PlayerProgressEvent event) {
        if (event != null) {
            refreshProgress(event);
        }
    }

    /**
     * observeForever is not tied to any lifecycle. Only the matching removeObserver calls in
     * onDetachedFromWindow stop updates from reaching this view.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerAplayerEvent();

        MediaBrowserCompat browser = PodcastPlaybackHelper.mediaBrowser;

        PodcastPlaybackHelper.episodeLiveData.observeForever(metadataObserver);
        PodcastPlaybackHelper.loadingLiveData.observeForever(stateObserver);
        PodcastPlaybackHelper.progressLiveData.observeForever(progressObserver);
    }

    /**
     * Mirrors onAttachedToWindow. It also disposes the first-launch lookup so that onEpisodeLoaded
     * cannot touch a detached view.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterAplayerEvent();

        MediaBrowserCompat browser = PodcastPlaybackHelper.mediaBrowser;

        PodcastPlaybackHelper.episodeLiveData.removeObserver(metadataObserver);
        PodcastPlaybackHelper.loadingLiveData.removeObserver(stateObserver);
        PodcastPlaybackHelper.progressLiveData.removeObserver(progressObserver);

        RxDisposableUtils.dispose(seekBarDisposable);
    }

    /**
     * Runs on the io scheduler and ignores its argument, which only carries the trigger value. It
     * returns null when no episode id is set yet or the database has no matching episode.
     * Otherwise it replaces the episode's play position with the stored one.
     */
    private Episode lookupPlayingEpisode(Integer value) {
        Episode episode;
        if (!TextUtils.isEmpty(this.playingEpisodeId)) {
            episode = PodcastDatabase.getInstance().findEpisodeById(this.playingEpisodeId);
        } else {
            episode = null;
        }

        if (episode != null) {
            episode.setPlay_position(PodcastDatabase.getInstance().getPlayPosition(this.playingEpisodeId));
        }
        return episode;
    }

    /**
     * Runs on the main thread. It builds a progress event from the stored duration and position so
     * the bar shows saved progress before any live progress arrives. A null episode leaves the bar
     * as it is.
     */
    private void onEpisodeLoaded(Episode episode) {
        if (episode != null) {
            long duration = episode.getLongDuration();
            long position = episode.getPlay_position();
            Logger2.debug("mini player view get episode duration = %d, position = %d", duration, position);
            refreshProgress(new PlayerProgressEvent(this.playingEpisodeId, 0, duration, 0, position));
        }
    }

    /**
     * Static, so it can be used as a method reference for the subscription's error callback. It
     * only logs the error.
     */
    private static void logLoadError(Throwable e) {
        Logger2.warn("mini player view get episode error = %s", e);
    }

    /**
     * The controller is read fresh from LiveData on every tap. The play/pause and rewind buttons
     * are matched by view id, and the bar itself is matched by identity.
     */
    @Override
    public void onClick(View v) {
        MediaControllerCompat controller = (MediaControllerCompat) PodcastPlaybackHelper.controllerLiveData.getValue();

        if (v.getId() == R.id.ib_play_pause) {
            // Until a controller has been published, the play/pause button does nothing.
            if (controller == null) {
                return;
            }
            PlaybackStateCompat playbackStateCompat = controller.getPlaybackState();
            Logger2.info("playerState == %s", playbackStateCompat);
            // Only STATE_PLAYING and STATE_PAUSED are toggled through the custom action. Any other
            // state, including a null state such as after STATE_STOPPED, starts playback of
            // playingEpisodeId instead.
            if (playbackStateCompat != null && (playbackStateCompat.getState() == PlaybackStateCompat.STATE_PLAYING || playbackStateCompat.getState() == PlaybackStateCompat.STATE_PAUSED)) {
                if (controller.getTransportControls() != null) {
                    // Toggle between playing and paused.
                    controller.getTransportControls().sendCustomAction("com.elrinix.app.generic.audioplayer.playpause", null);
                }
            } else if (controller.getTransportControls() != null) {
                // Set the player into a playing state.
                controller.getTransportControls().playFromMediaId(playingEpisodeId, null);
            }
            return;
        }

        if (v == this) {
            if (!TextUtils.isEmpty(playingEpisodeId)) {
                // Casts the view's context to Activity, so the bar must be created with an
                // Activity context or this tap throws ClassCastException.
                PodcastPlaybackHelper.loadEpisode((Activity) getContext(), playingEpisodeId, playingEpisodeIdTag);
            }
            return;
        }

        if (v.getId() == R.id.btn_rewind) {
            // Without a controller or its transport controls, the tap is ignored.
            if (controller != null && controller.getTransportControls() != null) {
                controller.getTransportControls().sendCustomAction("com.elrinix.app.generic.audioplayer.seekback", null);
            }
            return;
        }
    }

    /**
     * Delivered on the main thread because it changes a view. Events arrive only between
     * onAttachedToWindow and onDetachedFromWindow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SeekbarStepEvent event) {
        Logger2.debug("mini player view event = %s, btn = %s", event, binding.rewindBtn);
        if (event != null) {
            binding.rewindBtn.setText(String.valueOf(event.step));
        }
    }

    public int getState() {
        return playerState;
    }

    /**
     * forceHide takes priority over everything else. A null state or STATE_NONE hides the whole
     * bar. Buffering or connecting shows the spinner and makes the button INVISIBLE, which keeps
     * its layout space. Only STATE_PLAYING shows the pause icon, so STATE_PAUSED, for example,
     * shows the play icon.
     */
    private void refreshPlaybackState(PlaybackStateCompat stateCompat) {
        if (forceHide) {
            return;
        }

        if (stateCompat != null && stateCompat.getState() != PlaybackStateCompat.STATE_NONE) {
            setVisibility(VISIBLE);

            if (stateCompat.getState() == PlaybackStateCompat.STATE_BUFFERING ||
                    stateCompat.getState() == PlaybackStateCompat.STATE_CONNECTING) {
                binding.loadingView.setVisibility(VISIBLE);
                binding.playPauseBtn.setVisibility(INVISIBLE);
            } else {
                binding.loadingView.setVisibility(INVISIBLE);
                binding.playPauseBtn.setVisibility(VISIBLE);
            }

            if (stateCompat.getState() == PlaybackStateCompat.STATE_PLAYING) {
                binding.playPauseBtn.setImageResource(R.mipmap.mini_player_pause);
            } else {
                binding.playPauseBtn.setImageResource(R.mipmap.mini_player_play);
            }
        } else {
            setVisibility(GONE);
        }
    }

    private void refreshProgress(PlayerProgressEvent event) {
        // Max is set before progress because ProgressBar clamps progress to the current max. Both
        // long values are cast to int, so values beyond Integer.MAX_VALUE wrap around.
        binding.progressBar.setMax((int) event.duration);
        binding.progressBar.setProgress((int) event.position);
    }

    public void registerAplayerEvent() {
        EventBus.getDefault().register(this);
    }

    /**
     * Hiding sets GONE at once. Passing false does not make the bar visible; the next metadata or
     * state update does that.
     */
    public void setForceHide(boolean hide) {
        forceHide = hide;
        if (hide) {
            setVisibility(GONE);
        }
    }

    public void unregisterAplayerEvent() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holds the first-launch lookup so onDetachedFromWindow can dispose it. Each call to
     * refreshSeekBarFirstLaunch overwrites it.
     */
    private Subscription seekBarDisposable;
    private void refreshSeekBarFirstLaunch() {
        // just(1) only triggers the pipeline. The database read runs on io, and the result is
        // handled on the main thread.
        seekBarDisposable = Observable.just(1)
                .map(this::lookupPlayingEpisode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onEpisodeLoaded, MiniPlayerView::logLoadError);
    }

    /**
     * A null id, the "null_episode_id" placeholder or null metadata hides the bar. Album art and
     * the progress max are reset only when the id differs from the previous one. For example, the
     * first metadata with id "a" differs from the initial "", so the art loads. Repeated metadata
     * for the same id only refreshes the title and tag.
     */
    private void refreshUI(MediaMetadataCompat mediaMetadataCompat) {
        if (forceHide) {
            return;
        }

        if (mediaMetadataCompat == null) {
            setVisibility(GONE);
            return;
        }

        Logger2.debug("refresh UI: media id = %s", mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID));

        String metaMediaId = mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
        if (metaMediaId == null || "null_episode_id".equals(metaMediaId)) {
            Logger2.warn("refresh UI: media id is empty");
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        if (playingEpisodeId != null && !playingEpisodeId.equals(metaMediaId)) {
            String imgUrl = mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI);
            TaskUtils.loadImage(getContext(), imgUrl, binding.albumArt, 0, 0);
            binding.progressBar.setMax((int) mediaMetadataCompat.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
        }

        playingEpisodeId = metaMediaId;
        playingEpisodeIdTag = mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_COMPOSER);

        binding.titleText.setText(mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_TITLE));

        //refresh seekbar from db first launch
        if (PodcastPlaybackHelper.progressLiveData.getValue() == null &&
                binding.progressBar.getProgress() == 0) {
            // Runs only while no live progress has been published and the bar still reads 0. A
            // stored position therefore never overwrites progress coming from live playback.
            refreshSeekBarFirstLaunch();
        }
    }
}
