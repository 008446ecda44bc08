/*
 * Runs the podcast tags request synchronously inside an Rx map step. It returns the parsed
 * TagsResult or throws, so every failure reaches the subscriber's error callback.
 */
package unnamed;

import com.elrinix.app.podcast.model.json.TagsResult;

import java.io.IOException;

/**
 * The tag screen's request: the tags of a podcast (podcasts/{id}/tags?id_tag=). A failed
 * request becomes the Rx chain's error.
 */
public final class PodcastTagsTask implements Invoker {
    public final String podcastId;
    public final ActivityContext callback;
    public final boolean refresh;
    public final String podcastIdTag;

    public PodcastTagsTask(String podcastId, ActivityContext callback, boolean refresh, String podcastIdTag) {
        this.podcastId = podcastId;
        this.callback = callback;
        this.refresh = refresh;
        this.podcastIdTag = podcastIdTag;
    }

    @Override
    public Object call(Object ignored) {
        try {
            // execute() blocks, so the chain must run this on a background scheduler; Retrofit
            // gives a null body for an unsuccessful response.
            TagsResult result = ApiClient.getService().reqPodcastTags(podcastId, podcastIdTag).execute().body();
            Logger2.debug("podcast tags: refresh = %b, result = %s", refresh, result);
            if (result == null) {
                // A null body, such as from an error status, becomes an error instead of a null
                // item.
                throw new IllegalStateException("no tags result");
            }
            return result;
        } catch (IOException e) {
            // IOException is checked, and call cannot declare it, so it is wrapped unchecked.
            throw new RuntimeException(e);
        }
    }
}
