/*
 * Shared click listener for several screens: type picks the branch, and target is the screen or
 * holder that branch casts it to and acts on. Types 7 and 1 handle the reply, delete and block
 * choices of a comment popup on two comment screens, 6 applies episode filter and sort choices on
 * a podcast screen, 5 opens playlist renaming, and 2 inserts a picked emoji into a comment box;
 * other types do nothing. Network calls run through Rx Observables subscribed on the io scheduler
 * and observed on the main thread, and each resulting Subscription is added to the screen's
 * subscription set.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.util.Pair;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Comment;
import com.elrinix.app.podcast.model.CommentV2;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.ui.comments.CommentsActivity;
import com.elrinix.app.podcast.ui.comments.PodcastCommentActivity;
import com.elrinix.app.podcast.ui.home.PodcastActivity;
import com.elrinix.app.podcast.ui.playlist.CreatePlaylistActivity;
import com.elrinix.app.podcast.ui.playlist.PlaylistActivity;
import com.vanniktech.emoji.EmojiEditText;


import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class ViewClickHandler
        implements View.OnClickListener {
    /**
     * Must match the class of target: 7 PodcastCommentActivity, 6 PodcastActivity, 5
     * PlaylistActivity, 2 CommentAdapterHolder, 1 CommentsActivity; a mismatch throws
     * ClassCastException on click.
     */
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        Object owner = this.target;
        switch (this.type) {
            case 7: {
                PodcastCommentActivity activity = (PodcastCommentActivity) owner;
                // Without a chosen comment the click is ignored and the popup stays open.
                if (activity.pendingReplyComment != null) {
                    if (view.getId() == R.id.comment_reply) {
                        activity.setReplyMode(true);
                        // The focus runnable is posted with a 500 ms delay, so it runs after this
                        // handler has dismissed the popup below.
                        activity.binding.commentEdit.postDelayed(new CommentFocusRunnable(activity, 1), 500L);
                    } else if (view.getId() == R.id.comment_delete) {
                        String id = activity.pendingReplyComment.getId();
                        Observable<CommonBean> call = ApiClient.getService().deleteOneComment(id, "");
                        Observable scheduledCall = call.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                        Subscription subscription = scheduledCall.subscribe(
                                new ProgressSubscriber(result -> activity.removeComment(id), activity));
                        activity.subscriptions.add(subscription);
                    } else if (view.getId() == R.id.comment_block) {
                        CommentV2 comment = activity.pendingReplyComment;
                        try {
                            // Blocking waits for confirmation: only the yes button's
                            // DialogClickHandler acts on the comment, and a failure to show the
                            // dialog is logged, not thrown.
                            new AlertDialog.Builder(activity).setMessage(R.string.sure_to_block_user)
                                    .setNegativeButton(R.string.no, new DialogClickListener(9))
                                    .setPositiveButton(R.string.yes, new DialogClickHandler(4, activity, comment)).create().show();
                        } catch (Exception exception) {
                            Logger2.error("error: %s", exception);
                        }
                    }
                    // Reached for every click while a comment is chosen, including views matching
                    // none of the three ids.
                    AppCompatDialog dialog = activity.sessionHelper;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                return;
            }
            case 6: {
                PodcastActivity activity = (PodcastActivity) owner;
                Logger2.debug("view id = %d", view.getId());
                if (view.getId() == R.id.rb_all_episodes) {
                    // filterType 0, 1 and 2 mean all, downloaded and unplayed; filter 0, 1 and 2
                    // mean new-to-old, old-to-new and most liked, following the buttons below.
                    activity.filterType = 0;
                    activity.binding.filterTitle.setText(R.string.all_episodes);
                    ActivityHomeBinding listBinding = activity.episodeListController.binding;
                    // Only the all-episodes choice
                    // changes the title and switches these views.
                    listBinding.tvToolTitle.setVisibility(View.VISIBLE);
                    listBinding.groupFilters.setVisibility(View.INVISIBLE);
                    // Each branch saves the choice for this podcastId and tagId, then calls
                    // refreshPodcastIfNeeded.
                    PodcastRepository.saveFilter(activity.filterType, activity.podcastId, activity.tagId);
                    activity.refreshPodcastIfNeeded();
                } else if (view.getId() == R.id.rb_downloaded) {
                    activity.filterType = 1;
                    PodcastRepository.saveFilter(1, activity.podcastId, activity.tagId);
                    activity.refreshPodcastIfNeeded();
                } else if (view.getId() == R.id.rb_unplayed) {
                    activity.filterType = 2;
                    PodcastRepository.saveFilter(2, activity.podcastId, activity.tagId);
                    activity.refreshPodcastIfNeeded();
                } else if (view.getId() == R.id.rb_new_to_old) {
                    activity.filter = 0;
                    PodcastRepository.saveOrder(0, activity.podcastId, activity.tagId);
                    activity.refreshPodcastIfNeeded();
                } else if (view.getId() == R.id.rb_old_to_new) {
                    activity.filter = 1;
                    PodcastRepository.saveOrder(1, activity.podcastId, activity.tagId);
                    activity.refreshPodcastIfNeeded();
                } else if (view.getId() == R.id.rb_most_like) {
                    activity.filter = 2;
                    PodcastRepository.saveOrder(2, activity.podcastId, activity.tagId);
                    activity.refreshPodcastIfNeeded();
                }
                // The dialog is closed after any click, including ones that matched no branch; a
                // failure while closing is logged and swallowed.
                try {
                    Dialog dialog = activity.downloadHandler;
                    if (dialog != null && dialog.isShowing()) {
                        activity.downloadHandler.dismiss();
                    }
                } catch (Exception exception) {
                    Logger2.error("close dialog error in podcast info activity");
                }
                return;
            }
            case 5: {
                PlaylistActivity activity = (PlaylistActivity) owner;
                // Reuses the create screen in rename mode, passing the current name and id under
                // the extra keys rename, playlist_name and playlist_id.
                Intent intent = new Intent(activity, CreatePlaylistActivity.class);
                intent.putExtra("rename", true);
                intent.putExtra("playlist_name", activity.playlist.getName());
                intent.putExtra("playlist_id", activity.playlistId);
                activity.startActivity(intent, ToastUtils.activityOptions(activity));
                return;
            }
            case 2: {
                CommentAdapterHolder holder = (CommentAdapterHolder) owner;
                // With no emoji action set, the click does nothing.
                if (holder.emojiClickAction != null) {
                    // Each emoji cell carries its ItemView in the view tag; a null model inserts
                    // nothing.
                    ItemView itemView = (ItemView) view.getTag();
                    Pair action = holder.emojiClickAction;
                    CodePointString emoji = itemView.model;
                    EmojiAdapter adapter = (EmojiAdapter) action.second;
                    EmojiEditText emojiEditText = (EmojiEditText) action.first;
                    if (emoji != null) {
                        String text = emoji.value;
                        int selectionStart = emojiEditText.getSelectionStart();
                        int selectionEnd = emojiEditText.getSelectionEnd();
                        // A negative start means the box has no selection, so the emoji is
                        // appended.
                        if (selectionStart < 0) {
                            emojiEditText.append(text);
                        } else {
                            // The selection ends can be reversed, so min and max order them: start
                            // 5 and end 2 replace characters 2 to 4 with the emoji.
                            emojiEditText.getText().replace(Math.min(selectionStart, selectionEnd),
                                    Math.max(selectionStart, selectionEnd), text, 0, text.length());
                        }
                    }
                }
                return;
            }
            case 1: {
                CommentsActivity activity = (CommentsActivity) owner;
                CompositeSubscription subscriptions = activity.subscriptions;
                int defaultIndex = CommentsActivity.DEFAULT_INDEX;
                // The popup is closed first on every click, before any action runs.
                if (activity.popupWindow.isShowing()) {
                    activity.popupWindow.dismiss();
                }
                if (R.id.comment_reply == view.getId()) {
                    if (activity.replyComment != null) {
                        // pendingFocus is set before focus is requested, and the runnable is
                        // posted to run after this click finishes.
                        activity.pendingFocus = true;
                        activity.binding.commentEdit.requestFocus();
                        activity.binding.commentEdit.post(new CommentsRunnable(activity, 1));
                    }
                } else if (R.id.comment_delete == view.getId()) {
                    Comment comment = activity.replyComment;
                    if (comment != null) {
                        String id = comment.getId();
                        Observable<CommonBean> call = ApiClient.getService().deleteOneComment(id, "");
                        Observable scheduledCall = call.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                        // On success the comment is removed locally and the list rebound, using
                        // the id captured before the request.
                        subscriptions.add(scheduledCall.subscribe(
                                new ProgressSubscriber(result -> {
                                    activity.removeComment(id);
                                    activity.bindComments();
                                }, activity)));
                    }
                } else if (R.id.comment_block == view.getId()) {
                    Comment comment = activity.replyComment;
                    if (comment != null) {
                        String id = comment.getId();
                        // Blocking takes effect without confirmation here, and success removes the
                        // comment from the list the same way deletion does.
                        Observable<CommonBean> call = ApiClient.getService().blockOneComment(id, "");
                        Observable scheduledCall = call.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                        subscriptions.add(scheduledCall.subscribe(
                                new ProgressSubscriber(result -> {
                                    activity.removeComment(id);
                                    activity.bindComments();
                                }, activity)));
                    }
                }
                return;
            }
        }
    }

    public ViewClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
