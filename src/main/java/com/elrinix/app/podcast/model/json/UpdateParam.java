/*
 * Groups an id, its id tag and a last-update string. The constructor sets all three together,
 * setters change them later, and toString shows each one quoted.
 */
package com.elrinix.app.podcast.model.json;

public class UpdateParam {
    /**
     * There is no no-argument constructor, so every instance starts from the three-value
     * constructor. Its arguments are stored as given, null included.
     */
    private String id;
    private String id_tag;
    private String last_update;

    public String getId() {
        return id;
    }

    public String getId_tag() {
        return id_tag;
    }

    public UpdateParam(String id, String id_tag, String last_update) {
        this.id = id;
        this.id_tag = id_tag;
        this.last_update = last_update;
    }

    public String getLast_update() {
        return last_update;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_tag(String idTag) {
        id_tag = idTag;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("UpdateParam{");
        sb.append("id='").append(id).append('\'');
        sb.append(", id_tag='").append(id_tag).append('\'');
        sb.append(", last_update='").append(last_update).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
