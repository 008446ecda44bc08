// Stand-in for Firebase Crashlytics 17.x's internal.common.UserMetadata (the served 18.4.3+ keep
// user metadata in internal.metadata.UserMetadata, built per session), written from the tree's
// UserMetadataStore: a no-argument holder of the Crashlytics user id.
package com.google.firebase.crashlytics.internal.common;

public class UserMetadata {

    private String userId = null;

    public UserMetadata() {
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }
}
