package unnamed;

import com.google.android.exoplayer2.upstream.DataSourceException;

public final class CodedException2 extends DataSourceException {
    /**
     * Passes the cause and the int code unchanged to DataSourceException.
     */
    public CodedException2(Exception exc, int i) {
        super(exc, i);
    }
}
