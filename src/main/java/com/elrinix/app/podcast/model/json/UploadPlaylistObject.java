/*
 * Builds an upload form of a playlist. The constructor copies the playlist's server id, name and
 * sort type. It reduces each episode and podcast to an IDTagPair of its id and id tag, keeping
 * list order.
 */
package com.elrinix.app.podcast.model.json;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.IDTagPair;
import com.elrinix.app.podcast.model.PlayListObject;
import com.elrinix.app.podcast.model.Podcast;

import java.util.ArrayList;
import java.util.List;

public class UploadPlaylistObject {
    private String id;
    private String name;
    private int sort;
    private List<IDTagPair> episodes;

    /**
     * playListObject must be non-null because it is dereferenced at once. Null or empty lists
     * yield empty, non-null lists. For example, two episodes and a null podcast list give two
     * pairs and no podcasts.
     */
    public UploadPlaylistObject(PlayListObject playListObject, List<Episode> list, List<Podcast> podcastList) {
        this.id = playListObject.getServerId();
        this.name = playListObject.getName();
        this.sort = playListObject.getSort_type();
        this.episodes = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                episodes.add(new IDTagPair(list.get(i).getId(),list.get(i).getId_tag()));
            }
        }
        podcasts = new ArrayList<IDTagPair>();
        if (podcastList != null && podcastList.size() > 0) {
            for (int i = 0; i < podcastList.size(); i++) {
                podcasts.add(new IDTagPair(podcastList.get(i).getId(), podcastList.get(i).getId_tag()));
            }
        }
    }

    /**
     * Returns the internal list itself, so a caller that changes it changes this object.
     */
    public List<IDTagPair> getEpisodes() {
        return episodes;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<IDTagPair> getPodcasts() {
        return podcasts;
    }

    public int getSort() {
        return sort;
    }

    public void setEpisodes(List<IDTagPair> episodes) {
        this.episodes = episodes;
    }

    public void setId(String id) {
        this.id = id;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setPodcasts(List<IDTagPair> podcasts) {
        this.podcasts = podcasts;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Java allows this field to be declared after the constructor that fills it.
     */
    private List<IDTagPair> podcasts;

    @Override
    public String toString() {
        return "UploadPlaylistObject{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", sort=" + sort +
                ", episodes=" + episodes +
                ", podcasts=" + podcasts +
                '}';
    }

    /**
     * Leaves both lists null and sort at 0, unlike the other constructor, which always creates
     * both lists.
     */
    public UploadPlaylistObject() {
    }
}
