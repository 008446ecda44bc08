/*
 * Records where playback of an episode stopped, one row per save in the "PlayPosition" table. Both
 * constructors that take arguments stamp play_time with the current epoch milliseconds. The no-arg
 * constructor is for the ORM.
 */
package com.elrinix.app.podcast.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "PlayPosition")
public class PlayPosition {

    @Id
    private int id;

    /**
     * episode_id
     */
    @Column(column = "episode_id")
    private String episode_id;

    /**
     * played time
     */
    @Column(column = "play_time")
    private long play_time;

    /**
     * played position
     */
    @Column(column = "play_position")
    private long play_position;


    public PlayPosition(String episode_id,String id_tag, long play_position) {
        this.episode_id = episode_id;
        this.play_position = play_position;
        this.play_time = System.currentTimeMillis();
    }

    /**
     * id stays 0 until the library assigns the key on insert.
     */
    public PlayPosition(String episode_id, long play_position) {
        this.episode_id = episode_id;
        this.play_position = play_position;
        this.play_time = System.currentTimeMillis();
    }

    public PlayPosition(){};

    public String getEpisode_id() {
        return episode_id;
    }

    public int getId() {
        return id;
    }

    public long getPlay_position() {
        return play_position;
    }

    public long getPlay_time() {
        return play_time;
    }

    public void setEpisode_id(String episode_id) {
        this.episode_id = episode_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlay_position(long play_position) {
        this.play_position = play_position;
    }

    public void setPlay_time(long play_time) {
        this.play_time = play_time;
    }

    @Override
    public String toString() {
        return "PlayPosition{" +
                "id=" + id +
                ", episode_id='" + episode_id + '\'' +
                ", play_time=" + play_time +
                ", play_position=" + play_position +
                '}';
    }
}
