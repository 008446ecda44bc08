/*
 * One class stands in for many small callbacks. The kind given at construction picks the behaviour
 * of fromBundle, onCheckedChanged and accept, while call, create, getClockStatus and
 * onCastStateChanged ignore it. call completes a play event for an episode: it checks that a
 * downloaded file still exists, updates the episode record and saves the episode id to
 * preferences. fromBundle restores ExoPlayer ad state, onCheckedChanged stores one of two cellular
 * settings, and accept logs a success, an error or nothing. The static methods only throw, each
 * building its exception message from its arguments.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.microsoft.intune.mam.client.app.data.AbstractUserDataWiper;
import com.microsoft.intune.mam.policy.UserStatus;
import com.microsoft.intune.mam.policy.clock.UserClockStatus;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.player.AudioPlayerService;
import com.elrinix.app.podcast.widget.SwitchButton;

import java.io.File;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public final class MultiTaskHandler implements UserStatus, ComponentFactory2, Bundleable.Creator<Bundleable>, Invoker, SwitchButton.OnCheckedChangeListener, CastStateListener {
    /**
     * Kind 0 takes the default branch everywhere: fromBundle builds an ad group, the switch
     * writes "allow_cellular_stream", and accept logs the value as an error.
     */
    public static final MultiTaskHandler INSTANCE = new MultiTaskHandler(0);
    /**
     * Fixed at construction. Only the values matched in the switches (3, 8, 10 to 16 and 28)
     * differ from the default behaviour.
     */
    public final int kind;

    public MultiTaskHandler(int kind) {
        this.kind = kind;
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    /**
     * The message is the prefix followed by the number, so ("index ", 4) gives "index 4".
     */
    public static void throwIndexedIllegalArgument(int n2, String string2) {
        throw new IllegalArgumentException(new StringBuilder(string2).append(n2).toString());
    }

    public static void throwUnresolvedIntent(Intent intent3) throws ActivityNotFoundException {
        throw new ActivityNotFoundException("unable to resolve intent: " + intent3.toString());
    }

    /**
     * The message reads prefix, fragment text, then the fixed suffix, so the prefix "Fragment "
     * gives "Fragment <fragment text> is already attached to a FragmentManager."
     */
    public static void throwAlreadyAttached(Fragment fragment, String string2) {
        throw new IllegalStateException(new StringBuilder(string2).append(fragment.toString()).append(" is already attached to a FragmentManager.").toString());
    }

    public static void throwAssertion(Object object) {
        throw new AssertionError(object);
    }

    /**
     * Builds prefix, value, then the quoted key, so (5, "Bad value ", "x") gives: Bad value 5 for
     * key "x".
     */
    public static void throwForKey(Object object, String string2, Object object2) {
        throw new IllegalArgumentException(new StringBuilder(string2).append(object).append(" for key \"").append(object2).append('\"').toString());
    }

    public static void throwIllegalArgument(String string2) {
        throw new IllegalArgumentException(string2);
    }

    public static void throwIllegalArgumentObject(Object object) {
        // A null object throws NullPointerException from toString rather than
        // IllegalArgumentException.
        throw new IllegalArgumentException(object.toString());
    }

    public static void throwIllegalState(String string2) {
        throw new IllegalStateException(string2);
    }

    @Override
    public Object call(Object item) {
        // Expects a PlaybackItem, and only its episode is used.
        PlaybackItem playbackItem = (PlaybackItem) item;
        float[] speeds = AudioPlayerService.playbackSpeeds;
        Episode episode = playbackItem.episode;
        HttpHandler.State state = episode.getState();
        HttpHandler.State successState = HttpHandler.State.SUCCESS;
        // Only a completed download is checked for its file. Every other state goes straight to
        // markPlayed.
        if (state == successState) {
            String fileSavePath;
            if (episode.getState() == successState) {
                fileSavePath = episode.getFileSavePath();
                // An empty stored path is rebuilt from the episode and its podcast id before the
                // disk is checked.
                if (TextUtils.isEmpty(fileSavePath)) {
                    DbUtils dbUtils = App.dbUtils;
                    fileSavePath = ToastUtils.buildFileSavePath(episode, episode.getPodcast_id());
                }
                // The path counts as lost when it is still empty or no file exists there. Both
                // cases leave fileSavePath null.
                if (!TextUtils.isEmpty(fileSavePath)) {
                    if (!new File(fileSavePath).exists()) {
                        Logger2.error("download is lost");
                        fileSavePath = null;
                    }
                } else {
                    fileSavePath = null;
                }
            } else {
                fileSavePath = null;
            }
            if (fileSavePath == null) {
                // The downloaded file is gone: reset the download state and record the episode as played
                episode.setState(HttpHandler.State.NULL);
                episode.setFileSavePath("");
                episode.setIs_played(true);
                episode.setPlay_timestamp(System.currentTimeMillis());
                try {
                    PodcastDatabase.getInstance();
                    DbUtils db = PodcastDatabase.db;
                    // Looks up the row by id. An existing row has only is_played, play_timestamp
                    // and state written, while a missing one is saved whole.
                    if ((Episode) db.findById(Episode.class, episode.getId()) != null) {
                        db.update(episode, "is_played", "play_timestamp", "state");
                    } else {
                        db.save(episode);
                    }
                } catch (Exception exception) {
                    Logger2.error("save play history state error = %s" + exception.getMessage());
                }
            } else {
                EpisodePlayHelper.markPlayed(episode);
            }
        } else {
            EpisodePlayHelper.markPlayed(episode);
        }
        Object[] args = new Object[1];
        String id = episode.getId();
        args[0] = id;
        Logger2.debug(" save: episode id = %s", args);
        // An empty or null id leaves the stored last-playing id unchanged.
        if (!TextUtils.isEmpty(id)) {
            Preferences.putString("last_playing_list_current", id);
        }
        return null;
    }

    /**
     * The ads creators: kind 3 restores a whole ad playback state, any other kind one ad group.
     */
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 3: {
                return AdPlaybackState.CREATOR.fromBundle(bundle);
            }
            default: {
                return AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle);
            }
        }
    }

    @Override
    public Object create() {
        return AbstractUserDataWiper.b();
    }

    @Override
    public UserClockStatus getClockStatus() {
        // Forwards to MamUserStatusManager for every kind.
        return MamUserStatusManager.getClockStatus();
    }

    @Override
    public void onCheckedChanged(SwitchButton button, boolean checked) {
        switch (this.kind) {
            // Only kind 28 writes allow_cellular. Every other kind writes the streaming
            // preference.
            case 28: {
                Logger2.debug("allowCellularSpinner = %b", checked);
                Preferences.putBoolean("allow_cellular", checked);
                return;
            }
            default: {
                Logger2.debug("allowCellularStreamingSpinner = %b", checked);
                Preferences.putBoolean("allow_cellular_stream", checked);
                return;
            }
        }
    }

    /**
     * The first argument is not kept, so this behaves exactly like the one-argument constructor.
     */
    public MultiTaskHandler(Object object, int kind) {
        this.kind = kind;
    }

    /**
     * Kind 7: the player service's cast state log.
     */
    @Override
    public void onCastStateChanged(int state) {
        Logger2.debug("cast state changed: %s", CastState.toString(state));
    }

    public void accept(Object object) {
        switch (this.kind) {
            case 8: {
                // Kinds 8, 11, 12 and 13 cast the argument to Throwable before logging, so any
                // other type throws ClassCastException.
                Object[] args = {(Throwable) object};
                float[] speeds = AudioPlayerService.playbackSpeeds;
                Logger2.tag("AudioPlayerService").log("sleep timer error = %s", args);
                return;
            }
            case 10: {
                float[] speeds = AudioPlayerService.playbackSpeeds;
                // Kinds 10 and 16 log a fixed message and ignore the argument.
                Logger2.debug("save play history success");
                return;
            }
            case 11: {
                Object[] args = {(Throwable) object};
                float[] speeds = AudioPlayerService.playbackSpeeds;
                Logger2.error("error: %s", args);
                return;
            }
            case 12: {
                Object[] args = {(Throwable) object};
                float[] speeds = AudioPlayerService.playbackSpeeds;
                Logger2.error("load chapters error: %s", args);
                return;
            }
            case 13: {
                Object[] args = {(Throwable) object};
                float[] speeds = AudioPlayerService.playbackSpeeds;
                Logger2.error("process completion = %s", args);
                return;
            }
            case 14: {
                // Kind 14 ignores its argument. Kind 15 only casts it, which still fails on a
                // non-Throwable.
                float[] speeds = AudioPlayerService.playbackSpeeds;
                return;
            }
            case 15: {
                Throwable throwable = (Throwable) object;
                float[] speeds = AudioPlayerService.playbackSpeeds;
                return;
            }
            case 16: {
                float[] speeds = AudioPlayerService.playbackSpeeds;
                Logger2.tag("AudioPlayerService").log("sleep timer start subscribe");
                return;
            }
            default:
                Logger2.error("error: %s", (Throwable) object);
                return;
        }
    }
}
