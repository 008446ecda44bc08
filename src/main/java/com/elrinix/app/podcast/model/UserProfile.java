/*
 * Describes a user as returned in JSON. Gson fills the fields by name and maps total_listen_length
 * onto totalListenLength. Podcast keeps one of these both as an object and as JSON text, so every
 * field here ends up in that stored string.
 */
package com.elrinix.app.podcast.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserProfile implements Serializable {
    @Override
    public String toString() {
        // Omits id_tag and totalListenLength, so two profiles that differ only in those fields
        // print the same.
        return "UserProfile{" +
                "id=" + id +
                ", nickname='" + nickname + '\'' +
                ", photo='" + photo + '\'' +
                ", is_vip=" + is_vip +
                ", episode_count=" + episode_count +
                ", following_count='" + following_count + '\'' +
                ", is_private='" + is_private + '\'' +
                ", object='" + object + '\'' +
                '}';
    }

    /**
     * Numeric, unlike the string id in Podcast; id_tag is held beside it as text.
     */
    private int id;
    private String id_tag;
    private String nickname;
    private String photo;
    private boolean is_vip;
    private int episode_count;
    /**
     * following_count and is_private are held as text rather than as a number or flag, so callers
     * must compare or parse the string themselves.
     */
    private String following_count;
    private String is_private;
    private String object;
    /**
     * Read from the JSON key total_listen_length. This class does not fix its unit.
     */
    @SerializedName("total_listen_length")
    private long totalListenLength;

    public long getTotalListenLength() {
        return totalListenLength;
    }

    public void setTotalListenLength(long totalListenLength) {
        this.totalListenLength = totalListenLength;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public boolean is_vip() {
        return is_vip;
    }

    public int getEpisode_count() {
        return episode_count;
    }

    public String getFollowing_count() {
        return following_count;
    }

    public String getIs_private() {
        return is_private;
    }

    public String getObject() {
        return object;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setIs_vip(boolean is_vip) {
        this.is_vip = is_vip;
    }

    public void setEpisode_count(int episode_count) {
        this.episode_count = episode_count;
    }

    public void setFollowing_count(String following_count) {
        this.following_count = following_count;
    }

    public void setIs_private(String is_private) {
        this.is_private = is_private;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public String getId_tag() {
        return id_tag;
    }

    public void setId_tag(String id_tag) {
        this.id_tag = id_tag;
    }
}
