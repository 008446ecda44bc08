/*
 * Callback pair for an OkHttp Call: I/O failure or a received response.
 */
package unnamed;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Response;

public interface HttpCallback {
    void onFailure(final Call call, final IOException e);

    void onResponse(final Call call, final Response response);
}
