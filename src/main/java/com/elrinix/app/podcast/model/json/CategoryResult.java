/*
 * Category list reply; error and msg come from CommonBean, and toString prints them before the
 * list.
 */
package com.elrinix.app.podcast.model.json;

import com.elrinix.app.podcast.model.Category;
import java.util.List;

/**
 * Reply of company/categories.
 */
public class CategoryResult extends CommonBean {
    /**
     * Stays null until set.
     */
    private List<Category> categories;

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    @Override
    public String toString() {
        return "CategoryResult{" +
                "error=" + getError() +
                ", msg=" + getMsg() +
                ", categories=" + categories +
                '}';
    }
}
