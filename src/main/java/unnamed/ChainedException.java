/*
 * Checked exception that passes its message and cause unchanged to Exception.
 */
package unnamed;

public final class ChainedException extends Exception {
    public ChainedException(String str, Throwable th) {
        super(str, th);
    }
}
