package unnamed;

import com.google.android.exoplayer2.upstream.DataSourceException;
import java.io.IOException;

/**
 * Passes code, cause and message unchanged to DataSourceException and adds no state.
 */
public final class IoFailureException extends DataSourceException {
    public IoFailureException(int code, IOException cause, String message) {
        super(message, cause, code);
    }
}
