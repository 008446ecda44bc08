/*
 * Handles taps on the child views of a comment list row, and also acts as the failure callback for
 * like and unlike requests. A tap on the praise area flips the comment's like state at once. It
 * does this by changing the liked-id list held in viewModel2, saving that list through
 * pendingLoader and adjusting the row's like count. It then runs the request on the io scheduler
 * and delivers the result on the main thread. A tap on the comment area opens a bottom sheet menu
 * whose entries all share the activity's refreshRunnable, and a tap on the episode area starts
 * playback of that comment's episode.
 */
package unnamed;

import android.support.v4.media.MediaBrowserCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.CommentV2;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.comments.PodcastCommentActivity;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class CommentItemClickListener implements BaseQuickAdapter.OnItemChildClickListener, Callback3 {
   /**
    * Chooses the failure message in call: 1 logs an unlike failure and any other value logs a like
    * failure; instances made below pass 2 for like requests and 1 for unlike requests.
    */
   public final int type;
   public final PodcastCommentActivity activity;

   public CommentItemClickListener(PodcastCommentActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   /**
    * Receives the Throwable of a failed request, logs which request failed and shows the error's
    * localized message as a toast on the activity.
    */
   @Override
   public void call(Object value) {
      int kind = this.type;
      PodcastCommentActivity commentActivity = this.activity;
      Throwable error = (Throwable)value;
      int offset;
      if (kind != 1) {
         offset = PodcastCommentActivity.INITIAL_OFFSET;
         Logger2.error("likeOneComment:onFailure");
         commentActivity.showToast(error.getLocalizedMessage());
      } else {
         offset = PodcastCommentActivity.INITIAL_OFFSET;
         Logger2.error("unlikeOneComment:onFailure");
         commentActivity.showToast(error.getLocalizedMessage());
      }
   }

   @Override
   public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
      PodcastCommentActivity commentActivity = this.activity;
      CompositeSubscription subscriptions = commentActivity.subscriptions;
      int offset = PodcastCommentActivity.INITIAL_OFFSET;
      // The position is resolved against the adapter's data; a null item ends the method with
      // nothing changed.
      CommentV2 comment = (CommentV2)commentActivity.adapter.getItem(position);
      if (comment != null) {
         int viewId = view.getId();
         int zero = 0;
         if (viewId == R.id.layer_praise) {
            String commentId = comment.getId();
            ArrayList comments = commentActivity.comments;
            CommentCache commentCache = commentActivity.pendingLoader;
            // The like branch runs only when the liked-id list exists and lacks this id. A missing
            // list, or an id already present, leads to the unlike branch, so the same tap area
            // toggles the state.
            if (commentActivity.viewModel2.resultsLiveData.getValue() != null && !((List)commentActivity.viewModel2.resultsLiveData.getValue()).contains(commentId)) {
               List likedIds = (List)commentActivity.viewModel2.resultsLiveData.getValue();
               if (likedIds != null) {
                  likedIds.add(commentId);
                  // The list is changed in place and saved before the request is sent, so the row
                  // updates without waiting for the request's result.
                  commentCache.saveLikedCommentIds(likedIds);

                  // Only the first comment with a matching id is updated; a null like count leaves
                  // that row unchanged and not refreshed.
                  for(int index = 0; index < comments.size(); ++index) {
                     CommentV2 item = (CommentV2)comments.get(index);
                     if (item != null && commentId.equals(item.getId())) {
                        if (item.getLikeCount() != null) {
                           item.setLikeCount(item.getLikeCount() + 1);
                           commentActivity.adapter.notifyItemChanged(index);
                        }
                        break;
                     }
                  }
               }

               // The task runs inside map on an io thread and its result is observed on the main
               // thread; the subscription is kept in the activity's CompositeSubscription.
               subscriptions.add(Observable.just(null).map(new MultiTypeTask(commentId, 7)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TaskDispatcher2(27)::accept, new CommentItemClickListener(commentActivity, 2)));
            } else {
               List likedIds = (List)commentActivity.viewModel2.resultsLiveData.getValue();
               if (likedIds != null) {
                  likedIds.remove(commentId);
                  commentCache.saveLikedCommentIds(likedIds);

                  for(int index = 0; index < comments.size(); ++index) {
                     CommentV2 item = (CommentV2)comments.get(index);
                     if (item != null && commentId.equals(item.getId())) {
                        if (item.getLikeCount() != null) {
                           int likeCount = item.getLikeCount() - 1;
                           // The count never goes below zero: a count of 0 gives -1, which is
                           // stored as 0.
                           item.setLikeCount(likeCount >= 0 ? likeCount : zero);
                           commentActivity.adapter.notifyItemChanged(index);
                        }
                        break;
                     }
                  }
               }

               // Same pipeline as the like request, but with task code 8, result handler 28 and an
               // error listener of type 1.
               subscriptions.add(Observable.just(null).map(new MultiTypeTask(commentId, 8)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TaskDispatcher2(28)::accept, new CommentItemClickListener(commentActivity, 1)));
            }
         } else if (viewId == R.id.layer_comment) {
            // Each tap inflates a fresh menu binding and builds a new BottomSheetDialog, replacing
            // whatever dialog sessionHelper held before.
            CommentsPopMenuBinding menuBinding = CommentsPopMenuBinding.inflate(commentActivity.getLayoutInflater());
            View blockDivider = (View)menuBinding.blockDivider;
            View deleteDivider = (View)menuBinding.deleteDivider;
            View commentMenu = (ListItemMenu)menuBinding.commentMenu;
            ViewClickHandler clickHandler = commentActivity.refreshRunnable;
            commentMenu.setOnClickListener(clickHandler);
            View deleteMenu = (ListItemMenu)menuBinding.deleteMenu;
            deleteMenu.setOnClickListener(clickHandler);
            View blockMenu = (ListItemMenu)menuBinding.blockMenu;
            blockMenu.setOnClickListener(clickHandler);
            ((ListItemMenu)menuBinding.extraMenu).setOnClickListener(clickHandler);
            commentActivity.sessionHelper = new BottomSheetDialog(commentActivity);
            commentActivity.sessionHelper.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            commentActivity.sessionHelper.setContentView((LinearLayout)menuBinding.menuLayout);
            // The tapped comment is stored in the activity's pendingReplyComment, where code
            // outside this listener can read it after a menu choice.
            commentActivity.pendingReplyComment = comment;
            ArrayList permissions = commentActivity.pendingComments;
            // Delete and block entries, with their dividers, show only when pendingComments holds
            // the string "delete" or "block"; the comment and extra entries keep their inflated
            // visibility.
            if (!permissions.contains("delete")) {
               deleteMenu.setVisibility(View.GONE);
               deleteDivider.setVisibility(View.GONE);
            } else {
               deleteMenu.setVisibility(View.VISIBLE);
               deleteDivider.setVisibility(View.VISIBLE);
            }

            if (permissions.contains("block")) {
               blockMenu.setVisibility(View.VISIBLE);
               blockDivider.setVisibility(View.VISIBLE);
            } else {
               blockMenu.setVisibility(View.GONE);
               blockDivider.setVisibility(View.GONE);
            }

            commentActivity.sessionHelper.show();
         } else if (viewId == R.id.layer_episode) {
            // The episode is looked up by the comment's episode id in viewModel2's profileCache;
            // if none is cached, the tap does nothing.
            Episode episode = (Episode)commentActivity.viewModel2.profileCache.get((comment.getEpisodeId()));
            if (episode != null) {
               MediaBrowserCompat mediaBrowser = PodcastPlaybackHelper.mediaBrowser;
               PodcastPlaybackHelper.loadEpisode(commentActivity, episode.getId(), episode.getId_tag());
            }
         }
      }
   }
}
