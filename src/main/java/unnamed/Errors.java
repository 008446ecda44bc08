package unnamed;

/**
 * Failure reports of the app's code: each method throws and never returns.
 */
public final class Errors {

    private Errors() {
    }

    /** Reports a data-binding layout whose root carries an unexpected tag. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
