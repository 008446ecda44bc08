/*
 * Searches episode titles and lists the hits. SearchTextWatcher and EditorActionDispatcher react
 * to input and post searchTask on searchHandler. A search's outcome comes back through
 * showResults, which clears searchStatus and refreshes the list and empty hint. Tapping a hit runs
 * playEpisode, which fetches the podcast info on an io thread and passes it to a
 * LocaleActionHandler on the main thread. onMAMDestroy drops any pending search task and
 * unsubscribes the held subscription.
 */
package com.elrinix.app.podcast.ui.search;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.json.PodcastInfo;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.BaseSearchViewBinding;
import unnamed.CommonBaseActivity;
import unnamed.EditorActionDispatcher;
import unnamed.EpisodeSearcher;
import unnamed.HighlightUtils;
import unnamed.ImageBindings;
import unnamed.LocaleActionHandler;
import unnamed.PodcastRepository;
import unnamed.SearchTextWatcher;
import unnamed.TaskRunnable4;
import unnamed.ToastUtils;

/**
 * Episode search of this company, opened from HomePageActivity's title bar: typing three
 * characters or more searches after searchDelay ms (the search key at once); a result plays the
 * episode once its podcast is known.
 */
public class EpisodeSearchActivity extends CommonBaseActivity {
    /** Whether the last search has ended (its result or failure arrived). */
    public static final class SearchStatus {
        public boolean finished = true;
    }

    public BaseSearchViewBinding binding;
    /**
     * Read by ResultAdapter.convert for highlighting, so titles are marked with this stored text
     * rather than the live input.
     */
    public String keyword;
    public final long searchDelay = 500L;
    /**
     * Tied to the main looper, so a posted search task runs on the UI thread whichever thread
     * posts it.
     */
    public final Handler searchHandler = new Handler(Looper.getMainLooper());
    /**
     * onMAMDestroy removes callbacks by this exact instance, so it must be the object that was
     * posted.
     */
    public final TaskRunnable4 searchTask = new TaskRunnable4(this, 15);
    /**
     * Starts as finished, so the screen opens with no search in flight.
     */
    public final SearchStatus searchStatus = new SearchStatus();
    public EpisodeSearcher searcher;
    public Subscription subscription;
    /**
     * One list reused for every result: showResults clears and refills it and hands the same
     * instance to the adapter.
     */
    public final List<Episode> episodes = new ArrayList<>();
    public ResultAdapter adapter;

    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_episode_search);
        adapter = new ResultAdapter(this);
        binding.resultList.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(binding.resultList);
        // getItem returns null for a position outside the data, which playEpisode ignores.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> playEpisode(adapter.getItem(position)));
        binding.searchInput.addTextChangedListener(new SearchTextWatcher(this, 0));
        binding.searchInput.setOnEditorActionListener(new EditorActionDispatcher(this, 2));
        binding.clearButton.setVisibility(View.GONE);
        // Setting empty text goes through the text watcher like any other edit.
        binding.clearButton.setOnClickListener(v -> binding.searchInput.setText(""));
        binding.btnCancel.setOnClickListener(v -> finish());
        binding.loadingView.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the hint's space in the layout before the first search.
        binding.emptyView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onMAMDestroy() {
        // Stops a delayed search from running after the screen is gone.
        searchHandler.removeCallbacks(searchTask);
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onMAMDestroy();
    }

    /** Shows a finished search: its episodes, or the empty hint when there are none. */
    public void showResults(List<Episode> result) {
        // Cleared before the views change, so a new search may start as soon as this result is
        // shown.
        searchStatus.finished = true;
        binding.loadingView.setVisibility(View.GONE);
        episodes.clear();
        // A null result is treated as empty, so the empty hint appears. For example, a failed
        // search shows no rows and the hint.
        if (result != null) {
            episodes.addAll(result);
        }
        // Passes the reused list, so the adapter and this activity share one instance.
        adapter.setNewData(episodes);
        binding.resultView.setVisibility(View.VISIBLE);
        binding.resultList.setVisibility(View.VISIBLE);
        binding.emptyView.setVisibility(episodes.isEmpty() ? View.VISIBLE : View.INVISIBLE);
    }

    /** Loads the episode's podcast (needed by the player), then plays the episode. */
    public void playEpisode(Episode episode) {
        if (episode == null) {
            return;
        }
        // Loading shows before the request starts; the handler's callbacks get the result or
        // failure afterwards.
        showLoading();
        LocaleActionHandler handler = new LocaleActionHandler(this, this, episode, 1);
        // map runs loadPodcastInfo synchronously on an io thread because of subscribeOn. observeOn
        // then moves the callbacks to the main thread, where the handler may touch views.
        addSubscription(Observable.just(episode)
                .map(item -> PodcastRepository.loadPodcastInfo(item.getPodcast_id(), item.getPodcast_id_tag()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    // A reply with a null error counts as success. Otherwise the reply's error is
                    // passed on, or null if there was no reply.
                    if (info != null && info.getError() == null) {
                        handler.onSuccess(info);
                    } else {
                        handler.onError(info != null ? info.getError() : null);
                    }
                }, error -> handler.onError(error.getMessage())));
    }

    /** The results: episode logo, title (the keyword in bold), publish date and duration. */
    public static final class ResultAdapter extends BaseQuickAdapter<Episode, BaseViewHolder> {
        /**
         * Gives convert access to the activity's keyword.
         */
        private final EpisodeSearchActivity activity;

        public ResultAdapter(EpisodeSearchActivity activity) {
            super(R.layout.search_episode_item);
            this.activity = activity;
        }

        @Override
        protected void convert(BaseViewHolder helper, Episode item) {
            helper.setText(R.id.tv_episode_title, HighlightUtils.highlight(item.getTitle(), activity.keyword));
            helper.setText(R.id.tv_publish_time, !TextUtils.isEmpty(item.getPublish_time()) ? ToastUtils.formatDate(Long.parseLong(item.getPublish_time())) : "");
            helper.setText(R.id.tv_duration, item.getDuration() != null ? item.getDuration() : "");
            // setGone with false hides the download button that the shared row layout contains, so
            // this screen shows no download action.
            helper.setGone(R.id.iv_download_btn, false);
            ImageBindings.loadImage((ImageView) helper.getView(R.id.iv_episode_logo), item.getLogo());
        }
    }
}
