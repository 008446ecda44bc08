/*
 * Records a status integer against an episode id and its tag, as one row of the xUtils table
 * DownloadsStats. The three-argument constructor leaves the id at 0. Because the int @Id carries
 * no NoAutoIncrement, the database assigns it.
 */
package com.elrinix.app.podcast.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import unnamed.MiscUtils;

@Table(name = "DownloadsStats")
public class DownloadsStats {

    @Id
    private int id;

    /**
     * Column names are spelled out to match the field names, so renaming a field here does not
     * change the stored schema.
     */
    @Column(column = "episode_id")
    private String episode_id;

    @Column(column = "episode_id_tag")
    private String episode_id_tag;

    @Column(column = "status")
    private int status;

    public DownloadsStats() { }

    public DownloadsStats(final String episode_id, final String episode_id_tag, final int status) {
        this.episode_id = episode_id;
        this.episode_id_tag = episode_id_tag;
        this.status = status;
    }

    public String getEpisode_id() {
        return episode_id;
    }

    public String getEpisode_id_tag() {
        return episode_id_tag;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setEpisode_id(final String episode_id) {
        this.episode_id = episode_id;
    }

    public void setEpisode_id_tag(final String episode_id_tag) {
        this.episode_id_tag = episode_id_tag;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public void setStatus(final int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // The final status value and the closing brace are passed to MiscUtils.appendIntChar to
        // finish the string.
        return MiscUtils.appendIntChar(new StringBuilder("DownloadsStats{id=").append(id)
                .append(", episode_id='").append(episode_id).append("', episode_id_tag='")
                .append(episode_id_tag).append("', status="), status, '}');
    }
}
