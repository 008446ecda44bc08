package com.elrinix.app.podcast.model.json;

/**
 * Reply of calls that return only a status: error is set when the call failed, msg may carry a message.
 */
public class CommonBean {
    private String error;
    private String msg;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "CommonBean{" +
                "error=" + error +
                ", msg=" + msg +
                '}';
    }
}
