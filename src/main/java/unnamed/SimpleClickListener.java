package unnamed;

import android.view.View;

import com.elrinix.app.podcast.ui.comments.CommentsActivity;

/**
 * Clicks on CommentsActivity's input row: kind 0 the send button, any other kind the emoji button.
 */
public final class SimpleClickListener implements View.OnClickListener {
    public final CommentsActivity activity;
    public final int kind;

    public SimpleClickListener(CommentsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CommentsActivity activity = this.activity;
        if (kind == 0) {
            // As for the keyboard's send action: a set pendingFocus sends a reply to replyComment.
            if (activity.pendingFocus && activity.replyComment != null) {
                activity.sendComment(activity.replyComment.getId());
                activity.pendingFocus = false;
            } else {
                activity.sendComment(null);
            }
            return;
        }
        activity.commentInputHelper.toggle();
    }
}
