/*
 * Binds a MeasurementLogger to a fixed priority and two flags, so callers pass only a format and
 * up to three arguments. Every overload fills unused argument slots with null before calling
 * logMessage.
 */
package unnamed;

public final class ScopedLogger {
    public final MeasurementLogger logger;
    public final int priority;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;

    public ScopedLogger(MeasurementLogger logger, int priority, boolean primaryFlag, boolean secondaryFlag) {
        this.logger = logger;
        this.priority = priority;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
    }

    /**
     * The first argument comes before the format here, unlike the four-argument overload, and it
     * fills the first argument slot.
     */
    public final void log(Object arg1, String format, Object arg2) {
        this.logger.logMessage(this.priority, this.primaryFlag, this.secondaryFlag, format, arg1, arg2, (Object) null);
    }

    public final void log(Object arg, String format) {
        this.logger.logMessage(this.priority, this.primaryFlag, this.secondaryFlag, format, arg, (Object) null, (Object) null);
    }

    /**
     * The message goes in as the format with all three argument slots null.
     */
    public final void log(String message) {
        this.logger.logMessage(this.priority, this.primaryFlag, this.secondaryFlag, message, (Object) null, (Object) null, (Object) null);
    }

    public final void log(String format, Object arg1, Object arg2, Object arg3) {
        this.logger.logMessage(this.priority, this.primaryFlag, this.secondaryFlag, format, arg1, arg2, arg3);
    }
}
