/*
 * Holds a chapter list with its ids and version, made Parcelable by the Parcelize plugin so it can
 * travel between Android components.
 */
package com.elrinix.app.podcast.model

import android.os.Parcelable

import com.elrinix.app.podcast.model.json.CommonBean

import kotlinx.parcelize.Parcelize

@Parcelize
data class EpisodeChapter(
    var id: String? = null,
    var epiId: String? = null,
    var pdcId: String? = null,
    var version: String? = null,
    val chapters: MutableList<ChapterItem> = mutableListOf()
) : CommonBean(), Parcelable {

    /**
     * Empties the list in place, keeping the same instance; version is left unchanged.
     */
    fun clear() {
        id = null
        epiId = null
        pdcId = null
        chapters.clear()
    }
}
