package com.elrinix.app.podcast.model;

import java.util.List;

/**
 * The search keywords the user entered, kept in the cache.
 */
public class HotKeywords {
    private List<String> hot_keywords;

    public List<String> getHot_keywords() {
        return hot_keywords;
    }

    public void setHot_keywords(List<String> hot_keywords) {
        this.hot_keywords = hot_keywords;
    }

    @Override
    public String toString() {
        return "HotKeywords{" +
                "hot_keywords=" + hot_keywords +
                '}';
    }
}
