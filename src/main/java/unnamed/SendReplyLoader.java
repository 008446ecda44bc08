package unnamed;

import com.elrinix.app.podcast.model.json.SendCommentResult;
import kotlin.jvm.functions.Function1;

/**
 * Sends a comment on an episode (episodeComments/createV2 with episode_id) and returns the server's
 * result. parentCommentId and replyCommentId are empty for a top-level comment.
 */
public final class SendReplyLoader implements Function1 {
    public final String episodeId;
    public final String episodeIdTag;
    public final String content;
    public final String parentCommentId;
    public final String replyCommentId;

    public SendReplyLoader(String episodeId, String episodeIdTag, String content, String parentCommentId, String replyCommentId) {
        this.episodeId = episodeId;
        this.episodeIdTag = episodeIdTag;
        this.content = content;
        this.parentCommentId = parentCommentId;
        this.replyCommentId = replyCommentId;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            return (SendCommentResult) ApiClient.getService().sendEpisodeCommentV2(this.episodeId, this.episodeIdTag, this.content, this.parentCommentId, this.replyCommentId).execute().body();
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
