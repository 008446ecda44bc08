package unnamed;

import android.text.TextUtils;

import com.elrinix.app.podcast.PbConf;
import com.elrinix.app.podcast.http.DownloadApi;
import com.elrinix.app.podcast.http.RestApi;
import com.elrinix.app.podcast.http.RestApiExt;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The company API's Retrofit services over one OkHttp client. Calls go to the organization's
 * stored base URL (pref base_url_key), else to PbConf.apiBaseUrl. Every call carries the access
 * token as the access_token query parameter; a 401 runs ModeSwitchTask's authenticator, which
 * refreshes the token and retries.
 */
public final class ApiClient {
    private static Retrofit retrofit;
    private static RestApi service;
    private static RestApiExt serviceExt;
    private static DownloadApi downloadService;

    private ApiClient() {
    }

    public static synchronized RestApi getService() {
        if (service == null) {
            service = retrofit().create(RestApi.class);
        }
        return service;
    }

    /** The suspending calls of the same API. */
    public static synchronized RestApiExt getServiceExt() {
        if (serviceExt == null) {
            serviceExt = retrofit().create(RestApiExt.class);
        }
        return serviceExt;
    }

    public static synchronized DownloadApi downloadApi() {
        if (downloadService == null) {
            downloadService = retrofit().create(DownloadApi.class);
        }
        return downloadService;
    }

    /** Points later calls at baseUrl; an empty one means the default API address. */
    public static synchronized void setBaseUrl(String baseUrl) {
        retrofit = build(baseUrl);
        service = null;
        serviceExt = null;
        downloadService = null;
    }

    private static Retrofit retrofit() {
        if (retrofit == null) {
            retrofit = build(Preferences.getString("base_url_key"));
        }
        return retrofit;
    }

    /** A Retrofit for baseUrl; an empty one means the default API address. */
    private static Retrofit build(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String accessToken = Preferences.getAccessToken();
                    if (!TextUtils.isEmpty(accessToken) && request.url().queryParameter("access_token") == null) {
                        HttpUrl url = request.url().newBuilder().addQueryParameter("access_token", accessToken).build();
                        request = request.newBuilder().url(url).build();
                    }
                    return chain.proceed(request);
                })
                .authenticator(new ModeSwitchTask(0))
                .build();
        return new Retrofit.Builder()
                .baseUrl(TextUtils.isEmpty(baseUrl) ? PbConf.apiBaseUrl : baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
