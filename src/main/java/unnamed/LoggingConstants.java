/*
 * Holds a zero constant; the static initializer also requests a class Logger.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class LoggingConstants {
    public static final int zero;

    static {
        zero = 0;
        Logger.getLogger(LoggingConstants.class.getName());
    }
}
