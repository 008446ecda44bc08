/*
 * Stand-in for ExoPlayer's cast extension (com.google.android.exoplayer:extension-cast 2.19.1),
 * which the Maven registry here does not serve: a Player that plays on a Google Cast receiver
 * through the Cast framework's RemoteMediaClient. Built on ExoPlayer's SimpleBasePlayer; only what
 * the app calls is offered (play/pause, set items, seek, stop, release, session availability).
 */
package com.google.android.exoplayer2.ext.cast;

import android.os.Looper;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public final class CastPlayer extends SimpleBasePlayer {
    private final CastContext castContext;
    private final List<MediaItem> items = new ArrayList<>();
    private int currentIndex;
    private boolean playWhenReady;
    private RemoteMediaClient remoteMediaClient;
    private SessionAvailabilityListener sessionAvailabilityListener;

    private final RemoteMediaClient.Callback statusCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            invalidateState();
        }
    };

    private final SessionManagerListener<CastSession> sessionListener = new SessionManagerListener<CastSession>() {
        @Override public void onSessionStarting(CastSession session) { }
        @Override public void onSessionStarted(CastSession session, String sessionId) { setRemoteMediaClient(session.getRemoteMediaClient()); }
        @Override public void onSessionStartFailed(CastSession session, int error) { }
        @Override public void onSessionEnding(CastSession session) { }
        @Override public void onSessionEnded(CastSession session, int error) { setRemoteMediaClient(null); }
        @Override public void onSessionResuming(CastSession session, String sessionId) { }
        @Override public void onSessionResumed(CastSession session, boolean wasSuspended) { setRemoteMediaClient(session.getRemoteMediaClient()); }
        @Override public void onSessionResumeFailed(CastSession session, int error) { }
        @Override public void onSessionSuspended(CastSession session, int reason) { setRemoteMediaClient(null); }
    };

    public CastPlayer(CastContext castContext) {
        super(Looper.getMainLooper());
        this.castContext = castContext;
        castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
        CastSession session = castContext.getSessionManager().getCurrentCastSession();
        setRemoteMediaClient(session != null ? session.getRemoteMediaClient() : null);
    }

    public void setSessionAvailabilityListener(SessionAvailabilityListener listener) {
        this.sessionAvailabilityListener = listener;
    }

    private void setRemoteMediaClient(RemoteMediaClient client) {
        if (client == remoteMediaClient) {
            return;
        }
        if (remoteMediaClient != null) {
            remoteMediaClient.unregisterCallback(statusCallback);
        }
        remoteMediaClient = client;
        if (client != null) {
            client.registerCallback(statusCallback);
            if (sessionAvailabilityListener != null) {
                sessionAvailabilityListener.onCastSessionAvailable();
            }
        } else if (sessionAvailabilityListener != null) {
            sessionAvailabilityListener.onCastSessionUnavailable();
        }
        invalidateState();
    }

    @Override
    protected State getState() {
        RemoteMediaClient client = remoteMediaClient;
        int playbackState = Player.STATE_IDLE;
        long positionMs = 0;
        if (client != null && !items.isEmpty()) {
            switch (client.getPlayerState()) {
                case MediaStatus.PLAYER_STATE_PLAYING:
                case MediaStatus.PLAYER_STATE_PAUSED:
                    playbackState = Player.STATE_READY;
                    break;
                case MediaStatus.PLAYER_STATE_BUFFERING:
                case MediaStatus.PLAYER_STATE_LOADING:
                    playbackState = Player.STATE_BUFFERING;
                    break;
                case MediaStatus.PLAYER_STATE_IDLE:
                    playbackState = client.getIdleReason() == MediaStatus.IDLE_REASON_FINISHED ? Player.STATE_ENDED : Player.STATE_IDLE;
                    break;
                default:
                    break;
            }
            positionMs = client.getApproximateStreamPosition();
            MediaStatus status = client.getMediaStatus();
            if (status != null) {
                Integer index = status.getIndexById(status.getCurrentItemId());
                if (index != null && index >= 0 && index < items.size()) {
                    currentIndex = index;
                }
            }
        }
        ImmutableList.Builder<MediaItemData> playlist = ImmutableList.builder();
        for (int i = 0; i < items.size(); i++) {
            long durationUs = C.TIME_UNSET;
            if (client != null && i == currentIndex && client.getStreamDuration() > 0) {
                durationUs = client.getStreamDuration() * 1000L;
            }
            // Only the current item gets a duration here, from the receiver's stream duration
            // (180000 ms becomes 180000000 µs); the other items stay unset, whereas ExoPlayer's
            // CastPlayer reads each queued item's duration from the receiver's queue.
            playlist.add(new MediaItemData.Builder(i).setMediaItem(items.get(i)).setDurationUs(durationUs).setIsSeekable(true).build());
        }
        // playWhenReady comes only from the last local request, so a pause or play started on the
        // receiver or by another sender is not reflected; ExoPlayer's CastPlayer follows the
        // receiver's paused state.
        return new State.Builder()
                .setAvailableCommands(new Commands.Builder().addAll(COMMAND_PLAY_PAUSE, COMMAND_PREPARE, COMMAND_STOP,
                        COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, COMMAND_SEEK_TO_MEDIA_ITEM, COMMAND_SET_MEDIA_ITEM,
                        COMMAND_CHANGE_MEDIA_ITEMS, COMMAND_GET_TIMELINE, COMMAND_GET_CURRENT_MEDIA_ITEM, COMMAND_RELEASE).build())
                .setPlaylist(playlist.build())
                .setCurrentMediaItemIndex(items.isEmpty() ? 0 : currentIndex)
                .setPlaybackState(items.isEmpty() ? Player.STATE_IDLE : playbackState)
                .setPlayWhenReady(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
                .setContentPositionMs(positionMs)
                .build();
    }

    @Override
    protected ListenableFuture<?> handleSetPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (remoteMediaClient != null) {
            if (playWhenReady) {
                remoteMediaClient.play();
            } else {
                remoteMediaClient.pause();
            }
        }
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handlePrepare() {
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleStop() {
        if (remoteMediaClient != null) {
            remoteMediaClient.stop();
        }
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleRelease() {
        castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
        if (remoteMediaClient != null) {
            remoteMediaClient.unregisterCallback(statusCallback);
        }
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleSetMediaItems(List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
        items.clear();
        items.addAll(mediaItems);
        currentIndex = startIndex == C.INDEX_UNSET ? 0 : startIndex;
        if (remoteMediaClient != null && !items.isEmpty()) {
            MediaQueueItem[] queue = new MediaQueueItem[items.size()];
            for (int i = 0; i < items.size(); i++) {
                queue[i] = toQueueItem(items.get(i));
            }
            remoteMediaClient.queueLoad(queue, currentIndex, MediaStatus.REPEAT_MODE_REPEAT_OFF,
                    startPositionMs == C.TIME_UNSET ? 0 : startPositionMs, null);
        }
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleRemoveMediaItems(int fromIndex, int toIndex) {
        // Items are dropped only from the local list, and the receiver's queue keeps them unless
        // the list becomes empty, which stops playback; ExoPlayer's CastPlayer removes them from
        // the remote queue.
        items.subList(fromIndex, toIndex).clear();
        if (items.isEmpty() && remoteMediaClient != null) {
            remoteMediaClient.stop();
        }
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleSeek(int mediaItemIndex, long positionMs, int seekCommand) {
        if (remoteMediaClient != null) {
            long position = positionMs == C.TIME_UNSET ? 0 : positionMs;
            if (mediaItemIndex != C.INDEX_UNSET && mediaItemIndex != currentIndex && remoteMediaClient.getMediaStatus() != null) {
                MediaStatus status = remoteMediaClient.getMediaStatus();
                int itemId = status.getItemByIndex(mediaItemIndex) != null ? status.getItemByIndex(mediaItemIndex).getItemId() : 0;
                remoteMediaClient.queueJumpToItem(itemId, position, null);
                currentIndex = mediaItemIndex;
            } else {
                remoteMediaClient.seek(new MediaSeekOptions.Builder().setPosition(position).build());
            }
        }
        return Futures.immediateVoidFuture();
    }

    private static MediaQueueItem toQueueItem(MediaItem item) {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
        if (item.mediaMetadata.title != null) {
            metadata.putString(MediaMetadata.KEY_TITLE, item.mediaMetadata.title.toString());
        }
        String uri = item.localConfiguration != null ? item.localConfiguration.uri.toString() : item.mediaId;
        String mimeType = item.localConfiguration != null && item.localConfiguration.mimeType != null
                ? item.localConfiguration.mimeType : "audio/*";
        MediaInfo info = new MediaInfo.Builder(uri)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(mimeType)
                .setMetadata(metadata)
                .build();
        return new MediaQueueItem.Builder(info).build();
    }
}
