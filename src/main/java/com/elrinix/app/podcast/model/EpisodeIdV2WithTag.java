/*
 * A row of the xUtils table episode_id_v2_with_tag that pairs an episode id with its publish time
 * and like count, plus the podcast, podcast tag and tag it belongs to and an update time. Gson
 * fills the first three fields from the JSON keys episode_id, publish_time and liked_count. The
 * podcast id, podcast tag, tag id and update time have no @SerializedName, so snake_case JSON
 * leaves them unset; they are filled through setters or from a loaded row.
 */
package com.elrinix.app.podcast.model;

import com.google.gson.annotations.SerializedName;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import unnamed.StringFormatter;

@Table(name = "episode_id_v2_with_tag")
public class EpisodeIdV2WithTag {

    @Id
    long id;

    @SerializedName("episode_id")
    @Column(column = "episode_id")
    private String episodeId;

    /**
     * Stored as a long here, while Episode keeps publish_time as a String, so values copied
     * between the two need conversion.
     */
    @SerializedName("publish_time")
    @Column(column = "publish_time")
    private long publishTime;

    @SerializedName("liked_count")
    @Column(column = "liked_count")
    private long likedCount;

    @Column(column = "update_at")
    private long updateAt;

    @Column(column = "podcast_id")
    private String podcastId;

    @Column(column = "podcast_id_tag")
    private String podcastIdTag;

    @Column(column = "tag_id")
    private String tagId;

    public EpisodeIdV2WithTag() { }

    /**
     * Sets only the three JSON-backed values. The podcast ids, tag id and update time stay null or
     * 0 until set.
     */
    public EpisodeIdV2WithTag(final String episodeId, final long publishTime, final long likedCount) {
        this.episodeId = episodeId;
        this.publishTime = publishTime;
        this.likedCount = likedCount;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public long getId() {
        return id;
    }

    public long getLikedCount() {
        return likedCount;
    }

    public String getPodcastId() {
        return podcastId;
    }

    public String getPodcastIdTag() {
        return podcastIdTag;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public String getTagId() {
        return tagId;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public void setEpisodeId(final String episodeId) {
        this.episodeId = episodeId;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public void setLikedCount(final long likedCount) {
        this.likedCount = likedCount;
    }

    public void setPodcastId(final String podcastId) {
        this.podcastId = podcastId;
    }

    public void setPodcastIdTag(final String podcastIdTag) {
        this.podcastIdTag = podcastIdTag;
    }

    public void setPublishTime(final long publishTime) {
        this.publishTime = publishTime;
    }

    public void setTagId(final String tagId) {
        this.tagId = tagId;
    }

    public void setUpdateAt(final long updateAt) {
        this.updateAt = updateAt;
    }

    @Override
    public String toString() {
        return StringFormatter.buildString(new StringBuilder("EpisodeIdV2WithTag{id=").append(id)
                .append(", episodeId='").append(episodeId).append("', publishTime=").append(publishTime)
                .append(", likedCount=").append(likedCount).append(", updateAt=").append(updateAt)
                .append(", podcastId='").append(podcastId).append("', podcastIdTag='").append(podcastIdTag)
                .append("', tagId='"), tagId, "'}");
    }
}
