/*
 * Groups four values, an episode id, a type string, pdcid and an int playlist id, with no
 * persistence or JSON annotations, so any mapping relies on these field names.
 */
package com.elrinix.app.podcast.model;

public class LasttimePlaylistData {

    private String episodeid;
    private String type;
    private String pdcid;
    private int playlistid;

    /**
     * The no-argument constructor leaves the strings null and playlistid 0. The four-argument
     * constructor sets every field at once.
     */
    public LasttimePlaylistData() { }

    public LasttimePlaylistData(final String episodeid, final String type, final String pdcid, final int playlistid) {
        this.episodeid = episodeid;
        this.type = type;
        this.pdcid = pdcid;
        this.playlistid = playlistid;
    }

    public String getEpisodeid() {
        return episodeid;
    }

    public String getPdcid() {
        return pdcid;
    }

    public int getPlaylistid() {
        return playlistid;
    }

    public String getType() {
        return type;
    }

    public void setEpisodeid(final String episodeid) {
        this.episodeid = episodeid;
    }

    public void setPdcid(final String pdcid) {
        this.pdcid = pdcid;
    }

    public void setPlaylistid(final int playlistid) {
        this.playlistid = playlistid;
    }

    public void setType(final String type) {
        this.type = type;
    }
}
