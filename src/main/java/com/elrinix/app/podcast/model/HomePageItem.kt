/*
 * Groups a type code and count with optional podcast, category and playlist values, defaulting to
 * null or zero.
 */
package com.elrinix.app.podcast.model

import com.elrinix.app.podcast.model.json.DownloadPlaylistObject

data class HomePageItem(
    var type: Int = 0,
    var podcast: Podcast? = null,
    var category: HomePageResult.Category? = null,
    var playlist: DownloadPlaylistObject? = null,
    var newCount:Int = 0
)
