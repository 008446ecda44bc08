/*
 * Pairs a nullable CommentV2 list with a nullable total count.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

data class ChildComments(
    @SerializedName("list")
    val list: List<CommentV2>?,
    val total: Int?
)
