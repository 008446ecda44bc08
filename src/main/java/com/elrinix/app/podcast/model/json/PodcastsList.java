/*
 * Holds a podcast list reply together with a separate count and CommonBean's error and message.
 * toString prints all four.
 */
package com.elrinix.app.podcast.model.json;

import com.elrinix.app.podcast.model.Podcast;
import java.util.List;

/**
 * A list of podcasts (company podcasts, a category's podcasts, podcast search, podcasts/update).
 */
public class PodcastsList extends CommonBean {
    private List<Podcast> podcasts;
    /**
     * Stored exactly as set and never derived from podcasts, so it need not equal podcasts.size().
     * The snake_case name is kept as it stands.
     */
    private int total_count;

    public List<Podcast> getPodcasts() {
        return podcasts;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setPodcasts(List<Podcast> podcasts) {
        this.podcasts = podcasts;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    @Override
    public String toString() {
        return "PodcastsList{" +
                "error=" + getError() +
                ", msg=" + getMsg() +
                ", podcasts=" + podcasts +
                ", total_count=" + total_count +
                '}';
    }
}
