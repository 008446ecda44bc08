/*
 * Converts player status into media-session playback states and readable text. buildPlaybackState
 * maps a player state and error into a PlaybackStateCompat builder with actions and, when metadata
 * is present, seek and favorite custom actions. errorMessage turns a PlaybackException into the
 * short message that buildPlaybackState attaches, and stateName labels a session state for display
 * or logging.
 */
package unnamed;

import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.elrinix.app.generic.R;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.upstream.HttpDataSource;

public abstract class PlaybackStateUtil {
    /**
     * A null argument gives "Unknown", as does any state outside the twelve values 0 to 11 matched
     * below.
     */
    public static String stateName(PlaybackStateCompat playbackStateCompat) {
        Integer state;
        int intValue;
        if (playbackStateCompat != null) {
            state = playbackStateCompat.getState();
            intValue = state;
        } else {
            state = null;
            intValue = 0;
        }
        // Reads as a chain of equality tests, each mapped to the label at the matching position
        // from the end: 1 is "Stopped", 2 "Pause", 3 "Playing", 7 "Error", 6 "Buffering", 11
        // "Skipped to queue item".
        return (state == null || intValue != 1) ? (state == null || intValue != 2) ? (state == null || intValue != 3) ? (state == null || intValue != 0) ? (state == null || intValue != 7) ? (state == null || intValue != 6) ? (state == null || intValue != 8) ? (state == null || intValue != 4) ? (state == null || intValue != 5) ? (state == null || intValue != 10) ? (state == null || intValue != 9) ? (state == null || intValue != 11) ? "Unknown" : "Skipped to queue item" : "Skipped to previous" : "Skipped to next" : "Rewind" : "Fast forwarding" : "Connecting" : "Buffering" : "Error" : "None" : "Playing" : "Pause" : "Stopped";
    }

    public static PlaybackStateCompat.Builder buildPlaybackState(int playerState, boolean playing, long position, float speed, long bufferedPosition, MediaMetadataCompat mediaMetadataCompat, PlaybackException playerException) {
        int state;
        // An error or a playerState of 1 forces state 0 ("None" in stateName). Otherwise 2 becomes
        // 6 ("Buffering"), 3 becomes 3 ("Playing") or 2 ("Pause") depending on playing, and
        // anything else becomes 0; for example, playerState 3 with playing false yields 2.
        if (playerException == null && playerState != 1) {
            if (playerState == 2) {
                state = 6;
            } else if (playerState == 3) {
                state = playing ? 3 : 2;
            } else {
                state = 0;
            }
        } else {
            state = 0;
        }
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder()
                .setState(state, position, speed, SystemClock.elapsedRealtime()).setBufferedPosition(bufferedPosition);
        if (playerException != null) {
            String message = errorMessage(playerException);
            // The exception's own error code goes with the message.
            builder.setErrorMessage(playerException.errorCode, message);
        }
        // States 2, 3 and 6 advertise action mask 816; state 0 advertises 512.
        builder.setActions(state != 0 && (state == 2 || state == 3 || state == 6) ? 816L : 512L);
        // Custom actions are added only with metadata; the favorite icon shows the pressed variant
        // when the rating has a heart.
        if (mediaMetadataCompat != null) {
            RatingCompat rating = mediaMetadataCompat.getRating("android.media.metadata.RATING");
            String string = mediaMetadataCompat.getString("android.media.metadata.MEDIA_ID");
            int favoriteIcon = rating != null && rating.hasHeart() ? R.mipmap.episode_like_pressed : R.mipmap.episode_like;
            Logger2.debug("updatePlaybackState, setting Favorite custom action of music=%s, current favorite=%b ", string,
                    rating != null && rating.hasHeart());
            builder.addCustomAction("com.elrinix.app.generic.audioplayer.seekback", "Rewind", R.mipmap.ic_auto_rewind);
            builder.addCustomAction("com.elrinix.app.generic.audioplayer.seekforward", "Forward",
                    R.mipmap.ic_auto_forward);
            builder.addCustomAction("com.elrinix.app.generic.audioplayer.favorite", "Favorite", favoriteIcon);
        }
        return builder;
    }

    public static String errorMessage(PlaybackException playerException) {
        // A null exception yields "Unknown Error", as does any code not listed below.
        Integer code = null;
        Logger2.debug("on error msg: type = " + String.valueOf(playerException != null ? Integer.valueOf(playerException.errorCode) : null));
        if (playerException != null) {
            code = playerException.errorCode;
        }
        String message;
        if (code == null) {
            message = "Unknown Error";
        } else if (code == 2001) {
            message = StringFormatter.wrapNumber(playerException.errorCode, "Connection failed(", ")");
        } else if (code == 2002) {
            message = StringFormatter.wrapNumber(playerException.errorCode, "Connection timeout(", ")");
        } else if (code == 2004) {
            // For code 2004 the message depends on the HTTP status in the cause. For example, a
            // 404 response passes 404 with "This episode is not found(" and ")."; a cause of
            // another type uses the player error code with "Bad response(".
            if (playerException.getCause() instanceof HttpDataSource.InvalidResponseCodeException) {
                int responseCode = ((HttpDataSource.InvalidResponseCodeException) playerException.getCause()).responseCode;
                if (responseCode == 400) {
                    message = StringFormatter.wrapNumber(responseCode, "Invalid episode(", ").");
                } else if (responseCode == 401 || responseCode == 403) {
                    message = StringFormatter.wrapNumber(responseCode, "Request is forbidden(", ").");
                } else if (responseCode == 404) {
                    message = StringFormatter.wrapNumber(responseCode, "This episode is not found(", ").");
                } else if (responseCode == 416) {
                    message = StringFormatter.wrapNumber(responseCode, "Invalid episode(", ").");
                } else if (responseCode == 503 || responseCode == 500 || responseCode == 501) {
                    message = StringFormatter.wrapNumber(responseCode, "Service is not available(", ").");
                } else {
                    // Statuses not listed use the literal text "cause.message(" as the prefix.
                    message = StringFormatter.wrapNumber(responseCode, "cause.message(", ")");
                }
            } else {
                message = StringFormatter.wrapNumber(playerException.errorCode, "Bad response(", ")");
            }
        } else if (code == 4004 || code == 4005) {
            message = StringFormatter.wrapNumber(playerException.errorCode, "Unsupported format(", ")");
        } else if (code == 4003 || code == 4002 || code == 4001) {
            message = StringFormatter.wrapNumber(playerException.errorCode, "Decoder failed(", ")");
        } else if (code == 2008 || code == 2005) {
            message = StringFormatter.wrapNumber(playerException.errorCode, "Episode not found(", ")");
        } else if (code == 2006) {
            message = StringFormatter.wrapNumber(playerException.errorCode, "File no permission(", ")");
        } else if (code == 2000 || code == 2003 || code == 2007) {
            message = StringFormatter.wrapNumber(playerException.errorCode, "IO error(", ")");
        } else {
            message = "Unknown Error";
        }
        Logger2.debug("error msg = ".concat(message));
        return message;
    }
}
