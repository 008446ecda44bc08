/*
 * Playlist entry as received: identity, display name, sort position, protection level, and three
 * lists of episodes, podcasts and episode id pairs. It does not extend CommonBean, so it carries
 * no error or msg; those sit on DownloadPlaylistResult, which holds a list of these. toString
 * prints the nested lists through their elements' own toString.
 */
package com.elrinix.app.podcast.model.json;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.IDTagPair;
import com.elrinix.app.podcast.model.Podcast;
import java.util.List;

/**
 * A playlist as the server sends it, with its episodes and podcasts.
 */
public class DownloadPlaylistObject {
    private String id;
    private String name;
    /**
     * An int, so a missing value reads as 0.
     */
    private int sort;
    private String protectedLevel;
    private List<Episode> episodes;
    private List<Podcast> podcasts;
    /**
     * Holds IDTagPair items apart from the full Episode list; this class does not link the two
     * lists.
     */
    private List<IDTagPair> episodesIdList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public String getProtectedLevel() {
        return protectedLevel;
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }

    public List<Podcast> getPodcasts() {
        return podcasts;
    }

    public List<IDTagPair> getEpisodesIdList() {
        return episodesIdList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setProtectedLevel(String protectedLevel) {
        this.protectedLevel = protectedLevel;
    }

    public void setEpisodes(List<Episode> episodes) {
        this.episodes = episodes;
    }

    public void setPodcasts(List<Podcast> podcasts) {
        this.podcasts = podcasts;
    }

    public void setEpisodesIdList(List<IDTagPair> episodesIdList) {
        this.episodesIdList = episodesIdList;
    }

    @Override
    public String toString() {
        return "DownloadPlaylistObject{" +
                "id=" + id +
                ", name=" + name +
                ", sort=" + sort +
                ", protectedLevel=" + protectedLevel +
                ", episodes=" + episodes +
                ", podcasts=" + podcasts +
                ", episodesIdList=" + episodesIdList +
                '}';
    }
}
