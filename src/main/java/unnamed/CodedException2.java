package unnamed;

public final class CodedException2 extends AppException {
    /**
     * Passes the cause and the int code unchanged to AppException.
     */
    public CodedException2(Exception exc, int i) {
        super(exc, i);
    }
}
