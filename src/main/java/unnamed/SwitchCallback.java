/*
 * Implements one Kotlin Function1 whose behaviour depends on a kind fixed at construction. The two
 * final fields hold the values captured for that kind, and invoke casts them and its argument to
 * the types that branch expects. Branches that work only by side effects return Unit.INSTANCE. The
 * follow and organization branches return whatever the repository or view model returns, and the
 * repository branches return null when their repository field is unset. The last three branches
 * forward a mapped value into a MediatorLiveData, and case 8 delivers a value only while a shared
 * pending flag is set.
 */
package unnamed;

import android.view.View;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.home.CategoryActivity;
import com.elrinix.app.podcast.ui.home.InputOrganizationActivity;
import com.elrinix.app.podcast.ui.newhome.HomePageActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchCallback implements Function1 {
    /**
     * Holds the first captured value, whose type depends on kind; a mismatch surfaces as a
     * ClassCastException inside invoke.
     */
    public final Object first;
    public final Object second;
    /**
     * Kinds 0 to 11 pick an explicit case; any other value falls to the default branch, which
     * expects a MediatorLiveData and an androidx Function.
     */
    public final int kind;

    /**
     * The constructor takes the kind first, then the two captured values in the order each branch
     * casts them.
     */
    public SwitchCallback(int n, Object first, Object second) {
        this.kind = n;
        this.first = first;
        this.second = second;
    }

    // One shared callback body; kind selects what the two captured values are and what is done with the argument.
    @Override
    public final Object invoke(Object object) {
        // Each branch casts the invoke argument to its own type, so the caller must pass what that
        // kind expects.
        switch (kind) {
            case 0: {
                PlaybackManager playbackManager = (PlaybackManager) first;
                ResultCallback2 resultCallback2 = (ResultCallback2) second;
                PlayingData playingData = (PlayingData) object;
                // A null PlayingData is skipped and Unit is still returned; otherwise the log
                // compares the prepared item count with the manager's queue size.
                if (playingData != null) {
                    Logger2.d("playing data is prepared: items size = %d, mPlayingItemList size = %d", new Object[]{Integer.valueOf(playingData.mediaItems.size()), Integer.valueOf(playbackManager.queueItems.size())});
                    resultCallback2.onStatusChanged(playingData);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                DataViewModel dataViewModel = (DataViewModel) first;
                String string = (String) second;
                String string2 = (String) object;
                EpisodeRepository episodeRepository = dataViewModel.repository;
                // Returns null instead of Unit when no repository is set; the argument string2 is
                // unused because the episode id comes from second.
                if (episodeRepository != null) {
                    try {
                        // A DbException from the lookup is logged and Unit is still returned. The
                        // like flag is set to 0 before the episode goes to toggleLike.
                        Episode episode = (Episode) episodeRepository.dbUtils.findById(Episode.class, string);
                        episode.setIs_like(0);
                        EpisodeRepository.toggleLike(episodeRepository, episode, null);
                    } catch (DbException dbException) {
                        Logger2.c("error: %s", dbException);
                    }
                    return Unit.INSTANCE;
                }
                return null;
            }
            case 2: {
                // The log array carries the previous token held in first, while the new token from
                // the argument is what gets uploaded.
                Object[] objectArray = new Object[1];
                String string = (String) first;
                objectArray[0] = string;
                CategoryActivity categoryActivity = (CategoryActivity) second;
                String string3 = (String) object;
                // The new push token is registered with the server.
                FcmUtils.uploadToken(categoryActivity, string3);
                Logger2.d("fcm token was null, new token registered; old = %s", objectArray);
                return Unit.INSTANCE;
            }
            case 3: {
                HomePodcastViewModel followState = (HomePodcastViewModel) first;
                Podcast podcast = (Podcast) second;
                String string4 = (String) object;
                PodcastRepository podcastRepository = followState.feedCache;
                // The podcast is passed to followPodcast with its flag untouched, unlike cases 6
                // and 9, and the string argument is ignored.
                if (podcastRepository != null) {
                    return podcastRepository.followPodcast(podcast);
                }
                return null;
            }
            case 4: {
                android.os.Handler handler = (android.os.Handler) first;
                Runnable delayedTask = (Runnable) second;
                Throwable throwable = (Throwable) object;
                // The Throwable argument is ignored. removeCallbacks drops any still-queued posts
                // of this Runnable, so the delayed task does not run later.
                handler.removeCallbacks(delayedTask);
                return Unit.INSTANCE;
            }
            case 5: {
                HomePageActivity homePageActivity = (HomePageActivity) first;
                String string5 = (String) second;
                Episode episode = (Episode) object;
                Object[] objectArray2 = new Object[1];
                objectArray2[0] = episode;
                Logger2.d("call = %s", objectArray2);
                HomeDrawerBindingBase homeDrawerBindingBase = homePageActivity.binding;
                if (homeDrawerBindingBase != null) {
                    View noticeView = homeDrawerBindingBase.noticeView;
                    if (noticeView != null) {
                        // The notice is hidden before the episode is handled,
                        // even when the episode is null.
                        noticeView.setVisibility(View.GONE);
                    }
                }
                if (episode != null) {
                    // Checks run in this order. An episode with no local file and no network gets
                    // the no_network toast. With a network but cellular streaming not allowed, a
                    // confirm dialog appears whose listener (kind 1) holds the activity, episode
                    // and string5. Otherwise, for example when the file is local, openEpisode runs
                    // at once.
                    if (EpisodePlayHelper.isMissingLocalFile(episode) && !ToastUtils.isNetworkAvailable(homePageActivity)) {
                        ToastUtils.showToast(homePageActivity, homePageActivity.getString(R.string.no_network), 0);
                    } else if (EpisodePlayHelper.isMissingLocalFile(episode) && !ToastUtils.isCellularStreamingAllowed(homePageActivity)) {
                        String string6 = homePageActivity.getString(R.string.cellular_warning);
                        string6.getClass();
                        ToastUtils.showConfirmDialog(homePageActivity, string6, new ItemClickListener(homePageActivity, episode, string5, 1));
                    } else {
                        homePageActivity.openEpisode(episode, string5);
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                HomePodcastViewModel homePodcastViewModel = (HomePodcastViewModel) first;
                Podcast podcast = (Podcast) second;
                String string7 = (String) object;
                PodcastRepository podcastRepository = homePodcastViewModel.feedCache;
                if (podcastRepository != null) {
                    // HomePodcastViewModel.followPodcast flipped the flag already; followPodcast
                    // chooses from the state before the tap.
                    podcast.setIs_follow(podcast.getIs_follow() == 1 ? 0 : 1);
                    Object followResult = podcastRepository.followPodcast(podcast);
                    // the row shows the state the server took
                    homePodcastViewModel.updatedPosition.postValue(homePodcastViewModel.updatedPosition.getValue());
                    // The repository's follow result is returned to the caller; a missing
                    // feedCache yields null with the flag left unflipped.
                    return followResult;
                }
                return null;
            }
            case 7: {
                InputOrganizationActivity inputOrganizationActivity = (InputOrganizationActivity) first;
                String organizationName = (String) second;
                // The Integer argument is unused; the organization name comes from the captured
                // second value.
                Integer n = (Integer) object;
                OrganizationViewModel organizationViewModel = inputOrganizationActivity.mViewModel;
                if (organizationViewModel != null) {
                    return organizationViewModel.fetchOrganizationByName(organizationName);
                }
                // This call always throws, so the following throw null is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            case 8: {
                SingleEventLiveData singleEventLiveData = (SingleEventLiveData) first;
                Observer obs = (Observer) second;
                // The atomic swap lets at most one delivery through per set of the flag. If two
                // calls arrive after one set, the first turns the flag from true to false and
                // calls onChanged, and the second finds it false and skips.
                if (singleEventLiveData.pending.compareAndSet(true, false)) {
                    obs.onChanged(object);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                PodcastViewModel podcastViewModel = (PodcastViewModel) first;
                Podcast podcast = (Podcast) second;
                String string8 = (String) object;
                // Unlike cases 3 and 6, the repository here is read from the LiveData's current
                // value with no null check.
                // HomeSearchFragment.toggleFollow flipped the flag already; followPodcast chooses
                // from the state before the tap.
                podcast.setIs_follow(podcast.getIs_follow() == 1 ? 0 : 1);
                // The flipped podcast goes to followPodcast, and its result is returned unchanged.
                return ((PodcastRepository) podcastViewModel.repositoryLiveData.getValue()).followPodcast(podcast);
            }
            case 10: {
                MediatorLiveData mediatorLiveData = (MediatorLiveData) first;
                Function1 function0 = (Function1) second;
                // Cases 10 to 12 are LiveData map steps: the mediator takes the mapped value.
                mediatorLiveData.setValue(function0.invoke(object));
                return Unit.INSTANCE;
            }
            case 11: {
                MediatorLiveData mediatorLiveData = (MediatorLiveData) first;
                Function1 mapFunction = (Function1) second;
                // Identical to case 10; both call a Kotlin Function1.
                mediatorLiveData.setValue(mapFunction.invoke(object));
                return Unit.INSTANCE;
            }
            default: {
                MediatorLiveData mediatorLiveData = (MediatorLiveData) first;
                Function mapFunction = (Function) second;
                // Handles kind 12 and any other unmatched kind, mapping through androidx
                // Function.apply instead of Function1.invoke.
                mediatorLiveData.setValue(mapFunction.apply(object));
                return Unit.INSTANCE;
            }

        }
    }
}
