/*
 * Holds a search autocomplete response with podcast and keyword suggestions, usable as a
 * multi-type adapter item.
 */
package com.elrinix.app.podcast.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * "msg": "",
    "error": "",
    "keywords": [],
    "podcasts": []
 */
data class SearchAutoBean(
    var msg: String?,
    var error: String?,
    var podcasts: MutableList<Podcast>?,
    var keywords: MutableList<String>?
) : MultiItemEntity {
    /**
     * Returns view type 0 for every instance.
     */
    override fun getItemType(): Int {
        return 0
    }
}
