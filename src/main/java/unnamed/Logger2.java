package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;

/**
 * The app's logger over android.util.Log. A message given with arguments is a String.format
 * pattern; without arguments it is logged as it is. tag(...) gives a logger with its own tag.
 */
public final class Logger2 {
    public static final String TAG = "Podcast";

    private Logger2() {}

    /** Formats the message with the arguments; a pattern that does not fit them is logged raw. */
    static String format(String message, Object... args) {
        if (args == null || args.length == 0) {
            return String.valueOf(message);
        }
        try {
            return String.format(message, args);
        } catch (IllegalFormatException e) {
            return message + " " + Arrays.toString(args);
        }
    }

    public static Tagged tag(String tag) {
        return new Tagged(tag);
    }

    public static Tagged forTag(String tag) {
        return new Tagged(tag);
    }

    public static void d(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void debug(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void log(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void logDebug(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void logFormat(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    /** Debug-level message (the name the download worker and play helper call). */
    public static void b(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void verbose(String message, Object... args) {
        Log.v(TAG, format(message, args));
    }

    public static void trace(String message, Object... args) {
        Log.v(TAG, format(message, args));
    }

    public static void info(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void warn(String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    public static void e(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    public static void error(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    /** Error-level message (the name the download worker and DB helpers call). */
    public static void c(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    /**
     * A logger that writes under its own tag.
     */
    public static final class Tagged {
        public final String tag;

        public Tagged(String tag) {
            this.tag = tag;
        }

        public void log(String message, Object... args) {
            Log.d(this.tag, format(message, args));
        }

        public void print(String message, Object... args) {
            Log.d(this.tag, format(message, args));
        }

        public void debug(String message, Object... args) {
            Log.d(this.tag, format(message, args));
        }

        public void info(String message, Object... args) {
            Log.i(this.tag, format(message, args));
        }

        public void error(String message, Object... args) {
            Log.e(this.tag, format(message, args));
        }
    }
}
