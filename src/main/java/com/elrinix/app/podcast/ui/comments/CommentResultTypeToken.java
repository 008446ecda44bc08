/*
 * Subclasses Gson's TypeToken so the CommentResult type can be captured for deserialization.
 */
package com.elrinix.app.podcast.ui.comments;

import com.elrinix.app.podcast.model.json.CommentResult;

import com.google.gson.reflect.TypeToken;

class CommentResultTypeToken extends TypeToken<CommentResult> {
    public CommentResultTypeToken() {}
}
