/*
 * Holds the reply that EpisodeSearchActivity.playEpisode loads before it plays an episode: one
 * Podcast plus CommonBean's error and message. That caller treats a null error as success.
 */
package com.elrinix.app.podcast.model.json;

import com.elrinix.app.podcast.model.Podcast;

/**
 * Reply of podcasts/{id}: the podcast with its episodes.
 */
public class PodcastInfo extends CommonBean {
    private Podcast podcast;

    public Podcast getPodcast() {
        return podcast;
    }

    public void setPodcast(Podcast podcast) {
        this.podcast = podcast;
    }

    @Override
    public String toString() {
        return "PodcastInfo{" +
                "error=" + getError() +
                ", msg=" + getMsg() +
                ", podcast=" + podcast +
                '}';
    }
}
