/*
 * Holds a podcast tag's id, name and episode count, with plain getters and setters and a toString
 * listing all three fields.
 */
package com.elrinix.app.podcast.model;

/**
 * A tag (sub-category) of a podcast.
 */
public class PodcastTag {
    private String id;
    private String name;
    /**
     * Stays 0 until set, as an int cannot be null.
     */
    private int episode_count;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getEpisode_count() {
        return episode_count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEpisode_count(int episode_count) {
        this.episode_count = episode_count;
    }

    @Override
    public String toString() {
        return "PodcastTag{" +
                "id=" + id +
                ", name=" + name +
                ", episode_count=" + episode_count +
                '}';
    }
}
