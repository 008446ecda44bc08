/*
 * Links a playlist's int id to a podcast's String id, one row per pair, in the
 * "playlist_podcast_map" table. Unlike the other tables here, this one uses a long key. The
 * podcast tag is carried only in memory.
 */
package com.elrinix.app.podcast.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

@Table(name = "playlist_podcast_map")
public class PlaylistPodcastMap {
    @Id
    private long id;

    @Column(column = "playlist_id")
    private int playlistId;

    @Column(column = "podcast_id")
    private String podcastId;

    /**
     * Not a column, so rows read back from the table have this as null until setPodcastIdTag is
     * called.
     */
    @Transient
    private String podcastIdTag;

    /**
     * podcastIdTag is left null by this constructor.
     */
    public PlaylistPodcastMap(int playlistId, String podcastId) {
        this.playlistId = playlistId;
        this.podcastId = podcastId;
    }

    public PlaylistPodcastMap() {

    }

    public long getId() {
        return id;
    }

    public int getPlaylistId() {
        return playlistId;
    }

    public String getPodcastId() {
        return podcastId;
    }

    public String getPodcastIdTag() {
        return podcastIdTag;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPlaylistId(int playlistId) {
        this.playlistId = playlistId;
    }

    public void setPodcastId(String podcastId) {
        this.podcastId = podcastId;
    }

    public void setPodcastIdTag(String podcastIdTag) {
        this.podcastIdTag = podcastIdTag;
    }

    @Override
    public String toString() {
        return "PlaylistPodcastMap{" +
                "id=" + id +
                ", playlistId=" + playlistId +
                ", podcastId='" + podcastId +
                ", podcastIdTag=" + podcastIdTag + "'}";
    }
}
