package unnamed;

/**
 * Carries the original exception and an int code to AppException.
 */
public final class WrappedException extends AppException {
    public WrappedException(Exception cause, int code) {
        super(cause, code);
    }
}
