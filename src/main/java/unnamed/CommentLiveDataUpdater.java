/*
 * Serves as a Kotlin function callback bound to one PodcastDetailViewModel, with its behavior
 * picked by the action code given at construction. Action 0 ignores its argument and returns the
 * liked comment ids from CommentCache. Actions 1, 3 and any other code take a CommentResultV2,
 * merge its user profile and episode maps into the view model's caches, then publish it to
 * commentsLiveData or, for 3, to subCommentsLiveData. Action 2 replaces the contents of the list
 * held by resultsLiveData and sets it again so observers fire.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.model.CommentResultV2;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.UserProfile;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommentLiveDataUpdater implements Function1 {
    public final int action;
    public final PodcastDetailViewModel viewModel;

    public CommentLiveDataUpdater(PodcastDetailViewModel podcastDetailViewModel, int action) {
        this.action = action;
        this.viewModel = podcastDetailViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        PodcastDetailViewModel podcastDetailViewModel = this.viewModel;
        // Case 1 and default have the same body, so any action other than 0, 2 and 3 behaves like
        // 1.
        switch (action) {
            case 0: {
                // The query is not passed on; the liked ids come from the local cache.
                String query = (String) obj;
                // Calling getClass() on the state throws NullPointerException if getState()
                // returns null, before the cache is read.
                podcastDetailViewModel.getState().getClass();
                return CommentCache.getLikedCommentIds();
            }
            case 1: {
                CommentResultV2 commentResultV2 = (CommentResultV2) obj;
                // A null result skips both merges but is still set on commentsLiveData below, so
                // observers can receive null.
                if (commentResultV2 != null) {
                    Map<Integer, UserProfile> userProfileMap = commentResultV2.getUserProfileMap();
                    if (userProfileMap != null && !userProfileMap.isEmpty()) {
                        // putAll overwrites entries with the same key, so a later result replaces
                        // an earlier profile for the same user id.
                        podcastDetailViewModel.userProfiles.putAll(userProfileMap);
                    }
                }
                if (commentResultV2 != null) {
                    Map<String, Episode> episodeMap = commentResultV2.getEpisodeMap();
                    if (episodeMap != null && !episodeMap.isEmpty()) {
                        podcastDetailViewModel.profileCache.putAll(episodeMap);
                    }
                }
                // LiveData.setValue must run on the main thread, so this callback has to be
                // invoked there.
                podcastDetailViewModel.commentsLiveData.setValue(commentResultV2);
                return unit;
            }
            case 2: {
                Collection list = (List) obj;
                // A null or empty list leaves the current results as they are rather than clearing
                // them.
                if (list != null && !list.isEmpty()) {
                    MutableLiveData mutableLiveData = podcastDetailViewModel.resultsLiveData;
                    List list2 = (List) mutableLiveData.getValue();
                    // If resultsLiveData holds no list yet, both clear and addAll are skipped and
                    // null is set again, so the new items are dropped.
                    if (list2 != null) {
                        list2.clear();
                    }
                    List list3 = (List) mutableLiveData.getValue();
                    if (list3 != null) {
                        list3.addAll(list);
                    }
                    // Setting the same list instance again is what notifies observers, since
                    // changing the list in place does not.
                    mutableLiveData.setValue(mutableLiveData.getValue());
                }
                return unit;
            }
            case 3: {
                CommentResultV2 commentResultV22 = (CommentResultV2) obj;
                // Unlike action 1 and default, there is no null check here, so a null result
                // throws NullPointerException at getComments.
                List comments = commentResultV22.getComments();
                Logger2.debug("comment view model req sub comments result = "
                        + String.valueOf(comments != null ? Integer.valueOf(comments.size()) : null));
                Map<Integer, UserProfile> userProfileMap = commentResultV22.getUserProfileMap();
                if (userProfileMap != null && !userProfileMap.isEmpty()) {
                    podcastDetailViewModel.userProfiles.putAll(userProfileMap);
                }
                Map<String, Episode> episodeMap = commentResultV22.getEpisodeMap();
                if (episodeMap != null && !episodeMap.isEmpty()) {
                    podcastDetailViewModel.profileCache.putAll(episodeMap);
                }
                podcastDetailViewModel.subCommentsLiveData.setValue(commentResultV22);
                return unit;
            }
            default: {
                CommentResultV2 commentResultV23 = (CommentResultV2) obj;
                if (commentResultV23 != null) {
                    Map<Integer, UserProfile> userProfileMap = commentResultV23.getUserProfileMap();
                    if (userProfileMap != null && !userProfileMap.isEmpty()) {
                        podcastDetailViewModel.userProfiles.putAll(userProfileMap);
                    }
                }
                if (commentResultV23 != null) {
                    Map<String, Episode> episodeMap = commentResultV23.getEpisodeMap();
                    if (episodeMap != null && !episodeMap.isEmpty()) {
                        podcastDetailViewModel.profileCache.putAll(episodeMap);
                    }
                }
                podcastDetailViewModel.commentsLiveData.setValue(commentResultV23);
                return unit;
            }
        }
    }
}
