/*
 * Bridges java.util.logging to Android logcat. Each record's level is mapped to a logcat priority
 * and its logger name to a tag. The message, plus any stack trace, is written line by line in
 * bounded chunks. close and flush do nothing, as nothing is buffered.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public final class LogcatHandler extends Handler {
    public static final LogcatHandler INSTANCE = new LogcatHandler();

    @Override // java.util.logging.Handler
    public final void close() {}

    @Override // java.util.logging.Handler
    public final void flush() {}

    @Override // java.util.logging.Handler
    public final void publish(LogRecord logRecord) {
        int i;
        logRecord.getClass();
        CopyOnWriteArraySet ignoredLoggers = LogConfig.ignoredLoggers;
        String loggerName = logRecord.getLoggerName();
        loggerName.getClass();
        // WARNING and SEVERE map to Log.WARN (5), INFO maps to Log.INFO (4), and FINE and below
        // map to Log.DEBUG (3).
        if (logRecord.getLevel().intValue() > Level.INFO.intValue()) {
            i = 5;
        } else if (logRecord.getLevel().intValue() == Level.INFO.intValue()) {
            i = 4;
        } else {
            i = 3;
        }
        String message = logRecord.getMessage();
        // A record with a null message fails here with NullPointerException.
        message.getClass();
        Throwable thrown = logRecord.getThrown();
        String tag = (String) LogConfig.tags.get(loggerName);
        if (tag == null) {
            // Logger names without a configured tag are shortened to 23 characters, the tag length
            // that older Android releases accept in Log.isLoggable.
            tag = StringUtils.shortenTag(23, loggerName);
        }
        if (Log.isLoggable(tag, i)) {
            if (thrown != null) {
                message = new StringBuilder(message).append('\n').append(Log.getStackTraceString(thrown)).toString();
            }
            int length = message.length();

            // Print line by line, splitting long lines into chunks of at most 4000 chars
            for(int start = 0; start < length; ++start) {
                int i2 = StringUtils.findLineBreak(message, '\n', start, 4);
                int end = i2 == -1 ? length : i2;
                int lineStart = start;

                while(true) {
                    int chunkEnd = Math.min(end, lineStart + 4000);
                    Log.println(i, tag, message.substring(lineStart, chunkEnd));
                    if (chunkEnd >= end) {
                        // Leaving start on the newline lets the loop's increment step past it, so
                        // break characters are never printed. Example: 9000 characters with no
                        // break are printed as 4000, 4000 and 1000.
                        start = chunkEnd;
                        break;
                    }

                    lineStart = chunkEnd;
                }
            }

        }
    }
}
