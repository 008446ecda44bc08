/*
 * Exception carrying an int code with a message and cause, whose three constructors pass straight
 * to BaseException.
 */
package unnamed;

public final class CodedException extends BaseException {
    public CodedException(int i, String str, Throwable th) {
        super(i, str, th);
    }

    public CodedException(String str, int i) {
        super(str, i);
    }

    public CodedException(Throwable th) {
        super(th);
    }
}
