package unnamed;

/**
 * Pairs an exception with an integer code and adds nothing to BaseException.
 */
public final class CodedException3 extends BaseException {
    public CodedException3(Exception e, int code) {
        super(e, code);
    }
}
