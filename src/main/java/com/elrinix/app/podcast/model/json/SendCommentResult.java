/*
 * Carries three strings (an error, a message and a comment id) through plain getters and setters,
 * with toString listing all three.
 */
package com.elrinix.app.podcast.model.json;

public class SendCommentResult {
    /**
     * The fields are package-private and have no annotations, so code in this package can set them
     * directly and default Gson mapping uses these exact names as JSON keys.
     */
    String error;
    String msg;
    String comment_id;

    public String getComment_id() {
        return comment_id;
    }

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SendCommentResult{");
        sb.append("error='").append(error).append('\'');
        sb.append(", msg='").append(msg).append('\'');
        sb.append(", comment_id='").append(comment_id).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
