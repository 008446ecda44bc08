/*
 * Holds PodcastId entries with a total count, plus msg and error strings that start null and are
 * set apart from the constructor.
 */
package com.elrinix.app.podcast.model

class PodcastIdListResult(podcasts: List<PodcastId>, total_count: Int?) {
    var msg: String? = null
    var error: String? = null
    var podcasts: List<PodcastId>? = podcasts
    var total_count: Int? = total_count
    override fun toString(): String {
        return "PodcastIdListResult(msg=$msg, error=$error, podcasts=$podcasts, total_count=$total_count)"
    }


}
