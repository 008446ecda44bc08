/*
 * Comment page mapped by Gson: CommentV2 list, user profiles keyed by Int, episodes keyed by
 * String, and offset, limit, hasMore paging.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.json.CommonBean

/**
 * Absent keys stay null.
 */
data class CommentResultV2(
    val comments: List<CommentV2>? = null,
    @SerializedName("user_profile_map")
    val userProfileMap: Map<Int,UserProfile>? = null,
    @SerializedName("episode_map")
    val episodeMap: Map<String,Episode>? = null,
    val offset: Int? = null,
    val limit: Int? = null,
    @SerializedName("has_more")
    val hasMore: Boolean? = null,
    val rights: List<String>? = null
): CommonBean()
