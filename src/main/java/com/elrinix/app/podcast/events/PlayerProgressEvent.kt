/*
 * Parcelable snapshot of playback progress for one episode; @JvmField exposes each property to
 * Java as a plain public field.
 */
package com.elrinix.app.podcast.events

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PlayerProgressEvent(
    @JvmField var episodeId: String? = null,
    @JvmField val progress: Long = 0,
    @JvmField var duration: Long = 0,
    @JvmField var parsedDuration: Long = 0,
    @JvmField var position: Long = 0
) : Parcelable
