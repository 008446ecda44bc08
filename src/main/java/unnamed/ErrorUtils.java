package unnamed;

/**
 * Failures of the screens' own view lookups.
 */
public final class ErrorUtils {
    private ErrorUtils() {}

    /** A required view is missing from the inflated layout. */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
