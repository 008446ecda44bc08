/*
 * Links a podcast id to a category id as one row of the xUtils table category_podcast_map, with a
 * sortby value for ordering within that link. Rows are built through the three-argument
 * constructor and read back through the getters.
 */
package com.elrinix.app.podcast.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import unnamed.MiscUtils;

@Table(name = "category_podcast_map")
public class CategoryPodcastMap {

    @Id
    private long id;

    private String podcastId;

    /**
     * The column is named company_cate_id even though the field is cateId, so raw queries on this
     * table must use the column name.
     */
    @Column(column = "company_cate_id")
    private String cateId;

    private int sortby;

    public CategoryPodcastMap() { }

    public CategoryPodcastMap(final String podcastId, final String cateId, final int sortby) {
        this.podcastId = podcastId;
        this.cateId = cateId;
        this.sortby = sortby;
    }

    public String getCateId() {
        return cateId;
    }

    public long getId() {
        return id;
    }

    public String getPodcastId() {
        return podcastId;
    }

    public int getSortby() {
        return sortby;
    }

    public void setCateId(final String cateId) {
        this.cateId = cateId;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public void setPodcastId(final String podcastId) {
        this.podcastId = podcastId;
    }

    public void setSortby(final int sortby) {
        this.sortby = sortby;
    }


    @Override
    public String toString() {
        return MiscUtils.appendIntChar(new StringBuilder("CategoryPodcastMap{id=").append(id)
                .append(", podcastId='").append(podcastId).append("', cateId='").append(cateId)
                .append("', sortby="), sortby, '}');
    }
}
