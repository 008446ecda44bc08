package unnamed;

import android.net.Uri;

public interface ResourceHandler {
    boolean handleUri(Uri uri, LoadFailureInfo errorInfo, boolean forceRetry);

    void release();

}
