/*
 * Holds one received comment decoded from JSON, with Gson's SerializedName mapping snake_case keys
 * such as user_id onto camelCase properties. Every property is nullable, so an absent key yields
 * null instead of a parse failure. Only content is declared var and can be changed after decoding.
 */
package com.elrinix.app.podcast.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the primary constructor, so every constructor
 * property, rights included, is written to and read from the parcel.
 */
@Parcelize
data class ReceiveCommentV2(
    val id: String?,
    var content: String?,
    @SerializedName("user_id")
    val userId: Int?,
    @SerializedName("reply_user_id")
    val replyUserId: Int?,
    @SerializedName("reply_comment_id")
    val replyCommentId: String?,
    @SerializedName("reply_content")
    val replyContent: String?,
    @SerializedName("parent_user_id")
    val parentUserId: Int?,
    @SerializedName("parent_comment_id")
    val parentCommentId: String?,
    @SerializedName("parent_content")
    val parentContent: String?,
    @SerializedName("podcast_id")
    val podcastId: String?,
    @SerializedName("episode_id")
    val episodeId: String?,
    @SerializedName("live_channel_id")
    val liveChannelId: String?,
    @SerializedName("live_post_id")
    val livePostId: String?,
    @SerializedName("create_time")
    val createTime: Long?,
    @SerializedName("like_count")
    val likeCount: Int?,
    @SerializedName("object")
    val objectStr: String?,
    val rights : List<String>? = null
) : Parcelable
