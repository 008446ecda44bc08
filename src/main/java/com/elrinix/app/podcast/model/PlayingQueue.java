/*
 * Marks which podcast entry is playing and the position reached, stored in a table that takes the
 * class name because @Table has no name. The fields carry no @Column, so the library maps them by
 * their field names.
 */
package com.elrinix.app.podcast.model;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

@Table
public class PlayingQueue {
	/**
	 * Because auto-increment is turned off, the caller must set this String key before the row is
	 * saved.
	 */
	@Id
	@NoAutoIncrement
	private String id;
	private String podcastId;
	private boolean playing;
	private long pos;
	private long playTime;

	public String getId() {
		return id;
	}

	public long getPlayTime() {
		return playTime;
	}

	public String getPodcastId() {
		return podcastId;
	}

	public long getPos() {
		return pos;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPlayTime(long playTime) {
		this.playTime = playTime;
	}

	public void setPlaying(boolean playing) {
		this.playing = playing;
	}

	public void setPodcastId(String podcastId) {
		this.podcastId = podcastId;
	}

	public void setPos(long pos) {
		this.pos = pos;
	}

	@Override
	public String toString() {
		return "PlayingQueue{" +
				"id='" + id + '\'' +
				", podcastId='" + podcastId + '\'' +
				", playing=" + playing +
				", pos=" + pos +
				", playTime=" + playTime +
				'}';
	}

	public PlayingQueue() {
	}

	/**
	 * podcastId stays null here and has to be set separately through setPodcastId.
	 */
	public PlayingQueue(String id, boolean playing, long pos, long playTime) {
		this.id = id;
		this.playing = playing;
		this.pos = pos;
		this.playTime = playTime;
	}
}
