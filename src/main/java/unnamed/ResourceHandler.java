/*
 * Declares a handler for a URI with load-error info and a forceRetry flag, plus a release call.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import android.net.Uri;

public interface ResourceHandler {
    boolean handleUri(Uri uri, LoadErrorHandlingPolicy.LoadErrorInfo errorInfo, boolean forceRetry);

    void release();

}
