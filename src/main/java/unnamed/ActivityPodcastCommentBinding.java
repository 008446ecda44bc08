package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.vanniktech.emoji.EmojiEditText;

/**
 * View binding of activity_podcast_comment (PodcastCommentActivity, which looks the views up itself
 * and builds this holder): the comment list in a SwipeToLoadLayout, the no-data view and the input
 * row.
 */
public final class ActivityPodcastCommentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button btnSend;
    /** The same view as btnSend. */
    public final Button sendButton;
    public final EmojiEditText etComments;
    /** The same view as etComments. */
    public final EmojiEditText commentEdit;
    /** The same view as etComments. */
    public final EmojiEditText commentInput;
    public final ImageView ivCommentsBrow;
    public final LinearLayout noDataView;
    public final View swipeLoadMoreFooter;
    public final View swipeRefreshHeader;
    public final RecyclerView swipeTarget;
    /** The same view as swipeTarget. */
    public final RecyclerView recyclerView;
    public final SwipeToLoadLayout swipeToLoadLayout;
    /** The same view as swipeToLoadLayout. */
    public final SwipeToLoadLayout refreshLayout;
    /** The same view as swipeToLoadLayout. */
    public final SwipeToLoadLayout swipeRefresh;

    public ActivityPodcastCommentBinding(ConstraintLayout root, Button btnSend, EmojiEditText etComments,
            ImageView ivCommentsBrow, LinearLayout noDataView, View swipeLoadMoreFooter, View swipeRefreshHeader,
            RecyclerView swipeTarget, SwipeToLoadLayout swipeToLoadLayout) {
        this.root = root;
        this.btnSend = btnSend;
        this.sendButton = btnSend;
        this.etComments = etComments;
        this.commentEdit = etComments;
        this.commentInput = etComments;
        this.ivCommentsBrow = ivCommentsBrow;
        this.noDataView = noDataView;
        this.swipeLoadMoreFooter = swipeLoadMoreFooter;
        this.swipeRefreshHeader = swipeRefreshHeader;
        this.swipeTarget = swipeTarget;
        this.recyclerView = swipeTarget;
        this.swipeToLoadLayout = swipeToLoadLayout;
        this.refreshLayout = swipeToLoadLayout;
        this.swipeRefresh = swipeToLoadLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
