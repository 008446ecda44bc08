/*
 * Entity stored in the xUtils table PodcastId and also filled from JSON, pairing an id with its id
 * tag.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName
import com.lidroid.xutils.db.annotation.Column
import com.lidroid.xutils.db.annotation.Id
import com.lidroid.xutils.db.annotation.NoAutoIncrement
import com.lidroid.xutils.db.annotation.Table

@Table(name = "PodcastId")
class PodcastId {
    @Id
    @NoAutoIncrement
    var id: String? = null

    /**
     * Both the JSON key and the database column are named id_tag.
     */
    @SerializedName("id_tag")
    @Column(column = "id_tag")
    var idTag: String? = null

    override fun toString(): String {
        return "PodcastId(id=$id, id_tag=$idTag)"
    }
}
