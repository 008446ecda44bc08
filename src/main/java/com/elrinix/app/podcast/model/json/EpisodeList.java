/*
 * Episode list reply with a more-pages flag and a total count, on top of CommonBean's error and
 * msg; it can also be built directly from a list.
 */
package com.elrinix.app.podcast.model.json;

import com.elrinix.app.podcast.model.Episode;
import java.util.List;

/**
 * A list of episodes (episode/list, a podcast's episodes, episode search).
 */
public class EpisodeList extends CommonBean {
    private List<Episode> episodes;
    private boolean has_more;
    private int total_count;

    /**
     * Leaves every field at its default: null list, false, 0.
     */
    public EpisodeList() {
    }

    /**
     * Sets only the list and flag; total_count stays 0 and error and msg stay null.
     */
    public EpisodeList(List<Episode> episodes, boolean has_more) {
        this.episodes = episodes;
        this.has_more = has_more;
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setEpisodes(List<Episode> episodes) {
        this.episodes = episodes;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    @Override
    public String toString() {
        return "EpisodeList{" +
                "error=" + getError() +
                ", msg=" + getMsg() +
                ", episodes=" + episodes +
                ", has_more=" + has_more +
                ", total_count=" + total_count +
                '}';
    }
}
