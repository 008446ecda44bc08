/*
 * Runs a deferred UI action on the comments screen, selected by type. Type 0 focuses the comment
 * input, opens the soft keyboard and clears the activity's showKeyboard flag. Type 1 only opens
 * the keyboard, and any other value starts the refresh spinner.
 */
package unnamed;

import com.elrinix.app.podcast.ui.comments.CommentsActivity;

public final class CommentsRunnable implements Runnable {
    public final int type;
    public final CommentsActivity activity;

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                this.activity.binding.commentInput.requestFocus();
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                this.activity.inputMethodManager.showSoftInput(this.activity.binding.commentInput, 1);
                this.activity.showKeyboard = false;
                return;
            }
            case 1: {
                this.activity.inputMethodManager.showSoftInput(this.activity.binding.commentInput, 1);
                return;
            }
            default: {
                this.activity.binding.refreshLayout.setRefreshing(true);
                return;
            }
        }
    }

    public CommentsRunnable(CommentsActivity commentsActivity, int type) {
        this.type = type;
        this.activity = commentsActivity;

    }

}
