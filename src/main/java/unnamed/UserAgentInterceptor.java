package unnamed;

public final class UserAgentInterceptor implements RequestInterceptor {
    @Override
    public final HttpResponse intercept(InterceptorChain chain) {
        RequestBuilder builder = chain.request.newBuilder();
        // Existing User-Agent values are removed first, so the request carries exactly one.
        builder.headers.removeAll("User-Agent");
        builder.addHeader("User-Agent", "ExampleApp/Android generic 1.7.8");
        builder.addHeader("Accept", "image/webp, */*");
        return chain.proceed(new HttpRequest(builder));
    }
}
