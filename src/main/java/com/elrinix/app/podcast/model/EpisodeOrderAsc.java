package com.elrinix.app.podcast.model;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * Table kept by earlier versions for episodes sorted oldest first; it is only dropped when another
 * account logs in.
 */
@Table
public class EpisodeOrderAsc {
    @Id
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
