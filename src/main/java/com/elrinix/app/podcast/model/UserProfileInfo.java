/*
 * Wraps a user profile reply. error and msg come from CommonBean, and Gson fills the profile plus
 * the podcasts, like_episodes and following_podcasts lists from their snake-case keys.
 */
package com.elrinix.app.podcast.model;

import com.elrinix.app.podcast.model.json.CommonBean;

import java.util.List;

public class UserProfileInfo extends CommonBean {
    private UserProfile user_profile;
    /**
     * Each list stays null when its key is missing from the reply, so check for null before
     * iterating.
     */
    private List<Podcast> podcasts;
    private List<Episode> like_episodes;
    private List<Podcast> following_podcasts;

    @Override
    public String toString() {
        // Reads error and msg through the inherited getters.
        return "UserProfileInfo{" +
                ", error = " + getError() +
                ", msg = " + getMsg() +
                ", user_profile=" + user_profile +
                ", podcasts=" + podcasts +
                ", like_episodes=" + like_episodes +
                ", following_podcasts=" + following_podcasts +
                '}';
    }

    public UserProfile getUser_profile() {
        return user_profile;
    }

    public List<Podcast> getPodcasts() {
        return podcasts;
    }

    public List<Episode> getLike_episodes() {
        return like_episodes;
    }

    public List<Podcast> getFollowing_podcasts() {
        return following_podcasts;
    }

    public void setUser_profile(UserProfile user_profile) {
        this.user_profile = user_profile;
    }

    public void setPodcasts(List<Podcast> podcasts) {
        this.podcasts = podcasts;
    }

    public void setLike_episodes(List<Episode> like_episodes) {
        this.like_episodes = like_episodes;
    }

    public void setFollowing_podcasts(List<Podcast> following_podcasts) {
        this.following_podcasts = following_podcasts;
    }
}
