/*
 * Holds one static tag logger created for this class.
 */
package unnamed;

public final class LoggerHolder extends LoggingBase {
    public static final Logger share_logger = MediaUtil.createTagLogger((Class<?>) LoggerHolder.class);
}
