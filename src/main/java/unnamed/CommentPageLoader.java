/*
 * Loads one page of episode comments synchronously when invoked. The function argument is ignored
 * and the view model's state is read; the service request then asks for 20 comments from startId
 * for the given page, and the response body is returned.
 */
package unnamed;

import com.elrinix.app.podcast.model.CommentResultV2;
import kotlin.jvm.functions.Function1;

public final class CommentPageLoader implements Function1 {
    public final PodcastDetailViewModel viewModel;
    public final String episodeId;
    public final String episodeIdTag;
    public final String startId;
    public final int page;

    public CommentPageLoader(PodcastDetailViewModel viewModel, String string, String string2, String string3, int n2) {
        this.viewModel = viewModel;
        this.episodeId = string;
        this.episodeIdTag = string2;
        this.startId = string3;
        this.page = n2;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            this.viewModel.getState();
            return (CommentResultV2) ApiClient.getService().reqEpisodeCommentsV2(this.episodeId, this.episodeIdTag, this.startId, this.page, 20).execute().body();
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves invoke unchanged through sneakyThrow, since
            // Function1.invoke declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
