/*
 * Parcelable record of one playing id and an optional array of playlist ids, with parcelling
 * generated by @Parcelize. Kotlin arrays compare, hash and print by identity, so equals, hashCode
 * and toString are written by hand to use the array's contents.
 */
package com.elrinix.app.podcast.player

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class LastPlayHistory(@JvmField val playingId: String, @JvmField val playlist: Array<String>?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LastPlayHistory

        if (playingId != other.playingId) return false
        // Two null playlists count as equal here, and a null playlist hashes as 0, so null matches
        // only null.
        if (!playlist.contentEquals(other.playlist)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = playingId.hashCode()
        result = 31 * result + playlist.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "LastPlayHistory(playingId=$playingId, playlist=${playlist.contentToString()})"
    }

}
