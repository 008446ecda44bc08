/*
 * One LiveData observer class serves four roles on a podcast comment screen, chosen by the type
 * passed to the constructor. Type 0 applies a loaded page of comments, 1 opens the sub-comment
 * fragment, 2 leaves reply mode when a Boolean turns false, and any other value handles the result
 * of sending a comment. Every branch reads and writes the owning activity's fields directly,
 * including its comment lists, reply state and refresh layout. The send branch sets the layout
 * refreshing before asking for a reload, so the next page result in branch 0 replaces the lists
 * rather than appending to them.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.CommentResultV2;
import com.elrinix.app.podcast.model.CommentV2;
import com.elrinix.app.podcast.model.ReceiveCommentV2;
import com.elrinix.app.podcast.model.json.SendCommentResult;
import com.elrinix.app.podcast.ui.comments.PodcastCommentActivity;

import java.util.ArrayList;

public final class CommentObserver implements Observer {

    public final int type;
    public final PodcastCommentActivity activity;

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        // This one value serves two uses: it is the default target comment id in branch 1 and the
        // text that clears the input in the send branch.
        String empty = "";
        PodcastCommentActivity podcastCommentActivity = this.activity;
        switch (i) {
            case 0:
                CommentResultV2 result = (CommentResultV2) obj;
                int i5 = PodcastCommentActivity.INITIAL_OFFSET;
                String tag = "podcast comment activity cur page result";
                ArrayList rights = podcastCommentActivity.pendingComments;
                ArrayList comments = podcastCommentActivity.comments;
                Logger2.debug(tag);
                // A null result skips both branches and only resets the refresh indicators further
                // down.
                if ((result != null) && (result.getError() == null)) {
                    // During pull-to-refresh the page replaces both lists; otherwise (load more)
                    // its comments are appended. The pending list is refilled only on refresh.
                    if (podcastCommentActivity.binding.refreshLayout.isRefreshing()) {
                        comments.clear();
                        rights.clear();
                        if (result.getRights() != null) {
                            rights.addAll(result.getRights());
                        }
                    }
                    if (result.getComments() != null && result.getComments().size() > 0) {
                        comments.addAll(result.getComments());
                    }
                    podcastCommentActivity.hasMore = result.getHasMore();
                    podcastCommentActivity.refreshCommentList();
                    // autoRefreshEnabled makes the reply setup below run once, on the first
                    // successful page. It is cleared at the end whatever toReplyComment holds.
                    if (podcastCommentActivity.autoRefreshEnabled) {
                        ReceiveCommentV2 toReplyComment = podcastCommentActivity.toReplyComment;
                        if (toReplyComment != null) {
                            // An empty parent id means the target is a top-level comment, so the
                            // screen goes straight into reply mode. Otherwise the first comment of
                            // the result is selected and the sub-comment view is requested.
                            if (TextUtils.isEmpty(toReplyComment.getParentCommentId())) {
                                podcastCommentActivity.replyCommentId = podcastCommentActivity.getIntent().getStringExtra("reply_nickname");
                                CommentV2 replyComment = new CommentV2(podcastCommentActivity.toReplyComment.getId(),
                                        podcastCommentActivity.toReplyComment.getContent(), null, null, null, null, null, null, false);
                                podcastCommentActivity.pendingReplyComment = replyComment;
                                Logger2.debug("manage comments activity receive comment v2 content = %s, nickname = %s, isPdcComment = %b",
                                        (Object[]) new Object[]{podcastCommentActivity.toReplyComment.getContent(), podcastCommentActivity.replyCommentId, podcastCommentActivity.isPodcastComment});
                                podcastCommentActivity.setReplyMode(true);
                                podcastCommentActivity.binding.commentInput.postDelayed(new CommentFocusRunnable(podcastCommentActivity, 1), 500L);
                                // The hint is the comment_reply string, a space, the nickname and
                                // a colon, e.g. "Reply nick:" when the string is "Reply". With no
                                // nickname the hint is left as it was.
                                if (!TextUtils.isEmpty(podcastCommentActivity.replyCommentId)) {
                                    String hint = new StringBuilder().append(podcastCommentActivity.getString(R.string.comment_reply)).append(' ').append(podcastCommentActivity.replyCommentId).append(':').toString();
                                    podcastCommentActivity.binding.commentInput.setHint(hint);
                                }
                            } else if (result.getComments() != null && result.getComments().size() > 0) {
                                podcastCommentActivity.viewModel2.selectedComment.setValue((CommentV2) result.getComments().get(0));
                                podcastCommentActivity.viewModel2.showSubComments.setValue(true);
                            }
                        }
                        podcastCommentActivity.autoRefreshEnabled = false;
                    }
                } else if (result != null && (result.getError() != null)) {
                    ToastUtils.showError(podcastCommentActivity, result.getError(), 0);
                    podcastCommentActivity.refreshCommentList();
                }
                // This runs for every outcome, a null result included, so neither spinner stays
                // on. After a refresh, load-more is re-enabled and the list jumps to the top.
                if (podcastCommentActivity.binding.refreshLayout.isRefreshing()) {
                    podcastCommentActivity.binding.refreshLayout.setLoadMoreEnabled(true);
                    podcastCommentActivity.binding.recyclerView.scrollToPosition(0);
                }
                podcastCommentActivity.binding.refreshLayout.setRefreshing(false);
                podcastCommentActivity.binding.refreshLayout.setLoadingMore(false);
                break;
            case 1:
                Boolean receiveCommentReply = (Boolean) obj;
                int i6 = PodcastCommentActivity.INITIAL_OFFSET;
                // Only true opens the fragment.
                if (receiveCommentReply) {
                    if (podcastCommentActivity.autoRefreshEnabled) {
                        ReceiveCommentV2 replyTarget = podcastCommentActivity.toReplyComment;
                        if (replyTarget != null) {
                            // The target id is passed only during the one-shot auto-refresh; in
                            // every other case the fragment gets an empty id.
                            empty = replyTarget.getId();
                        }
                    }
                    Logger2.debug("target comment id = %s", podcastCommentActivity.toReplyComment);
                    Fragment fragment = new CommentSubFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("target_comment_id", empty);
                    fragment.setArguments(bundle);
                    FragmentTransaction transaction = podcastCommentActivity.getSupportFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom, R.anim.slide_in_bottom, R.anim.slide_out_bottom);
                    transaction.replace(R.id.fragment_comment, fragment);
                    transaction.addToBackStack("comment_sub_fragment");
                    // commitAllowingStateLoss lets the transaction go through even after the
                    // activity state was saved, instead of throwing IllegalStateException.
                    transaction.commitAllowingStateLoss();
                    podcastCommentActivity.viewModel2.showSubComments.setValue(false);
                }
                break;
            case 2:
                Boolean balance = (Boolean) obj;
                int i7 = PodcastCommentActivity.INITIAL_OFFSET;
                // True only for a non-null false; null and true leave the reply state alone.
                boolean _b = (balance != null) && !(balance);
                // Reply mode is dropped only when nothing but whitespace has been typed and no
                // reply nickname is set.
                if ((_b) && (podcastCommentActivity.replyMode) && (podcastCommentActivity.binding.commentInput.getText().toString().trim().isEmpty()) && (TextUtils.isEmpty(podcastCommentActivity.replyCommentId))) {
                    podcastCommentActivity.setReplyMode(false);
                }
                break;
            default:
                SendCommentResult sendCommentResult = (SendCommentResult) obj;
                int i8 = PodcastCommentActivity.INITIAL_OFFSET;
                // The send button is re-enabled for every result, including null, before success
                // or failure is judged.
                podcastCommentActivity.binding.sendButton.setEnabled(true);
                if ((sendCommentResult != null) && (sendCommentResult.getError() == null)) {
                    podcastCommentActivity.binding.commentInput.setText(empty);
                    podcastCommentActivity.hideKeyboard();
                    ToastUtils.showMessage(podcastCommentActivity, 0, podcastCommentActivity.getString(R.string.success), 0);
                    // Setting the layout refreshing before posting to loadingLiveData makes branch
                    // 0 clear and replace the lists when the new page arrives.
                    podcastCommentActivity.binding.refreshLayout.setRefreshing(true);
                    podcastCommentActivity.viewModel2.loadingLiveData.setValue(null);
                } else if (sendCommentResult != null && sendCommentResult.getError() != null) {
                    ToastUtils.showError(podcastCommentActivity, sendCommentResult.getError(), 0);
                }
                break;
        }
        return;

    }

    public CommentObserver(PodcastCommentActivity podcastCommentActivity, int type2) {
        this.type = type2;
        this.activity = podcastCommentActivity;
    }

}
