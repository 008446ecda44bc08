package com.elrinix.app.podcast.events

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PlayerProgressEvent(
    var episodeId: String? = null,
    val progress: Long = 0,
    var duration: Long = 0,
    var parsedDuration: Long = 0,
    var position: Long = 0
) : Parcelable
