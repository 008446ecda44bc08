package unnamed;

import com.elrinix.app.podcast.model.CommentResultV2;
import com.elrinix.app.podcast.model.CommentV2;
import com.elrinix.app.podcast.model.Podcast;
import kotlin.jvm.functions.Function1;

/**
 * Loads one page of 20 comments. kind 1: the comments of the view model's podcast
 * (episodeComments/listV2 with podcast_id); kind 0: the replies under the view model's selected
 * comment (episodeComments/subListV2). commentId is the comment the page continues after, empty
 * for none.
 */
public final class CommentsRequest implements Function1 {
    public final PodcastDetailViewModel viewModel;
    public final String commentId;
    public final int offset;
    public final int kind;

    public CommentsRequest(PodcastDetailViewModel viewModel, String commentId, int offset, int kind) {
        this.viewModel = viewModel;
        this.commentId = commentId;
        this.offset = offset;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            if (this.kind == 1) {
                Podcast podcast = this.viewModel.podcast;
                return (CommentResultV2) ApiClient.getService().reqPodcastCommentsV2(podcast.getId(), podcast.getId_tag(), this.commentId, this.offset, 20).execute().body();
            }
            CommentV2 parent = (CommentV2) this.viewModel.selectedComment.getValue();
            return (CommentResultV2) ApiClient.getService().reqSubCommentsV2(parent.getId(), this.commentId, this.offset, 20).execute().body();
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, propagates unchanged without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
