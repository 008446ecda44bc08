/*
 * Holds one podcast's tag list together with CommonBean's error and message. The list is whatever
 * was set, possibly null, and toString prints all three.
 */
package com.elrinix.app.podcast.model.json;

import com.elrinix.app.podcast.model.PodcastTag;
import java.util.List;

/**
 * Reply of podcasts/{id}/tags.
 */
public class TagsResult extends CommonBean {
    private List<PodcastTag> tags;

    public List<PodcastTag> getTags() {
        return tags;
    }

    public void setTags(List<PodcastTag> tags) {
        this.tags = tags;
    }

    @Override
    public String toString() {
        return "TagsResult{" +
                "error=" + getError() +
                ", msg=" + getMsg() +
                ", tags=" + tags +
                '}';
    }
}
