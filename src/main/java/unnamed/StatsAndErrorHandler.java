/*
 * Static helpers build a message and throw a chosen exception type. An instance's taskId picks
 * what call_2 does with its argument: log a Throwable, or mark a stats upload finished. fromBundle
 * rebuilds a StarRating from a Bundle. call drains stored playing stats to the server one record
 * at a time, deleting each only after the server accepts it. Only call_2 reads taskId.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.components.DependencyException;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.model.PlayingStats;


public final class StatsAndErrorHandler implements BundleFactory, Invoker {
    /**
     * Selects the branch in call_2: 16 to 22 and 24 log a Throwable, and any other value ends a
     * stats upload.
     */
    public final int taskId;

    public StatsAndErrorHandler(int i) {
        this.taskId = i;
    }

    public static void throwClassCastException() {
        throw new ClassCastException();
    }

    public static void throwSpanArrayTooSmall(int spanCount, int arraySize) {
        // The message reports both numbers, e.g. span count 3 with an array of 2 ends in
        // "Expected:3, array size:2".
        String str = "Provided int[]'s size must be more than or equal to span count. Expected:" + spanCount
                + ", array size:" + arraySize;
        throw new IllegalArgumentException(str);
    }

    public static void throwIllegalStateWithNumber(int value, String prefix) {
        // The prefix comes first in the message even though it is the second parameter: prefix
        // "count=" with 5 gives "count=5".
        String str = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(str);
    }

    public static void throwIllegalState(Object message) {
        // A null message makes toString throw NullPointerException before the
        // IllegalStateException is built.
        throw new IllegalStateException(message.toString());
    }

    public static void throwIllegalStateWithCause(Object first, Object second, Object third, Throwable cause) {
        // Concatenating onto an empty string turns each part into text, with a null part appearing
        // as "null".
        String str = "" + first + second + third;
        throw new IllegalStateException(str, cause);
    }

    public static void throwRuntimeWithValue(Object value, String prefix) {
        String str = new StringBuilder(prefix).append(value).toString();
        throw new RuntimeException(str);
    }

    public static void throwIllegalStateWithTwoValues(Object value, String prefix, Object suffix) {
        // Argument order differs from message order: the result is prefix, then value, then
        // suffix.
        String str = new StringBuilder(prefix).append(value).append(suffix).toString();
        throw new IllegalStateException(str);
    }

    public static void throwIllegalArgumentWithFloat(String prefix, float value, Object suffix) {
        // The float is appended in Java's float text form, e.g. 1.5 gives "1.5".
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append(suffix).toString());
    }

    public static void throwIllegalStateWithValues(String prefix, Object first, Object second, Object third) {
        String str = new StringBuilder(prefix).append(first).append(second).append(third).toString();
        throw new IllegalStateException(str);
    }

    public static void throwRuntimeWithValueAndCause(String prefix, Object value, Throwable cause) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString(), cause);
    }

    public static void throwRuntimeWithCause(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwIllegalStateWithValue(Object value, String prefix) {
        String str = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(str);
    }

    public static void throwDependencyException(Object value, String prefix, Object suffix) {
        // Builds the message as prefix, value, suffix, the same order as the neighbouring helpers.
        throw new DependencyException(new StringBuilder(prefix).append(value).append(suffix).toString());
    }

    public static void throwIllegalArgumentWithTwoValues(Object value, String prefix, Object suffix) {
        String str = new StringBuilder(prefix).append(value).append(suffix).toString();
        throw new IllegalArgumentException(str);
    }

    public static void throwIllegalArgumentWithParts(Object value, String prefix, Object suffix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append(suffix).toString());
    }

    /**
     * The logging branches cast obj to Throwable, so a non-Throwable argument throws
     * ClassCastException there; the default branch ignores obj.
     */
    public void call_2(Object obj) {
        switch (this.taskId) {
            case 16:
                Throwable th = (Throwable) obj;
                Logger2.error("init following podcast id map throwable = " + th);
                return;
            case 17:
                Throwable th2 = (Throwable) obj;
                Logger2.error("search fragment auto complete error = " + th2);
                return;
            case 18:
                Throwable th3 = (Throwable) obj;
                Logger2.tag("SearchFragmentVM").error("clear history keywords error = " + th3);
                return;
            case 19:
                Throwable th4 = (Throwable) obj;
                Logger2.error("search fragment click report error = " + th4);
                return;
            case 20:
                Throwable th5 = (Throwable) obj;
                Logger2.error("follow or unfollow error = " + th5);
                return;
            case 21:
                Throwable th6 = (Throwable) obj;
                Logger2.tag("SearchFragmentVM").error("add to keyword history list error = " + th6);
                return;
            case 22:
                Throwable th7 = (Throwable) obj;
                Logger2.tag("SearchFragmentVM").error("init history keywords error = " + th7);
                return;
            case 24:
                Object[] objArr = new Object[1];
                Throwable th8 = (Throwable) obj;
                objArr[0] = th8;
                // Unlike the other branches, the Throwable is passed as a format argument rather
                // than concatenated into the message.
                Logger2.error("select play list activity refresh data error = %s", objArr);
                return;
            default:
                // Any taskId not listed, 23 included, lands here and clears the shared uploading
                // flag.
                PlayStatsUploader.uploading = false;
                Logger2.debug("batch upload playing stats done.");
                return;
        }
    }

    @Override
    public BundleDecodable fromBundle(Bundle bundle) {
        // The bundle's keyIndex entry must be 2; a missing key reads as -1 and fails the check
        // with IllegalArgumentException.
        com.google.android.exoplayer2.util.Assertions.checkArgument(bundle.getInt(BundleKeys.keyIndex, -1) == 2);
        int i = bundle.getInt(StarRating.FIELD_MAX_STARS, 5);
        float f = bundle.getFloat(StarRating.FIELD_STAR_RATING, -1.0f);
        // -1 is the no-rating sentinel, so a missing rating and a stored -1 both yield an unrated
        // StarRating with the given max, which defaults to 5.
        if (f == -1.0f) {
            return new StarRating(i);
        }
        return new StarRating(i, f);
    }

    @Override
    public Object call(Object obj) {
        // The same boxed 0 is returned on every path, so the result carries no count of uploaded
        // records.
        Integer valueOf = 0;
        DbUtils dbUtils = App.dbUtils;
        String accessToken = Preferences.getAccessToken();
        // Without an access token nothing is read or uploaded.
        if (TextUtils.isEmpty(accessToken)) {
            return valueOf;
        }

        try {
            Logger2.debug("access token = %s", "***");
            try {
                // Each pass reads one PlayingStats row ordered by play_time, uploads it, and
                // deletes it only after a 200 or 304 reply.
                while (true) {
                    PodcastDatabase.getInstance().getClass();
                    Object[] objArr = {(PlayingStats) PodcastDatabase.db.findFirst(Selector.from(PlayingStats.class).orderBy("play_time", false))};

                    Logger2.debug("get one play stats: %s", objArr);
                    // An empty table ends the drain normally.
                    if (objArr[0] == null) {
                        Log.i("StatsService", "get one play stats = null!!");
                        return valueOf;
                    }
                    Object[] objArr2 = new Object[1];
                    int f = PlayStatsUploader.uploadOnePlayStats((PlayingStats) objArr[0]);
                    objArr2[0] = f;
                    Logger2.debug("uploadOnePlayStats, code = %d", objArr2);
                    // Any other status, e.g. 500, returns at once without deleting, so the row
                    // stays stored.
                    if (f != 200 && f != 304) {
                        return valueOf;
                    }
                    PodcastDatabase.getInstance().getClass();
                    Object[] objArr3 = new Object[1];
                    int id = ((PlayingStats) objArr[0]).getId();
                    objArr3[0] = id;
                    Logger2.debug("playing stats id = %d", objArr3);
                    // Deleting by id after success is what advances the loop; without it findFirst
                    // would keep returning the same row.
                    PodcastDatabase.db.deleteById(PlayingStats.class, id);
                }
            } catch (Exception e) {
                // Exceptions from the database or the upload end the loop here; the outer catch
                // covers anything thrown before the loop starts.
                Logger2.error("error: %s", e);
            }
        } catch (Exception e2) {
            Logger2.error("in stats service exception: %s", e2);
        }
        return valueOf;
    }
}
