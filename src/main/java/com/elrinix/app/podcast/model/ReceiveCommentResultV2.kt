/*
 * Gson-mapped set of received comments, with maps of Podcast and Episode objects and paging fields
 * offset, limit and hasMore.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.json.CommonBean

data class ReceiveCommentResultV2(
    val comments: List<ReceiveCommentV2>?,

    @SerializedName("podcast_map")
    val podcastMap: Map<String, Podcast>?,

    @SerializedName("episode_map")
    val episodeMap: Map<String, Episode>?,

    @SerializedName("user_profile_map")
    val userProfileMap: Map<Int, UserProfile>?,

    val offset: Int?,

    val limit: Int?,

    @SerializedName("has_more")
    val hasMore: Boolean?
) : CommonBean()
