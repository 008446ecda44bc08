/*
 * Episode id reply holding ids as plain strings with a total count; EpisodeIdV2Result holds tagged
 * items instead.
 */
package com.elrinix.app.podcast.model.json;

import java.util.List;

/**
 * Reply of podcasts/{id}/episodeIdList: the ids of a podcast's episodes.
 */
public class EpisodeIds extends CommonBean {
    private List<String> episodes;
    /**
     * Set separately from episodes and 0 until set, so it need not equal the list's size.
     */
    private int total_count;

    public List<String> getEpisodes() {
        return episodes;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setEpisodes(List<String> episodes) {
        this.episodes = episodes;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    @Override
    public String toString() {
        return "EpisodeIds{" +
                "error=" + getError() +
                ", msg=" + getMsg() +
                ", episodes=" + episodes +
                ", total_count=" + total_count +
                '}';
    }
}
