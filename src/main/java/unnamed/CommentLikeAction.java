/*
 * Sends a like or unlike request for one comment and returns the response body as a CommonBean.
 * The argument passed to call is ignored, and an IOException is logged and yields null.
 */
package unnamed;

import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.ui.comments.CommentsActivity;

import java.io.IOException;

public final class CommentLikeAction implements Invoker {
    public final int mode;
    public final CommentsActivity activity;
    public final String commentId;

    public CommentLikeAction(final CommentsActivity activity, final String commentId, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.commentId = commentId;
    }

    @Override
    public final Object call(final Object o) {
        CommonBean bean = null;
        // mode 0 removes the like, any other mode adds one
        switch (this.mode) {
            case 0: {
                try {
                    bean = (CommonBean) ApiClient.getService().unlikeOneComment(this.commentId, "").execute().body();
                } catch (final IOException e) {
                    Logger2.error("error: %s", e);
                }
                // bean is still null here when the request threw, so callers must accept a null
                // result.
                return bean;
            }
            default: {
                try {
                    bean = (CommonBean) ApiClient.getService().likeOneComment(this.commentId, "").execute().body();
                } catch (final IOException e) {
                    Logger2.error("error: %s", e);
                }
                // Same result rule as the unlike branch: null after a logged IOException.
                return bean;
            }
        }
    }
}
