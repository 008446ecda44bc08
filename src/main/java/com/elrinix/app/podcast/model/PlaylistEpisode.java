/*
 * Links one playlist to one episode in the "PlaylistEpisode" table, with an order_index and a
 * create_time for each link. playlist_id is an int, the same type as the PlayListObject key, while
 * episode_id is a String. Nothing in this class stops the same playlist and episode pair from
 * being stored more than once.
 */
package com.elrinix.app.podcast.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

@Table(name = "PlaylistEpisode")
public class PlaylistEpisode {
    @Id
    private int id;
    @Column(column = "playlist_id")
    private int playlist_id;
    @Column(column = "episode_id")
    private String episode_id;
    /**
     * Not set by any constructor here, so it stays 0 unless setCreate_time is called before
     * saving.
     */
    @Column(column = "create_time")
    private long create_time;
    @Column(column = "order_index")
    private int order_index;

    /**
     * Not stored in the table, so a loaded row always starts with this as false.
     */
    @Transient
    private boolean checked;

    public PlaylistEpisode(){}

    /**
     * Leaves order_index at 0, so several links built this way share position 0 until it is set.
     */
    public PlaylistEpisode(int playlist_id, String episode_id) {
        this.playlist_id = playlist_id;
        this.episode_id = episode_id;
    }

    /**
     * create_time stays 0 here as well.
     */
    public PlaylistEpisode(int playlist_id, String episode_id, int order_index) {
        this.playlist_id = playlist_id;
        this.episode_id = episode_id;
        this.order_index = order_index;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getEpisode_id() {
        return episode_id;
    }

    public int getId() {
        return id;
    }

    public int getOrder_index() {
        return order_index;
    }

    public int getPlaylist_id() {
        return playlist_id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setEpisode_id(String episode_id) {
        this.episode_id = episode_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrder_index(int order_index) {
        this.order_index = order_index;
    }

    public void setPlaylist_id(int playlist_id) {
        this.playlist_id = playlist_id;
    }

    @Override
    public String toString() {
        return "PlaylistEpisode{" +
                "id=" + id +
                ", playlist_id=" + playlist_id +
                ", episode_id='" + episode_id + '\'' +
                ", create_time=" + create_time +
                ", order_index=" + order_index +
                '}';
    }
}
