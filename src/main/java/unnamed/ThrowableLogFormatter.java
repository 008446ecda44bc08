/*
 * Log formatter that fills MessageFormat placeholders from the record's parameters and, when a
 * throwable is attached, appends a newline and its stack trace.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

public final class ThrowableLogFormatter extends Formatter {
    @Override // java.util.logging.Formatter
    public final String format(LogRecord logRecord) {
        Throwable thrown = logRecord.getThrown();
        Object[] parameters = logRecord.getParameters();
        String message = logRecord.getMessage();
        if (parameters != null) {
            // Placeholders are filled only when parameters exist; for example, "Loaded {0} items"
            // with [3] gives "Loaded 3 items". Otherwise the raw message is kept.
            message = MessageFormat.format(logRecord.getMessage(), parameters);
        }
        if (thrown != null) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            stringWriter.write(message);
            stringWriter.write("\n");
            thrown.printStackTrace(printWriter);
            // Flushing makes the stack trace written through the PrintWriter reach the
            // StringWriter before it is read.
            printWriter.flush();
            return stringWriter.toString();
        }
        return message;
    }
}
