package unnamed;

import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.SendCommentResult;
import kotlin.jvm.functions.Function1;

/**
 * Sends a comment on the view model's podcast (episodeComments/createV2 with podcast_id) and
 * returns the server's result. parentCommentId and replyCommentId are empty for a top-level comment.
 */
public final class SendCommentLoader implements Function1 {
    public final PodcastDetailViewModel viewModel;
    public final String content;
    public final String parentCommentId;
    public final String replyCommentId;

    public SendCommentLoader(PodcastDetailViewModel viewModel, String content, String parentCommentId, String replyCommentId) {
        this.viewModel = viewModel;
        this.content = content;
        this.parentCommentId = parentCommentId;
        this.replyCommentId = replyCommentId;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            Podcast podcast = this.viewModel.podcast;
            return (SendCommentResult) ApiClient.getService().sendPodcastCommentV2(podcast.getId(), podcast.getId_tag(), this.content, this.parentCommentId, this.replyCommentId).execute().body();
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
