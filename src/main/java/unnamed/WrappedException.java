package unnamed;

import com.google.android.exoplayer2.upstream.DataSourceException;

/**
 * Carries the original exception and an int code to DataSourceException.
 */
public final class WrappedException extends DataSourceException {
    public WrappedException(Exception cause, int code) {
        super(cause, code);
    }
}
