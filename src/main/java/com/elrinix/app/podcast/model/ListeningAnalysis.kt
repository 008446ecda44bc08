/*
 * Gson-mapped record of one podcast's listening: its id, title and listen length, each nullable.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

data class ListeningAnalysis(
    @SerializedName("podcast_id")
    val podcastId: String?,

    @SerializedName("podcast_title")
    val podcastTitle: String?,

    @SerializedName("listen_length")
    val listenLength: Long?)
