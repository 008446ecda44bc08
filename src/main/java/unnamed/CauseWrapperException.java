package unnamed;

/**
 * Adds no state; the throwable goes to the WrappedException constructor unchanged.
 */
public final class CauseWrapperException
        extends WrappedException {
    public CauseWrapperException(Throwable throwable) {
        super(throwable);
    }
}
