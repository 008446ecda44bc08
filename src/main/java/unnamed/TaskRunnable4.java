/*
 * Defers one action chosen by kind onto whatever thread runs it, acting on the single target
 * object it was built with. Most kinds do nothing; the others finish an activity, relayout a
 * carousel, refresh the downloads view model, start an episode search, deliver an ExoPlayer
 * message, collapse a podcast description, quit a HandlerThread, or show the playlist picker's
 * loading view. The target's runtime class must match what the chosen kind casts to, or run throws
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.dynamicanimation.animation.AnimationHandler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.room.InvalidationTracker;
import androidx.work.ListenableFutureKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.firebase.installations.FirebaseInstallations;
import com.elrinix.app.podcast.ui.home.PodcastActivity;
import com.elrinix.app.podcast.ui.playlist.SelectPlaylistActivity;
import com.elrinix.app.podcast.ui.search.EpisodeSearchActivity;
import com.elrinix.app.podcast.widget.CustomBottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable4 implements Runnable {
    // selects which deferred action run() performs on target
    public final int kind;
    public final Object target;

    /**
     * This constructor ignores playerInternal and always builds the message-delivery kind 16.
     */
    public TaskRunnable4(Object playerInternal, com.google.android.exoplayer2.PlayerMessage message) {
        this.kind = 16;
        this.target = message;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return;
            case 1:
                ((Activity) obj).finish();
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                ((CarouselLayoutManager) obj).requestLayout();
                return;
            case 5:
                return;
            case 6:
                return;
            case 7:
                return;
            case 8:
                return;
            case 9:
                return;
            case 10:
                return;
            case 11:
                return;
            case 12:
                return;
            case 13:
                // vm is read unguarded; when it is still null, run throws the Kotlin
                // uninitialized-property exception naming vm instead of refreshing.
                DownloadedViewModel viewModel = ((DownloadedFragment) obj).vm;
                if (viewModel != null) {
                    viewModel.refresh();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("vm");
                    throw null;
                }
            case 14:
                return;
            case 15:
                EpisodeSearchActivity episodeSearchActivity = (EpisodeSearchActivity) obj;
                String str = episodeSearchActivity.keyword;
                // A null or empty keyword does nothing, leaving the loading view as it was.
                if (!TextUtils.isEmpty(str)) {
                    // The searcher is created on first use and reused for later searches.
                    if (episodeSearchActivity.searcher == null) {
                        episodeSearchActivity.searcher = new EpisodeSearcher();
                    }
                    episodeSearchActivity.binding.loadingView.setVisibility(View.VISIBLE);
                    // An earlier search still in progress is unsubscribed so its results cannot
                    // arrive after the new one's; a finished search's subscription is just
                    // replaced.
                    if (episodeSearchActivity.subscription != null && !episodeSearchActivity.searchStatus.finished) {
                        episodeSearchActivity.subscription.unsubscribe();
                    }
                    episodeSearchActivity.subscription = episodeSearchActivity.searcher.search(str, new com.elrinix.app.podcast.ui.search.SearchResultCallback(episodeSearchActivity, episodeSearchActivity));
                    return;
                }
                return;
            case 16:
                com.google.android.exoplayer2.PlayerMessage message = (com.google.android.exoplayer2.PlayerMessage) obj;
                try {
                    // takes the message's lock once before delivering it
                    synchronized (message) {
                        // A canceled message returns without delivery and without being marked
                        // processed.
                        if (message.isCanceled()) {
                            return;
                        }
                    }
                    try {
                        // The message is marked processed whether or not the handler throws. Only
                        // ExoPlaybackException is caught; anything else propagates after the
                        // marking.
                        message.getTarget().handleMessage(message.getType(), message.getPayload());
                    } finally {
                        message.markAsProcessed(true);
                    }
                } catch (com.google.android.exoplayer2.ExoPlaybackException e) {
                    // The caught exception is logged under the ExoPlayerImplInternal tag and
                    // passed to an ErrorConsumer of kind 16 instead of escaping run.
                    com.google.android.exoplayer2.util.Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    new ErrorConsumer(16).call(e);
                }
                return;
            case 17:
                return;
            case 18:
                return;
            case 19:
                return;
            case 20:
                return;
            case 21:
                return;
            case 22:
                return;
            case 23:
                return;
            case 24:
                return;
            case 25:
                Object[] objArr = new Object[1];
                PodcastActivity podcastActivity = (PodcastActivity) obj;
                int filterType = PodcastActivity.DEFAULT_FILTER_TYPE;
                objArr[0] = Integer.valueOf(podcastActivity.binding.header.descriptionView.getLineCount());
                Logger2.debug( "tv podcast desc line count = %d", objArr);
                // A description of 5 laid-out lines is cut to 2 and gets a visible more button
                // wired to clickListener; 2 lines or fewer hides the button. Before layout
                // getLineCount returns 0, so the button stays hidden.
                if (podcastActivity.binding.header.descriptionView.getLineCount() > 2) {
                    podcastActivity.binding.header.descriptionView.setMaxLines(2);
                    podcastActivity.binding.header.moreButton.setVisibility(View.VISIBLE);
                    podcastActivity.binding.header.moreButton.setOnClickListener(podcastActivity.clickListener);
                } else {
                    podcastActivity.binding.header.moreButton.setVisibility(View.GONE);
                }
                return;
            case 26:
                return;
            case 27:
                return;
            // Quitting ends the thread's looper, and messages still queued on it are dropped.
            case 28:
                ((HandlerThread) obj).quit();
                return;
            default:
                // The default covers every kind not listed above, including values over 28, and
                // always treats the target as SelectPlaylistActivity.
                BaseActivity activity = (SelectPlaylistActivity) obj;
                int flag = SelectPlaylistActivity.DEFAULT_FLAG;
                activity.showLoading();
                return;
        }
    }

    /**
     * kind is stored unchecked, so any int selects a case or falls to the default.
     */
    public TaskRunnable4(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
