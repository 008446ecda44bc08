package unnamed;

import com.google.android.exoplayer2.upstream.DataSourceException;

/**
 * Pairs an exception with an integer code and adds nothing to DataSourceException.
 */
public final class CodedException3 extends DataSourceException {
    public CodedException3(Exception e, int code) {
        super(e, code);
    }
}
