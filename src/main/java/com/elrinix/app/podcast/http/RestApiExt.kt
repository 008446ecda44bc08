/*
 * Retrofit interface with two suspending GET calls: one validates a refresh token, the other
 * requests an app-link redirect by fingerprint; both declare nullable results.
 */
package com.elrinix.app.podcast.http

import com.elrinix.app.podcast.model.AppLinkResult
import com.elrinix.app.podcast.model.ValidateRefreshToken
import retrofit2.http.GET
import retrofit2.http.Query

interface RestApiExt {

    @GET("oauth/validateRefreshToken")
    suspend fun reqValidateRefreshToken(
        @Query("refresh_token") refreshToken: String
    ): ValidateRefreshToken?

    @GET("me/getAppLinkRedirect")
    suspend fun requestMyAppLink(
        @Query("fingerprint") fingerprint: String
    ): AppLinkResult?

}
