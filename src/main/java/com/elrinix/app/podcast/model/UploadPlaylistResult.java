/*
 * Carries the reply to a playlist upload: error, msg and the playlist id, which Gson reads from
 * the playlist_id key.
 */
package com.elrinix.app.podcast.model;

import com.google.gson.annotations.SerializedName;

public class UploadPlaylistResult {
    @Override
    public String toString() {
        return "UploadPlaylistResult{" +
                "error='" + error + '\'' +
                ", msg='" + msg + '\'' +
                ", playlistId='" + playlistId + '\'' +
                '}';
    }

    private String error;
    private String msg;
    /**
     * Filled from the JSON key playlist_id; stays null when the reply omits it.
     */
    @SerializedName("playlist_id")
    private String playlistId;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }
}
