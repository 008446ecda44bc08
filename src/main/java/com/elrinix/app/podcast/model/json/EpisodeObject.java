/*
 * Holds the parsed reply for one episode: the Episode plus the error and message it inherits from
 * CommonBean, all three printed by toString.
 */
package com.elrinix.app.podcast.model.json;

import com.elrinix.app.podcast.model.Episode;

/**
 * Reply of episodes/{id}.
 */
public class EpisodeObject extends CommonBean {
    private Episode episode;

    public Episode getEpisode() {
        return episode;
    }

    public void setEpisode(Episode episode) {
        this.episode = episode;
    }

    @Override
    public String toString() {
        return "EpisodeObject{" +
                "error=" + getError() +
                ", msg=" + getMsg() +
                ", episode=" + episode +
                '}';
    }
}
