/*
 * Runs one of three deferred UI actions on a PodcastCommentActivity, chosen by kind: 0 and 1 focus
 * the comment input and ask the input method to show the keyboard, and any other value turns on
 * the swipe-refresh spinner.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import com.elrinix.app.podcast.ui.comments.PodcastCommentActivity;
import com.vanniktech.emoji.EmojiEditText;

public final class CommentFocusRunnable implements Runnable {
    public final PodcastCommentActivity activity;
    public final int kind;

    public CommentFocusRunnable(PodcastCommentActivity podcastCommentActivity, int kind) {
        this.kind = kind;
        this.activity = podcastCommentActivity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                this.activity.binding.commentInput.requestFocus();
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                this.activity.inputMethodManager.showSoftInput(this.activity.binding.commentInput, 1);
                this.activity.showKeyboard = false;
                return;
            case 1: {
                this.activity.binding.commentInput.requestFocus();
                this.activity.binding.commentInput.setFocusable(true);
                EmojiEditText commentInput = this.activity.binding.commentInput;
                InputMethodManager inputMethodManager = this.activity.inputMethodManager;
                Logger2.debug("forceShowSoftInput -- ");
                if (inputMethodManager != null) {
                    // Flag 2 is InputMethodManager.SHOW_FORCED; with a null manager the input
                    // still takes focus but no keyboard is requested.
                    inputMethodManager.showSoftInput(commentInput, 2);
                }
                return;
            }
            default:
                this.activity.binding.swipeRefresh.setRefreshing(true);
                return;
        }
    }
}
