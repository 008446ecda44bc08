/*
 * Token reply on top of CommonBean's error and msg: five fields with getters and setters, and a
 * toString that masks both tokens.
 */
package com.elrinix.app.podcast.model;

import com.elrinix.app.podcast.model.json.CommonBean;

/**
 * Reply of the login, sign-up and token refresh calls. expires_in is in seconds.
 */
public class TokenInfo extends CommonBean {
    private String access_token;
    /**
     * A value of 3600 means the access token lasts one hour.
     */
    private int expires_in;
    private String token_type;
    private String scope;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getScope() {
        return scope;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    /** The tokens themselves are left out, so logging the reply shows no credentials. */
    @Override
    public String toString() {
        // A null token prints as null and any other value, even an empty string, as ***, so a log
        // still tells whether each token came back.
        return "TokenInfo{" +
                "error=" + getError() +
                ", msg=" + getMsg() +
                ", access_token=" + (access_token == null ? null : "***") +
                ", expires_in=" + expires_in +
                ", token_type=" + token_type +
                ", scope=" + scope +
                ", refresh_token=" + (refresh_token == null ? null : "***") +
                '}';
    }
}
