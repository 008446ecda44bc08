/*
 * Episode id reply of the V2 form, holding EpisodeIdV2WithTag items instead of EpisodeIds' plain
 * strings, plus a total count and CommonBean's error and msg.
 */
package com.elrinix.app.podcast.model.json;

import com.elrinix.app.podcast.model.EpisodeIdV2WithTag;
import java.util.List;

/**
 * Reply of podcasts/{id}/episodeIdListV2.
 */
public class EpisodeIdV2Result extends CommonBean {
    private List<EpisodeIdV2WithTag> episodes;
    /**
     * Kept apart from episodes, so it can differ from episodes.size(); it reads 0 until set.
     */
    private int total_count;

    public List<EpisodeIdV2WithTag> getEpisodes() {
        return episodes;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setEpisodes(List<EpisodeIdV2WithTag> episodes) {
        this.episodes = episodes;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    @Override
    public String toString() {
        return "EpisodeIdV2Result{" +
                "error=" + getError() +
                ", msg=" + getMsg() +
                ", episodes=" + episodes +
                ", total_count=" + total_count +
                '}';
    }
}
