package com.elrinix.app.podcast.ui.comments;

import com.elrinix.app.podcast.model.json.CommentResult;

import unnamed.TypeHolder;

/**
 * Subclassing keeps CommentResult in the generic superclass signature, where it can be read at
 * runtime.
 */
class CommentResultTypeToken extends TypeHolder<CommentResult> {
    public CommentResultTypeToken() {}
}
