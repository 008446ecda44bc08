/*
 * Carries one comment: its id, author profile, creation time in epoch seconds, like count, text,
 * an optional parent comment and an object string. The three-argument constructor builds a new
 * comment from a fresh id, text and parent, and fills defaults that the no-argument constructor
 * leaves unset. Because the class is Serializable, a comment can be passed whole, with its parent
 * chain.
 */
package com.elrinix.app.podcast.model;

import java.io.Serializable;

import unnamed.StringFormatter;

public class Comment implements Serializable {
    private String id;
    private UserProfile user_profile;
    private int create_time;
    private int like_count;
    private String content;
    /**
     * Comments nest through this field, so toString recurses into each parent's toString, and
     * serialization carries the whole chain.
     */
    private Comment parent_comment;
    private String object;

    public Comment() {

    }

    public Comment(String newCommentId, String content, Comment parentComment) {
        this.id = newCommentId;
        this.content = content;
        this.parent_comment = parentComment;
        // A comment built here gets -1, while the no-argument constructor leaves 0, so the two
        // construction paths differ in this value.
        this.like_count = -1;
        // Milliseconds divided by 1000 give epoch seconds, cast to int; for example,
        // 1,600,000,000,500 ms becomes 1,600,000,000.
        this.create_time = (int) (System.currentTimeMillis() / 1000L);

        // An empty profile keeps getUser_profile non-null for comments made this way.
        user_profile = new UserProfile();
    }

    public String getContent() {
        return content;
    }

    public int getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public int getLike_count() {
        return like_count;
    }

    public String getObject() {
        return object;
    }

    public Comment getParent_comment() {
        return parent_comment;
    }

    public UserProfile getUser_profile() {
        return user_profile;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    public void setCreate_time(final int create_time) {
        this.create_time = create_time;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setLike_count(final int like_count) {
        this.like_count = like_count;
    }

    public void setObject(final String object) {
        this.object = object;
    }

    public void setParent_comment(final Comment parent_comment) {
        this.parent_comment = parent_comment;
    }

    public void setUser_profile(final UserProfile user_profile) {
        this.user_profile = user_profile;
    }

    @Override
    public String toString() {
        return StringFormatter.buildString(new StringBuilder("Comment{id='").append(id).append("', user_profile=")
                .append(user_profile).append(", create_time=").append(create_time).append(", like_count=")
                .append(like_count).append(", content='").append(content).append("', parent_comment=")
                .append(parent_comment).append(", object='"), object, "'}");
    }
}
