/*
 * Playlist list reply: a list of DownloadPlaylistObject on top of CommonBean's error and msg, all
 * shown by toString.
 */
package com.elrinix.app.podcast.model.json;

import java.util.List;

/**
 * Reply of GET playlists.
 */
public class DownloadPlaylistResult extends CommonBean {
    /**
     * Stays null until set.
     */
    private List<DownloadPlaylistObject> playlists;

    public List<DownloadPlaylistObject> getPlaylists() {
        return playlists;
    }

    public void setPlaylists(List<DownloadPlaylistObject> playlists) {
        this.playlists = playlists;
    }

    @Override
    public String toString() {
        return "DownloadPlaylistResult{" +
                "error=" + getError() +
                ", msg=" + getMsg() +
                ", playlists=" + playlists +
                '}';
    }
}
