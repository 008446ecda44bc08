/*
 * Parcelable chapter marker mapped from JSON; startTs reads the startTime key, endTs keeps its own
 * name.
 */
package com.elrinix.app.podcast.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChapterItem(
    var id: String? = null,
    var title: String? = null,
    @SerializedName("startTime")
    var startTs: Int = 0,
    var endTs: Int = 0
) : Parcelable{

}
