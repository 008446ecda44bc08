package unnamed;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // Existing User-Agent values are removed first, so the request carries exactly one.
        builder.removeHeader("User-Agent");
        builder.addHeader("User-Agent", "ExampleApp/Android generic 1.7.8");
        builder.addHeader("Accept", "image/webp, */*");
        return chain.proceed(builder.build());
    }
}
