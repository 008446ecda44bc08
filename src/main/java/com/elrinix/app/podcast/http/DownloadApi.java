/*
 * Streaming GETs to caller-supplied URLs, so episode audio and PDF bodies arrive unbuffered and
 * must be read, then closed.
 */
package com.elrinix.app.podcast.http;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {

    @GET
    @Streaming
    Call<ResponseBody> downloadEpisode(@Url String url);

    /**
     * A null range sends no Range header.
     */
    @GET
    @Streaming
    Call<ResponseBody> downloadEpisode(@Url String url, @Header("Range") String range);

    @GET
    @Streaming
    Call<ResponseBody> requestPdf(@Url String url);
}
