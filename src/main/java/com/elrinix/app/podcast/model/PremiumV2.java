/*
 * Holds the premium settings nested under a podcast's premium_v2 JSON object. It maps snake-case
 * keys onto fields and stores them in a premium_v2 table of its own. setupWith fills a copy from a
 * Podcast, taking the podcast's id and, when present, its nested premium values.
 */
package com.elrinix.app.podcast.model;

import com.google.gson.annotations.SerializedName;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "premium_v2")
public class PremiumV2 implements Serializable {
    /**
     * Row key of the premium_v2 table; setupWith never sets it.
     */
    @Id
    private long id;
    @Column(column = "podcast_id")
    @SerializedName("podcast_id")
    private String podcastId;
    @Column(column = "podcast_id_tag")
    @SerializedName("podcast_id_tag")
    private String podcastIdTag;
    /**
     * Boxed, so a price absent from the JSON stays null rather than reading as 0.
     */
    @Column(column = "golden_bean_price")
    @SerializedName("golden_bean_price")
    private Integer goldenBeanPrice;
    @Column(column = "season_status")
    @SerializedName("season_status")
    private String seasonStatus;
    @Column(column = "publishing_frequency")
    @SerializedName("publishing_frequency")
    private String publishing_frequency;
    /**
     * The JSON key estimate_episodes_count differs from the field name.
     */
    @Column(column = "estimate_episodes_count")
    @SerializedName("estimate_episodes_count")
    private int estimatedEpisodeCount;

    @Override
    public String toString() {
        return "PremiumV2{" +
                "id=" + id +
                ", podcastId='" + podcastId + '\'' +
                ", podcastIdTag='" + podcastIdTag + '\'' +
                ", goldenBeanPrice=" + goldenBeanPrice +
                ", seasonStatus='" + seasonStatus + '\'' +
                ", publishing_frequency='" + publishing_frequency + '\'' +
                ", estimatedEpisodeCount=" + estimatedEpisodeCount +
                '}';
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPodcastId() {
        return podcastId;
    }

    public void setPodcastId(String podcastId) {
        this.podcastId = podcastId;
    }

    public String getPodcastIdTag() {
        return podcastIdTag;
    }

    public void setPodcastIdTag(String podcastIdTag) {
        this.podcastIdTag = podcastIdTag;
    }

    public Integer getGoldenBeanPrice() {
        return goldenBeanPrice;
    }

    public void setGoldenBeanPrice(Integer goldenBeanPrice) {
        this.goldenBeanPrice = goldenBeanPrice;
    }

    public String getSeasonStatus() {
        return seasonStatus;
    }

    public void setSeasonStatus(String seasonStatus) {
        this.seasonStatus = seasonStatus;
    }

    public String getPublishing_frequency() {
        return publishing_frequency;
    }

    public void setPublishing_frequency(String publishing_frequency) {
        this.publishing_frequency = publishing_frequency;
    }

    public int getEstimatedEpisodeCount() {
        return estimatedEpisodeCount;
    }

    public void setEstimatedEpisodeCount(int estimatedEpisodeCount) {
        this.estimatedEpisodeCount = estimatedEpisodeCount;
    }

    /**
     * Copies the podcast id. Only if the podcast holds nested premium details does it also copy
     * the episode estimate, price, season status and publishing frequency; with no nested object,
     * those four keep their current values. The podcast must be non-null, and neither id nor
     * podcastIdTag is touched.
     */
    public void setupWith(Podcast podcast) {
        this.podcastId = podcast.getId();
        if (podcast.getPremiumV2() != null) {
            this.estimatedEpisodeCount = podcast.getPremiumV2().estimatedEpisodeCount;
            this.goldenBeanPrice = podcast.getPremiumV2().goldenBeanPrice;
            this.seasonStatus = podcast.getPremiumV2().seasonStatus;
            this.publishing_frequency = podcast.getPremiumV2().publishing_frequency;
        }
    }
}
