/*
 * Handles a click on a comment row in one of two ways, picked by action. Action 0 toggles the like
 * on the holder's comment. It updates the activity's liked-id list and the local like count first,
 * redraws the list, and then sends the change through CommentLikeAction on an io thread, adding
 * that subscription to the activity's subscriptions. Any other action stores the comment as
 * replyComment, sets which menu entries the user's rights allow, and opens the activity's popup.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.elrinix.app.podcast.model.Comment;
import com.elrinix.app.podcast.ui.comments.CommentsActivity;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class CommentActionListener implements View.OnClickListener {
    public final int action;
    public final CommentViewHolder holder;
    public final CommentAdapter activity;

    public CommentActionListener(CommentViewHolder holder, CommentAdapter adapter, int n) {
        this.action = n;
        this.holder = holder;
        this.activity = adapter;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        CommentAdapter adapter = this.activity;
        CommentViewHolder holder = this.holder;
        switch (action) {
            case 0: {
                CommentsActivity commentsActivity = adapter.commentsActivity;
                // The direction depends on whether the id is already in the activity's comments
                // list: absent means like and present means unlike.
                boolean bl = commentsActivity.comments.contains(holder.comment.getId());
                CompositeSubscription objectDescriptor = commentsActivity.subscriptions;
                ArrayList likedIds = commentsActivity.comments;
                Comment clicked = holder.comment;
                if (!bl) {
                    String string2 = clicked.getId();
                    likedIds.add(string2);
                    // Only the first comment with a matching id is changed, for example like_count
                    // 4 becomes 5. The adapter is redrawn before the server call, so the new count
                    // shows without waiting for the network.
                    for (Comment comment : commentsActivity.commentResult.getComments()) {
                        if (comment.getId().equals(string2)) {
                            comment.setLike_count(comment.getLike_count() + 1);
                            break;
                        }
                    }
                    commentsActivity.commentAdapter.notifyDataSetChanged();
                    // The emitted value is an empty string, and the map step runs
                    // CommentLikeAction with flag 1 on an io thread. Results and errors both go to
                    // TaskDispatcher handlers on the main thread.
                    objectDescriptor.add(Observable.just("").map(new CommentLikeAction(commentsActivity, string2, 1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TaskDispatcher(6)::onResult, new TaskDispatcher(7)::onResult));
                    return;
                }
                String unlikedId = clicked.getId();
                likedIds.remove(unlikedId);
                for (Comment comment : commentsActivity.commentResult.getComments()) {
                    if (!comment.getId().equals(unlikedId)) continue;
                    // The count never drops below zero: a count of 0 stays 0 instead of becoming
                    // -1.
                    if (comment.getLike_count() > 0) {
                        comment.setLike_count(comment.getLike_count() - 1);
                    }
                    break;
                }
                commentsActivity.commentAdapter.notifyDataSetChanged();
                // An unlike sends flag 0 and emits the id itself, mirroring the like path.
                objectDescriptor.add(Observable.just(unlikedId).map(new CommentLikeAction(commentsActivity, unlikedId, 0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TaskDispatcher(8)::onResult, new TaskDispatcher(9)::onResult));
                return;
            }
            default: {
                CommentsActivity commentsActivity = adapter.commentsActivity;
                // The clicked comment is kept as replyComment, so the menu actions that follow
                // know which comment they act on.
                commentsActivity.replyComment = holder.comment;
                // The delete and block entries, each with its divider, are visible only when the
                // result's rights list contains "delete" or "block" respectively.
                boolean bl = commentsActivity.commentResult.getRights().contains("delete");
                View deleteItem = commentsActivity.deleteMenuItem;
                if (bl) {
                    deleteItem.setVisibility(View.VISIBLE);
                    commentsActivity.deleteDivider.setVisibility(View.VISIBLE);
                } else {
                    deleteItem.setVisibility(View.GONE);
                    commentsActivity.deleteDivider.setVisibility(View.GONE);
                }
                boolean canBlock = commentsActivity.commentResult.getRights().contains("block");
                View blockItem = commentsActivity.blockMenuItem;
                if (canBlock) {
                    blockItem.setVisibility(View.VISIBLE);
                    commentsActivity.blockDivider.setVisibility(View.VISIBLE);
                } else {
                    blockItem.setVisibility(View.GONE);
                    commentsActivity.blockDivider.setVisibility(View.GONE);
                }
                PopupWindow window = commentsActivity.popupWindow;
                // When no popup exists, nothing is shown, but replyComment and the entry
                // visibility are still updated.
                if (window != null) {
                    window.showAtLocation(commentsActivity.binding.rootLayout, 80, 0, 0);
                }
                return;
            }
        }
    }
}
