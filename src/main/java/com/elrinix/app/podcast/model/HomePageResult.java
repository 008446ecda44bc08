/*
 * Holds one home-page response: an error and message pair, a list of categories that each carry
 * their podcasts, a list of playlists and a flag for new following activity. The timestamp records
 * when the object was made or last stamped. isTimeout compares the object's age against
 * PbConf.syncIntervalMillis.
 */
package com.elrinix.app.podcast.model;

import com.elrinix.app.podcast.PbConf;
import com.elrinix.app.podcast.model.json.DownloadPlaylistObject;

import java.util.List;

public class HomePageResult {

    private String error;
    private String msg;
    /**
     * This Category is the nested HomePageResult.Category below, which shadows the table-backed
     * model Category in the same package. The nested class has a List<String> logo and a podcast
     * list, and no orderby.
     */
    private List<Category> categories;
    private List<DownloadPlaylistObject> playlists;
    /**
     * Set at construction. setTimestamp can replace it with a stored value so that a cached result
     * keeps its real age.
     */
    private long timestamp = System.currentTimeMillis();

    private boolean hasNewFollowing;

    public List<Category> getCategories() {
        return categories;
    }

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public List<DownloadPlaylistObject> getPlaylists() {
        return playlists;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isHasNewFollowing() {
        return hasNewFollowing;
    }

    public boolean isTimeout() {
        // The comparison is strictly greater: with an interval of 60000 ms, a result 60000 ms old
        // is still fresh, and one 60001 ms old has timed out.
        return System.currentTimeMillis() - timestamp > PbConf.syncIntervalMillis;
    }

    public void setCategories(final List<Category> categories) {
        this.categories = categories;
    }

    public void setError(final String error) {
        this.error = error;
    }

    public void setHasNewFollowing(final boolean hasNewFollowing) {
        this.hasNewFollowing = hasNewFollowing;
    }

    public void setMsg(final String msg) {
        this.msg = msg;
    }

    public void setPlaylists(final List<DownloadPlaylistObject> playlists) {
        this.playlists = playlists;
    }

    public void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // hasNewFollowing is left out of this debug string.
        return "HomePageResult{" +
                "error='" + error + '\'' +
                ", msg='" + msg + '\'' +
                ", categories=" + categories +
                ", playlists=" + playlists +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * A plain holder with no xUtils table annotations. Each category nests its own list of Podcast
     * objects.
     */
    public static class Category {
        private String id;
        private String name;
        private List<String> logo;
        private String object;
        private List<Podcast> podcasts;

        public String getId() {
            return id;
        }

        public List<String> getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getObject() {
            return object;
        }

        public List<Podcast> getPodcasts() {
            return podcasts;
        }

        public void setId(final String id) {
            this.id = id;
        }

        public void setLogo(final List<String> logo) {
            this.logo = logo;
        }

        public void setName(final String name) {
            this.name = name;
        }

        public void setObject(final String object) {
            this.object = object;
        }

        public void setPodcasts(final List<Podcast> podcasts) {
            this.podcasts = podcasts;
        }

        @Override
        public String toString() {
            return "Category{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", logo=" + logo +
                    ", object='" + object + '\'' +
                    ", podcasts=" + podcasts +
                    '}';
        }
    }
}
