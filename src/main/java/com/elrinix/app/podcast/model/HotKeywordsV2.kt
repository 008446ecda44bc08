/*
 * Holds one keyword and its rank status, read through Gson.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

data class HotKeywordsV2(
    var keywords: String?,
    @SerializedName("rank_status")
    var rankStatus: String?,
)
