package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elrinix.app.generic.R;
import com.vanniktech.emoji.EmojiEditText;

/**
 * Data binding of activity_comments (CommentsActivity): the comment list in a SwipeToLoadLayout,
 * the "no comment yet" and login hints, and the input row (emoji button, text, send). The
 * implementation the mapper builds is CommentsFragmentBinding; no variables.
 */
public abstract class CommentBinding extends ViewDataBinding {
    public final Button btnSend;
    public final LinearLayout commentsEditView;
    public final EmojiEditText etComment;
    /** The same view as etComment. */
    public final EmojiEditText commentEdit;
    /** The same view as etComment. */
    public final EmojiEditText commentInput;
    /** iv_comments_brow, the emoji button. */
    public final ImageView btnEmoji;
    /** The root view. */
    public final LinearLayout rootLayout;
    /** The same view as rootLayout: the root the emoji keyboard is shown over. */
    public final LinearLayout emojiRoot;
    public final View swipeLoadMoreFooter;
    public final View swipeRefreshHeader;
    /** swipe_target, the comment list. */
    public final RecyclerView rvComments;
    public final SwipeToLoadLayout swipeToLoadLayout;
    /** The same view as swipeToLoadLayout. */
    public final SwipeToLoadLayout refreshLayout;
    /** The same view as swipeToLoadLayout. */
    public final SwipeToLoadLayout swipeRefresh;
    public final TextView tvLoginHints;
    /** tv_no_comment_yet. */
    public final TextView emptyView;

    public CommentBinding(DataBindingComponent component, View root, Button btnSend, LinearLayout commentsEditView,
            EmojiEditText etComment, ImageView btnEmoji, LinearLayout rootLayout, View swipeLoadMoreFooter,
            View swipeRefreshHeader, RecyclerView rvComments, SwipeToLoadLayout swipeToLoadLayout,
            TextView tvLoginHints, TextView emptyView) {
        super((Object) component, root, 0);
        this.btnSend = btnSend;
        this.commentsEditView = commentsEditView;
        this.etComment = etComment;
        this.commentEdit = etComment;
        this.commentInput = etComment;
        this.btnEmoji = btnEmoji;
        this.rootLayout = rootLayout;
        this.emojiRoot = rootLayout;
        this.swipeLoadMoreFooter = swipeLoadMoreFooter;
        this.swipeRefreshHeader = swipeRefreshHeader;
        this.rvComments = rvComments;
        this.swipeToLoadLayout = swipeToLoadLayout;
        this.refreshLayout = swipeToLoadLayout;
        this.swipeRefresh = swipeToLoadLayout;
        this.tvLoginHints = tvLoginHints;
        this.emptyView = emptyView;
    }

    @NonNull
    public static CommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.activity_comments, null, false, DataBindingUtil.getDefaultComponent());
    }
}
