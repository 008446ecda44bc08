package unnamed;

/**
 * Adds no state; the throwable goes to the IOException constructor unchanged.
 */
public final class CauseWrapperException
        extends java.io.IOException {
    public CauseWrapperException(Throwable throwable) {
        super(throwable);
    }
}
