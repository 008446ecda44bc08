/*
 * Records one listening session: which episode and podcast, when it began, the start and end
 * points in the episode, and how long it ran. A session is made either with the four-argument
 * constructor or with the no-arg constructor followed by init(Episode); both set the same
 * defaults. In those defaults start_at and end_at are -1, meaning no point recorded yet, and
 * duration is 0. The copy constructor duplicates a session but leaves its id at 0, so the copy is
 * a separate record from its source.
 */
package com.elrinix.app.podcast.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "PlayingStats")
public class PlayingStats {

    @Id
    private int id;


    /**
     * episode_id
     */
    @Column(column = "episode_id")
    private String episode_id;

    /**
     * episode_id_tag
     */
    @Column(column = "episode_id_tag")
    private String episode_id_tag;

    /**
     * podcast_id
     */
    @Column(column = "podcast_id")
    private String podcast_id;

    /**
     * podcast_id_tag
     */
    @Column(column = "podcast_id_tag")
    private String podcast_id_tag;

    /**
     * at what time the episode played
     */
    @Column(column = "play_time")
    private long play_time;

    /**
     * at what point in the episode this started
     */
    @Column(column = "start_at")
    private long start_at;
    /**
     * at what point in the episode this stopped
     */
    @Column(column = "end_at")
    private long end_at;
    /**
     * how long they listened
     */
    @Column(column = "duration")
    private long duration;

	public PlayingStats() {
	}

    public PlayingStats(String episode_id, String episode_id_tag, String podcast_id, String podcast_id_tag) {
        this.episode_id = episode_id;
        this.episode_id_tag=episode_id_tag;
        this.podcast_id = podcast_id;
        this.podcast_id_tag=podcast_id_tag;
        // The milliseconds are divided by 1000 before the int cast, so 12,345,678 ms becomes
        // 12,345; the cast keeps the value correct only up to 2,147,483,647 seconds.
        this.play_time = (int) (System.currentTimeMillis()/1000);
        // -1 marks a point not yet recorded, which keeps it distinct from a real start at position
        // 0.
        this.start_at = -1;
        this.end_at = -1;
        this.duration = 0;
    }
	/**
	 *  copies all fields except the id
	 */
	public PlayingStats(PlayingStats playingStats) {
			// Each value is read through the source's getters, and this.id is never assigned, so
			// it stays 0.
			this.episode_id = playingStats.getEpisode_id();
			this.episode_id_tag = playingStats.getEpisode_id_tag();
			this.podcast_id = playingStats.getPodcast_id();
			this.podcast_id_tag = playingStats.getPodcast_id_tag();
            this.play_time = playingStats.getPlay_time();
            this.start_at = playingStats.getStart_at();
            this.end_at = playingStats.getEnd_at();
            this.duration = playingStats.getDuration();
		}

    /**
     * init with episode info
     */
    public void init(Episode episode) {
        this.episode_id = episode.getId();
        this.episode_id_tag=episode.getId_tag();
        this.podcast_id = episode.getPodcast_id();
        this.podcast_id_tag=episode.getPodcast_id_tag();

        this.play_time = (int) (System.currentTimeMillis()/1000);
        this.start_at = -1;
        this.end_at = -1;
        this.duration = 0;
    }

    public long getDuration() {
        return duration;
    }

    public long getEnd_at() {
        return end_at;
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

    public long getPlay_time() {
        return play_time;
    }

    public String getPodcast_id() {
        return podcast_id;
    }

    public String getPodcast_id_tag() {
        return podcast_id_tag;
    }

    public long getStart_at() {
        return start_at;
    }

    /**
     * Takes an int and widens it into the long field, so values beyond the int range cannot be
     * passed through this setter or the other int setters below.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEnd_at(int end_at) {
        this.end_at = end_at;
    }

    public void setEpisode_id(String episode_id) {
        this.episode_id = episode_id;
    }

    public void setEpisode_id_tag(String episode_id_tag) {
        this.episode_id_tag = episode_id_tag;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Takes an int, matching the seconds-based int value the constructor and init() store.
     */
    public void setPlay_time(int play_time) {
        this.play_time = play_time;
    }

    public void setPodcast_id(String podcast_id) {
        this.podcast_id = podcast_id;
    }

    public void setPodcast_id_tag(String podcast_id_tag) {
        this.podcast_id_tag = podcast_id_tag;
    }

    public void setStart_at(int start_at) {
        this.start_at = start_at;
    }

    @Override
	public String toString() {
		return "PlayingStats{" +
				"id=" + id +
				", episode_id='" + episode_id + '\'' +
				", episode_id_tag='" + episode_id_tag + '\'' +
				", podcast_id='" + podcast_id + '\'' +
				", podcast_id_tag='" + podcast_id_tag + '\'' +
				", play_time=" + play_time +
				", start_at=" + start_at +
				", end_at=" + end_at +
				", duration=" + duration +
				'}';
	}
}
