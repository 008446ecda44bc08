package unnamed;

import android.text.TextUtils;

import java.io.IOException;

import kotlin.jvm.functions.Function0;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The player's OkHttp interceptor: media requests carry the access token (from tokenProvider) as
 * the access_token query parameter, like the API calls do, unless the URL has one already.
 */
public final class ProviderWrapper implements Interceptor {
    public final Function0 tokenProvider;

    public ProviderWrapper(Function0 tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String accessToken = (String) tokenProvider.invoke();
        if (!TextUtils.isEmpty(accessToken) && request.url().queryParameter("access_token") == null) {
            HttpUrl url = request.url().newBuilder().addQueryParameter("access_token", accessToken).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
