package unnamed;

/** Where the MAM layer's internal failures are reported: the app log. */
public final class CrashReporter {
    public static final CrashReporter instance = new CrashReporter();

    private CrashReporter() {
    }

    public void report(SdkErrorCode code, String message, Throwable error, Object details) {
        Logger2.error("%s: %s %s %s", code, message, error, details);
    }
}
