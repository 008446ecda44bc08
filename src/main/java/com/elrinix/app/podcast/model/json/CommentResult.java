/*
 * Comment page reply carrying the comments, a more-pages flag and the rights strings, plus
 * CommonBean's error and msg, all printed by toString.
 */
package com.elrinix.app.podcast.model.json;

import com.elrinix.app.podcast.model.Comment;
import java.util.List;

/**
 * One page of comments; rights lists what the user may do with them ("delete", "block").
 */
public class CommentResult extends CommonBean {
    private List<Comment> comments;
    /**
     * false until set, as boolean fields start out false.
     */
    private boolean has_more;
    /**
     * Plain strings, so a right is checked by its text, such as "delete".
     */
    private List<String> rights;

    public List<Comment> getComments() {
        return comments;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public List<String> getRights() {
        return rights;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public void setRights(List<String> rights) {
        this.rights = rights;
    }

    @Override
    public String toString() {
        return "CommentResult{" +
                "error=" + getError() +
                ", msg=" + getMsg() +
                ", comments=" + comments +
                ", has_more=" + has_more +
                ", rights=" + rights +
                '}';
    }
}
