/*
 * Holds a push notification payload. Each field is tied by @SerializedName to a snake_case JSON
 * key, so Gson reads and writes those exact keys. The getters, setters and toString only read or
 * store the values.
 */
package com.elrinix.app.podcast.model.json;

import com.google.gson.annotations.SerializedName;

public class PushNotificationData {

    @SerializedName("action")
    private String action;

    @SerializedName("title")
    private String title;

    /**
     * Gson matches the JSON key episode_id to this camelCase field. Renaming the Java field keeps
     * the mapping, but editing the annotation string changes which key is read.
     */
    @SerializedName("episode_id")
    private String episodeId;

    @SerializedName("episode_id_tag")
    private String episodeIdTag;

    @SerializedName("podcast_id")
    private String podcastId;

    @SerializedName("podcast_id_tag")
    private String podcastIdTag;

    public String getAction() {
        return action;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public String getEpisodeIdTag() {
        return episodeIdTag;
    }

    public String getPodcastId() {
        return podcastId;
    }

    public String getPodcastIdTag() {
        return podcastIdTag;
    }

    public String getTitle() {
        return title;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public void setEpisodeIdTag(String episodeIdTag) {
        this.episodeIdTag = episodeIdTag;
    }

    public void setPodcastId(String podcastId) {
        this.podcastId = podcastId;
    }

    public void setPodcastIdTag(String podcastIdTag) {
        this.podcastIdTag = podcastIdTag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Each field prints inside single quotes. A null field shows as 'null' because
        // StringBuilder.append writes a null String as that text, for example action='null'.
        final StringBuilder sb = new StringBuilder("PushNotificationData{");
        sb.append("action='").append(action).append('\'');
        sb.append(", title='").append(title).append('\'');
        sb.append(", episodeId='").append(episodeId).append('\'');
        sb.append(", episodeIdTag='").append(episodeIdTag).append('\'');
        sb.append(", podcastId='").append(podcastId).append('\'');
        sb.append(", podcastIdTag='").append(podcastIdTag).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
