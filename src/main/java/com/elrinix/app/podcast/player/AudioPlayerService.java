/*
 * Runs the app's media browser service: it hosts the media session, owns a PlaybackManager that
 * wraps a local ExoPlayer and an optional CastPlayer, and answers browse requests from other apps.
 * onCreate builds the session, reads playback settings from preferences, registers a preference
 * listener and a control broadcast receiver, and then creates the player and its progress task;
 * onDestroy releases all of them. onGetRoot vets outside callers by UID, signature and granted
 * permissions, and caches the result per package. Each playback state change goes to the session,
 * the home screen widget and the EventBus, and per-episode listening stats are started in
 * resetPlayingStats and uploaded in savePlayingStats. Background work runs through RxJava on the
 * io scheduler and is delivered on the main thread.
 */
package com.elrinix.app.podcast.player;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.microsoft.intune.mam.client.media.MAMMediaBrowserServiceCompat;
import androidx.media.session.MediaButtonReceiver;

import com.bumptech.glide.Glide;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.auto.AutoPlayerActivity;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeChapter;
import com.elrinix.app.podcast.model.PlayingStats;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.AudioPlayerSessionCallback;
import unnamed.PlayerProgressTask;
import com.google.android.exoplayer2.MediaItem;
import unnamed.AlbumArtTarget;
import unnamed.Logger2;
import unnamed.CallerInfo;
import com.google.gson.Gson;
import unnamed.SourceWrapper2;
import unnamed.RxDisposableUtils;
import unnamed.KnownCallerInfo;
import unnamed.PlayerStateEvent;
import unnamed.KnownSignature;
import unnamed.EpisodePlayHelper;
import unnamed.SharedHelper;
import unnamed.RestoreHistoryCallback;
import unnamed.EpisodeCache;
import unnamed.PlaybackOptions;
import unnamed.PlaybackItem;
import unnamed.JsonUtils;
import unnamed.ToastUtils;
import rx.Observable;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.Player;
import unnamed.MultiTaskHandler;
import unnamed.CallerState;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import unnamed.PackageValidator;
import unnamed.PlayerListener;
import unnamed.PlaybackManager;
import unnamed.CompositeSubscription;
import unnamed.MediaItemFactory;
import unnamed.BroadcastDispatchReceiver;
import unnamed.MediaNotificationManager;
import unnamed.PlayStatsUploader;
import unnamed.BackgroundTask;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import unnamed.Preferences;
import unnamed.ResultHandler;
import rx.schedulers.Schedulers;
import unnamed.PreferenceChangeListener;

public class AudioPlayerService extends MAMMediaBrowserServiceCompat {
    /**
     * Created in onCreate and set back to null in onDestroy; updateMetadata, updatePlaybackState
     * and updatePlayingChapters use it without a null check, so they may only run while the
     * service is alive.
     */
    public MediaSessionCompat mediaSession = null;
    /**
     * Null before onCreate and after onDestroy. Most callers check for null, but
     * updatePlaybackState and resetPlayingStats use it directly, so they rely on the service
     * having been created.
     */
    public PlaybackManager player;
    /**
     * Volatile, so a write from one thread is seen by reads on other threads; onDestroy sets it to
     * false.
     */
    public volatile boolean isServiceActive;
    /**
     * Holds the last non-null metadata passed to updateMetadata; until it is set,
     * updatePlaybackState does nothing. Its track number also supplies the active queue item id.
     */
    public MediaMetadataCompat currentMetadata;
    /**
     * Built from the player in onCreate; onDestroy disposes its progressSubscription and sets it
     * to null.
     */
    public PlayerProgressTask autoPlayController;

    /**
     * Static, so the values outlive a single service instance; onCreate and onDestroy both reset
     * them to 0 so a new instance does not inherit an old timer.
     */
    public static long sleepTimerStart = 0;
    public static long sleepTimerElapsed = 0;

    public MediaItemFactory queueState = null;
    /**
     * Read from "skb_value" in onCreate, with a default of 30000 ms, which is 30 seconds.
     */
    public int seekBackMs = 0;

    /**
     * This and the next four fields get their starting values from preferences in onCreate.
     */
    public float playingSpeed;
    public int autoPlayNextMode;
    public boolean smartSpeedEnabled;
    public boolean voiceBoostEnabled;
    public boolean playingSpeedApplyAll;
    /**
     * Starts at speed 1 with smart speed, voice boost, apply-to-all and auto-play mode 0 all off
     * or zero; it is separate from the preference-backed fields above.
     */
    public PlaybackOptions playbackOptions;
    /**
     * Handles the media session's transport callbacks; onCreate attaches it to the session and
     * onDestroy detaches it before releasing the session.
     */
    public final AudioPlayerSessionCallback listener = new AudioPlayerSessionCallback(this);

    public EpisodeCache episodeCache;
    /**
     * The Glide target for the artwork currently loading. Whenever it is replaced, and in
     * onDestroy, Glide's memory cache is cleared and the field is reset.
     */
    public AlbumArtTarget artworkTask;
    /**
     * Pixel size of the widget logo dimension, used as both the width and the height of every
     * artwork request.
     */
    public int logoSize;

    public boolean isForeground;
    public EpisodeChapter playingChapters = null;
    public Subscription pendingLoad = null;

    public Subscription sleepTimerDisposable;
    /**
     * Holds the subscriptions from onLoadChildren and savePlayingStats so that onDestroy can clear
     * them all at once.
     */
    public final CompositeSubscription compositeDisposable = new CompositeSubscription();

    public MediaNotificationManager notificationManager;
    /**
     * A single mutable record reused for every episode. resetPlayingStats reinitialises it, and
     * savePlayingStats uploads a new PlayingStats built from it.
     */
    public final PlayingStats playingStats = new PlayingStats();
    public PackageValidator callerValidator;

    /**
     * Registered in onCreate for the seek, play/pause, close and screen-off actions, and
     * unregistered in onDestroy.
     */
    public final BroadcastDispatchReceiver controlReceiver = new BroadcastDispatchReceiver(this, 2);

    public final PreferenceChangeListener preferenceListener = new PreferenceChangeListener(this);

    /**
     * Sixteen speed steps from 0.5x to 2.0x in increments of 0.1x.
     */
    public static final float[] playbackSpeeds =
            {0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f, 1.1f, 1.2f, 1.3f, 1.4f, 1.5f, 1.6f, 1.7f, 1.8f, 1.9f, 2.0f};

    public AudioPlayerService() {
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Logger2.d("audio player service on create");
        sleepTimerStart = 0;
        sleepTimerElapsed = 0;

        // Each service instance gets a fresh episode cache.
        episodeCache = new EpisodeCache();

        mediaSession = new MediaSessionCompat(this, "elrinix_auto");
        // The browser service hands this token to clients it accepts in onGetRoot, so they connect
        // to this session.
        setSessionToken(mediaSession.getSessionToken());
        mediaSession.setCallback(listener);

        Context context = getApplicationContext();
        // Tapping the session, for example from a car display, opens AutoPlayerActivity in a fresh
        // task. FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0, and
        // FLAG_IMMUTABLE keeps receivers from altering it.
        Intent intent = new Intent(context, AutoPlayerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pi = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mediaSession.setSessionActivity(pi);

        // Publishes STATE_NONE at position 0 and speed 1, so controllers see a defined state
        // before anything is loaded.
        PlaybackStateCompat playbackstate = (new PlaybackStateCompat.Builder())
                .setState(PlaybackStateCompat.STATE_NONE, 0, 1f, SystemClock.elapsedRealtime())
                .build();
        mediaSession.setPlaybackState(playbackstate);

        PlaybackOptions options = new PlaybackOptions();
        options.speed = 1f;
        options.smartSpeedEnabled = false;
        options.voiceBoostEnabled = false;
        options.autoPlayNextMode = 0;
        options.applyAllEpisodes = false;
        playbackOptions = options;

        seekBackMs = Preferences.prefs.getInt("skb_value", 30000);

        // Migrates the old boolean setting to the integer v2 key. When v2 is absent, true maps to
        // mode 0 and false to mode 1; with the old key false and no v2 value, the mode is 1.
        boolean oldAutoPlay = Preferences.prefs.getBoolean("autoplay_next_settings_key", true);
        autoPlayNextMode = Preferences.prefs.getInt("autoplay_next_settings_key_v2", oldAutoPlay ? 0 : 1);
        Logger2.d("audio player service old auto = %b, new auto = %d", oldAutoPlay, autoPlayNextMode);

        smartSpeedEnabled = Preferences.prefs.getBoolean("smart_speed_enable", false);
        voiceBoostEnabled = Preferences.prefs.getBoolean("voice_boost_enable", false);

        playingSpeed = Preferences.prefs.getFloat("playing_speed_value", 1f);
        playingSpeedApplyAll = Preferences.prefs.getBoolean("playing_speed_value_apply_all_episodes", false);

        // The listener is registered on this named file, and onDestroy unregisters it from the
        // same file name.
        SharedPreferences sp = getSharedPreferences("com_elrinix_app_singlepodcast", Context.MODE_PRIVATE);
        sp.registerOnSharedPreferenceChangeListener(preferenceListener);

        // The player must exist before setAutoplay, which does nothing while player is null, and
        // before PlayerProgressTask, which is handed the player.
        player = new PlaybackManager(this);
        setAutoplay(autoPlayNextMode);
        autoPlayController = new PlayerProgressTask(this, player);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elrinix.app.generic.audioplayer.seekback");
        filter.addAction("com.elrinix.app.generic.audioplayer.seekforward");
        filter.addAction("com.elrinix.app.generic.audioplayer.widget.play_pause");
        filter.addAction("com.elrinix.app.generic.audioplayer.close");
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // On API 34 and later a runtime receiver must declare whether it is exported; NOT_EXPORTED
        // means only this app can send it the custom control actions.
        if (Build.VERSION.SDK_INT > 33) {
            registerReceiver(controlReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(controlReceiver, filter);
        }

        logoSize = getResources().getDimensionPixelSize(R.dimen.widget_player_logo_w);

        callerValidator = new PackageValidator(this);
        notificationManager = new MediaNotificationManager(this);
    }


    @Override
    public final void onDestroy() {
        Logger2.d("audio player service on destroy");

        // Must name the same preference file that onCreate registered the listener on.
        SharedPreferences sp = getSharedPreferences("com_elrinix_app_singlepodcast", Context.MODE_PRIVATE);
        sp.unregisterOnSharedPreferenceChangeListener(preferenceListener);

        // Dropping the artwork target and clearing Glide's memory cache frees the decoded bitmaps.
        if (artworkTask != null) {
            // release cached images
            Glide.get(this).clearMemory();
            artworkTask = null;
        }

        CompositeSubscription disposable = compositeDisposable;
        if (disposable != null) {
            disposable.clear();
        }

        // Balances the registerReceiver call in onCreate; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(controlReceiver);

        PlaybackManager player = this.player;
        if (player != null) {
            PlayerListener playerListener = player.playerListener;
            Logger2.d("audio player released");
            // The cast player may be absent, so every step on it is guarded separately.
            CastPlayer remotePlayer = player.castPlayer;
            if (remotePlayer != null) {
                remotePlayer.stop();
            }
            if (remotePlayer != null) {
                remotePlayer.clearMediaItems();
            }
            if (remotePlayer != null) {
                remotePlayer.removeListener(playerListener);
            }
            if (remotePlayer != null) {
                remotePlayer.release();
            }

            // Playback is stopped, the items are cleared and the listener is removed before
            // release, so no player callbacks reach the service during teardown.
            player.getExoPlayer().stop();

            player.getExoPlayer().clearMediaItems();

            player.getExoPlayer().removeListener(playerListener);

            player.getExoPlayer().release();

            // Releasing the SimpleCache frees its cache folder, which ExoPlayer allows only one
            // open instance to hold at a time.
            SimpleCache playerHandle = player.stateListener;
            if (playerHandle != null) {
                playerHandle.release();
            }
            this.player = null;
        }

        MediaSessionCompat mediaSession = this.mediaSession;
        if (mediaSession != null) {
            // The callback is cleared before release so that no transport command reaches the
            // listener after this point.
            mediaSession.setCallback(null);

            mediaSession.release();
            this.mediaSession = null;
        }

        isServiceActive = false;

        sleepTimerStart = 0;
        sleepTimerElapsed = 0;

        // Removes the notification posted under id 10081.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(10081);

        // cancel the sleep clock
        Logger2.d("==cancelSleepClock==enter=");
        sleepTimerStart = 0;
        Logger2.d("==cancelSleepClock==1111=");
        cancelSleepTimer();
        // Disposes the progress task's subscription and sets it to null, so no further progress
        // ticks run after destruction.
        PlayerProgressTask progressTask = autoPlayController;
        if (progressTask != null) {
            RxDisposableUtils.dispose(progressTask.progressSubscription);
            progressTask.progressSubscription = null;
        }

        cancelSleepTimer();

        super.onDestroy();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        Logger2.d("on low memory in audio player service");
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Logger2.d("on trim memory in audio player service: level = %d", level);
    }

    @Override
    public final int onMAMStartCommand(@Nullable Intent intent, int flags, int startId) {
        // Only media button intents are acted on. MediaButtonReceiver turns the key event into
        // calls on the session's callback, and every other action is only logged.
        if (intent != null) {
            String action = intent.getAction();
            Logger2.d("action = %s", action);
            if (action != null) {
                switch (action) {
                    case Intent.ACTION_MEDIA_BUTTON:
                        Logger2.error("===audioplayerservice=ACTION_MEDIA_BUTTON=%s", Intent.ACTION_MEDIA_BUTTON);
                        MediaButtonReceiver.handleIntent(mediaSession, intent);
                        break;
                    default:
                        break;
                }
            }
        }

        // START_NOT_STICKY: if the system kills the service, it does not restart it on its own.
        return Service.START_NOT_STICKY;
    }

    @Nullable
    @Override
    public final BrowserRoot onGetRoot(@NonNull String s, int i, @Nullable Bundle bundle) {
        Logger2.tag("AudioPlayerService").log("on get root: %s", s);
        // The app's own package gets the internal root without any caller check.
        if ("com.elrinix.app.generic".equals(s)) {
            // internal call
            return new BrowserRoot("PLAYER_ROOT", null);
        }

        PackageValidator validator = callerValidator;
        PackageManager packageManager = (PackageManager) validator.packageManager;
        LinkedHashMap callerChecked = (LinkedHashMap) validator.callerChecked;
        // callerChecked maps a package to the last uid checked and its verdict. An unseen package
        // starts as uid 0 and not allowed, which forces a full check unless the caller's uid is 0.
        CallerState cached = (CallerState) callerChecked.get(s);
        if (cached == null) {
            cached = new CallerState(0, Boolean.FALSE);
        }
        int cachedUid = ((Number) cached.uid).intValue();
        boolean isAllowed = (Boolean) cached.allowed;
        // The full check runs only when the caller's uid differs from the cached one. For example,
        // the first call from uid 10123 does not match the cached 0, so it is checked and cached;
        // later calls from 10123 reuse that verdict.
        if (cachedUid != i) {
            // signatures and permissions
            PackageInfo info = PackageValidator.getPackageInfo(packageManager, s, 4160);
            CallerInfo callerInfo;
            if (info == null) {
                callerInfo = null;
            } else {
                PackageItemInfo itemInfo = info.applicationInfo;
                String appName = String.valueOf(itemInfo != null ? itemInfo.loadLabel(packageManager) : null);
                ApplicationInfo applicationInfo = info.applicationInfo;
                // With no applicationInfo the uid defaults to 0, which then fails the uid match
                // below for any nonzero caller.
                int uid = applicationInfo != null ? applicationInfo.uid : 0;
                String signature = PackageValidator.getSignature(info);
                String[] requestedPermissions = info.requestedPermissions;
                int[] requestedPermissionsFlags = info.requestedPermissionsFlags;
                Collection<String> grantedPermissions = new LinkedHashSet<>();
                if (requestedPermissions != null) {
                    int index = 0;
                    // index walks requestedPermissionsFlags in step with requestedPermissions; a
                    // null flags array counts every permission as not granted.
                    for (String permission : requestedPermissions) {
                        int next = index + 1;
                        // keep only the permissions that were granted
                        if (((requestedPermissionsFlags != null ? requestedPermissionsFlags[index] : 0) & 2) != 0) {
                            grantedPermissions.add(permission);
                        }
                        index = next;
                    }
                }
                callerInfo = new CallerInfo(appName, s, uid, signature, new LinkedHashSet<>(grantedPermissions));
            }
            if (callerInfo == null) {
                Logger2.warn("Caller wasn't found in the system?");
                return null;
            }
            Set permissions = callerInfo.permissions;
            // The installed package's uid must equal the binder caller's uid i; otherwise the
            // caller is claiming a package that is not its own.
            if (callerInfo.uid != i) {
                Logger2.warn("Caller's package UID doesn't match caller's actual UID?");
                return null;
            }
            String callerSignature = callerInfo.signature;
            // If the package is in knownCallers but none of its listed signatures matches, the
            // method returns null at once, without caching a verdict and without the toast. A
            // package not in the list falls through with no known signature.
            KnownCallerInfo knownCaller = (KnownCallerInfo) ((LinkedHashMap) validator.knownCallers).get(s);
            KnownSignature knownSignature;
            if (knownCaller != null) {
                Iterator iterator = knownCaller.signatures.iterator();
                do {
                    if (!iterator.hasNext()) {
                        return null;
                    }
                    knownSignature = (KnownSignature) iterator.next();
                } while (!knownSignature.signature.equals(callerSignature));
            } else {
                knownSignature = null;
            }
            boolean isKnownCaller = knownSignature != null;
            // own app, known callers, the system, platform-signed apps and media controllers are allowed
            if (i == android.os.Process.myUid() || isKnownCaller || i == 1000
                    || Intrinsics.areEqual(callerSignature, (String) validator.platformSignature)
                    || permissions.contains("android.permission.MEDIA_CONTENT_CONTROL")
                    || permissions.contains("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
                isAllowed = true;
            } else {
                isAllowed = false;
            }
            // Stores the verdict together with the current uid, so repeat calls from the same uid
            // skip the package lookup.
            callerChecked.put(s, new CallerState(i, isAllowed));
        }
        // A refused caller gets a toast with its package name and a null root, which rejects the
        // connection. A cached refusal shows the toast again on every call.
        if (isAllowed) {
            return new BrowserRoot("pb_auto_root", null);
        } else {
            String err = getString(R.string.invalid_component, s);
            ToastUtils.showToast(this, err, Toast.LENGTH_SHORT);
        }

        return null;
    }

    @Override
    public final void onLoadChildren(@NonNull String s, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        Logger2.d("on load children: %s", s);
        // BackgroundTask builds the children for id s on the io thread, and the list is sent on
        // the main thread. Any error sends null instead of leaving the request unanswered.
        Subscription disposable = Observable.just(Integer.valueOf(0))
                .map(new BackgroundTask(0, this, s))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> result.sendResult((List<MediaBrowserCompat.MediaItem>) items), error -> result.sendResult(null));

        // Kept here so that onDestroy can clear a load that is still pending.
        compositeDisposable.add(disposable);

        // detach() tells the framework the answer comes later, and it must be called before this
        // method returns because sendResult happens asynchronously.
        result.detach();
    }

    @Override
    public final void onSearch(@NonNull String query, Bundle extras, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        Logger2.d("audio player service: onSearch: query = %s, extras = %s", query, extras);
        super.onSearch(query, extras, result);
    }

    @Override
    @Nullable
    public final IBinder onMAMBind(Intent intent) {
        Logger2.d("audio player service on bind");
        String action = intent.getStringExtra("bind_player_service_from");

        // Only the app's own audio and video screens ask for this extra and get a SourceWrapper2
        // around the player; other binds, such as media browser clients, get the browser binder
        // from super.
        if ("audio_bind".equals(action) || "video_bind".equals(action)) {
            Logger2.d("audio player service on bind override");
            return new SourceWrapper2(player);
        } else {
            Logger2.d("audio player service on bind super");
            return super.onMAMBind(intent);
        }
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        Logger2.d("audio player service on unbind");
        return super.onUnbind(intent);
    }

    public final boolean allowCellularStreaming(MediaItem request) {
        // A MediaItem with no localConfiguration has a null scheme and is treated as local.
        String scheme = request.localConfiguration != null ? request.localConfiguration.uri.getScheme() : null;
        boolean allowed;
        // The scheme check ignores case, so "HTTPS" still counts as a network stream. A "file" or
        // "content" uri is allowed without consulting the cellular setting.
        if (!"https".equalsIgnoreCase(scheme) && !"http".equalsIgnoreCase(scheme)) {
            // not a network stream
            allowed = true;
        } else {
            allowed = ToastUtils.isCellularStreamingAllowed(this);
        }
        Logger2.d("allow cellular streaming: %b", allowed);
        return allowed;
    }

    public final void playMediaIds(String currentMediaId, String[] playlistIds) {
        PlaybackManager player = this.player;
        if (player != null) {
            // The SharedHelper callback receives the prepared data, while the BackgroundTask chain
            // below runs separately on the io thread.
            player.prepareDataForPlaying(currentMediaId, playlistIds, new SharedHelper(player));

            // The result and the error are handed to MultiTaskHandler instances on the main
            // thread.
            Observable.just(Integer.valueOf(0))
                    .map(new BackgroundTask(this, currentMediaId, playlistIds))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MultiTaskHandler(14)::accept, new MultiTaskHandler(15)::accept);
        } else {
            Logger2.error("audio player is null!");
        }


    }

    public final void updatePlaylistAsync(@Nullable PlaybackItem queueData) {
        // A null queue is ignored, so no background work is started.
        if (queueData == null) {
            return;
        }
        // The MultiTaskHandler with mode 9 maps the queue item on the io thread, and modes 10 and
        // 11 handle the success and the error on the main thread.
        Observable.just(queueData)
                .map(new MultiTaskHandler(this, 9))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MultiTaskHandler(10)::accept, new MultiTaskHandler(11)::accept);
    }

    public final void updateMetadata(MediaMetadataCompat metadata) {
        if (metadata == null) {
            Logger2.error("current media metadata is null!!!");
            return;
        }

        // Set before any artwork load, so updatePlaybackState already uses the new track number
        // while the image is still loading.
        currentMetadata = metadata;
        Logger2.info("update metadata: media id = %s, media title = %s, icon uri = %s",
                currentMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID),
                currentMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE),
                metadata.getDescription().getIconUri());
        // The metadata goes to the session at once when it already carries a bitmap or has no icon
        // uri to load.
        if (metadata.getDescription().getIconBitmap() != null || metadata.getDescription().getIconUri() == null) {
            mediaSession.setMetadata(metadata);
            return;
        }

        // Otherwise the metadata is not set on the session here; it is passed to AlbumArtTarget
        // together with the load.
        String iconUrl = metadata.getDescription().getIconUri().toString();
        if (artworkTask != null) {
            // release cached images
            Glide.get(this).clearMemory();
            artworkTask = null;
        }

        artworkTask = new AlbumArtTarget(this, metadata);
        // The bitmap is requested at logoSize by logoSize pixels.
        Glide.with(this).asBitmap().load(iconUrl).override(logoSize, logoSize).into(artworkTask);
    }

    public final void play() {
        PlaybackManager player = this.player;

        if (player != null) {
            Logger2.d("audio player: on play");
            // Without a playable state the request is dropped; setPlayWhenReady(true) starts
            // playback as soon as the player is ready.
            if (player.hasPlayableState()) {
                player.currentPlayer.setPlayWhenReady(true);
            }
        } else {
            Logger2.d("audio player = null!");
        }
    }

    public final void togglePlayPause() {
        PlaybackManager player = this.player;
        if (player != null) {
            Logger2.d("PB-EXO, play pause");
            if (player.hasPlayableState()) {
                Player currentPlayer = player.currentPlayer;
                // Flips play-when-ready, so the same call both pauses and resumes.
                currentPlayer.setPlayWhenReady(!currentPlayer.getPlayWhenReady());
            }
        }
    }

    public final void updatePlaybackState(PlaybackStateCompat.Builder stateBuilder) {
        if (currentMetadata == null) {
            return;
        }

        // The active queue item id is the track number. getLong returns 0 when the key is missing,
        // so queue item ids must match the track numbers for controllers to highlight the right
        // item.
        stateBuilder.setActiveQueueItemId(currentMetadata.getLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER));
        Logger2.d("update playback state: %d", currentMetadata.getLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER));
        PlaybackStateCompat playbackStateCompat = stateBuilder.build();
        mediaSession.setPlaybackState(playbackStateCompat);

        // The event carries the state code together with the current episode and podcast, or null
        // when there is no queue item.
        int state = playbackStateCompat.getState();
        Episode currentEpisode = player.getCurrentEpisode();
        PlayerStateEvent playerStateEvent = new PlayerStateEvent();
        playerStateEvent.state = state;
        playerStateEvent.episode = currentEpisode;
        PlaybackItem queueItem = player.getCurrentQueueItem();
        playerStateEvent.podcast = queueItem != null ? queueItem.podcast : null;
        Context applicationContext = getApplicationContext();

        // notify the home screen widget
        PlayerWidgetProvider.playerState = playerStateEvent;
        // The static playerState is set just before this broadcast because the widget reads that
        // field rather than data in the intent.
        Intent intent = new Intent(applicationContext, PlayerWidgetProvider.class);
        intent.setAction("com.elrinix.app.generic.widget.player.state");
        applicationContext.sendBroadcast(intent);
        // and the screens that follow the player, such as the lock screen
        EventBus.getDefault().post(playerStateEvent);
    }

    public final void resetPlayingStats(Episode episode) {
        if (episode == null) {
            Logger2.error("resetPlayingStats:episode=null!!");
            return;
        }

        // Both player values are in milliseconds and are converted to whole seconds; a position of
        // 95400 ms gives start_at 95.
        playingStats.init(episode);
        long dur = player.currentPlayer.getDuration();
        long pos = player.currentPlayer.getCurrentPosition();
        Logger2.d("playing stats: episode id = %s, duration = %d, pos = %d", episode.getId(), dur, pos);
        playingStats.setDuration((int) dur / 1000);
        playingStats.setStart_at((int) pos / 1000);
        // play_time is wall-clock seconds, which savePlayingStats later subtracts to find the
        // elapsed time.
        playingStats.setPlay_time((int) (System.currentTimeMillis() / 1000));
    }

    public final void savePlayingStats(Episode episode) {
        if (!EpisodePlayHelper.validatePlayingStats(episode, playingStats)) {
            return;
        }

        long ts = System.currentTimeMillis() / 1000;

        // end_at is start_at plus the wall-clock seconds since resetPlayingStats. For example,
        // start_at 95 saved 60 seconds later gives end_at 155.
        long cost = ts - playingStats.getPlay_time();
        playingStats.setEnd_at((int) (playingStats.getStart_at() + cost));
        Logger2.d("playing stats: save playing stats : episode id = %s, start_at= %d, end_at = %d",
                episode.getId(),
                playingStats.getStart_at(), playingStats.getEnd_at());
        // A span of 3 seconds or less is dropped. 155 minus 95 is 60, so that example is uploaded.
        if (playingStats.getEnd_at() - playingStats.getStart_at() <= 3) {
            // not need to save
            Logger2.error("savePlayingStats:end_at=start_at<=3!");
            return;
        }

        // else save or push
        Logger2.d("playing stats: stats = %s", playingStats);
        // The upload receives a new PlayingStats built from the shared record, which
        // resetPlayingStats may reinitialise while the upload runs.
        PlayingStats uploadData = new PlayingStats(playingStats);
        // The subscription is kept so that onDestroy can clear an upload that has not finished.
        Subscription disposable = PlayStatsUploader.service.upload(uploadData, ToastUtils.getAccessToken(this));

        compositeDisposable.add(disposable);
    }

    public final void setAutoplay(int mode) {
        Logger2.d("set autoplay = %d", mode);

        // Before onCreate creates the player, the mode is only logged.
        if (player != null) {
            player.setAutoPlayNext(mode);
        }
    }

    public final void updatePlayingChapters(EpisodeChapter chapters) {
        Logger2.d("update playing chapters: chapters = %s", chapters);
        // Only a non-empty chapter list replaces the stored one.
        if (chapters != null && chapters.getChapters() != null && chapters.getChapters().size() > 0) {
            playingChapters = chapters;
        } else {
            // Null or empty input clears the stored object in place instead of dropping it, so
            // listeners are still sent the now-empty chapters.
            if (playingChapters != null) {
                playingChapters.clear();
            }
        }

        // If there have never been any chapters, no session event is sent.
        if (playingChapters != null) {
            // update media session
            Bundle bundle = new Bundle();
            bundle.putParcelable("episode_chapters", playingChapters);
            mediaSession.sendSessionEvent("playing_chapters_changed", bundle);
        }
    }

    public final void restoreLastPlayHistory(boolean autoPlay) {
        Logger2.d("restoreLastPlayHistory 0");
        LastPlayHistory history = null;
        // The id of the last playing episode and the JSON array of the full list are stored under
        // separate preference keys.
        String currentPlayingId = Preferences.prefs.getString("last_playing_list_current", null);
        String currentList = Preferences.prefs.getString("last_playing_data_list_all", null);
        String[] allList = null;
        if (currentList != null) {
            Gson gson = JsonUtils.gson;
            allList = (String[]) JsonUtils.fromJson(currentList, String[].class);
        }

        // History exists only when an episode id was saved; a saved list without an id is ignored.
        if (currentPlayingId != null) {
            history = new LastPlayHistory(currentPlayingId, allList);
        }

        Logger2.d("get last playlist json = %s", currentList);
        if (history != null) {

            if (player != null) {
                Logger2.d("restoreLastPlayHistory 1");
                // For example, id "e1" with no saved list prepares the one-element list ["e1"].
                String playingId = history.playingId;
                String[] playlist = history.playlist;
                // without a saved list, play only the saved episode
                player.prepareDataForPlaying(playingId, playlist == null ? new String[]{playingId} : playlist,
                        new RestoreHistoryCallback(player, autoPlay));
            } else {
                Logger2.d("restoreLastPlayHistory E0");
                Logger2.error("audio player is null!");
            }
        } else {
            Logger2.d("restore history: no play history data");
        }
    }

    public final void cancelSleepTimer() {
        Logger2.tag("AudioPlayerService").log("sleep timer stop");
        // Disposes the current sleep-timer subscription.
        RxDisposableUtils.dispose(sleepTimerDisposable);
    }
}
