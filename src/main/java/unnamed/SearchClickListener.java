/*
 * Handles clicks and section changes on the home search screen, with every handler reading state
 * from one shared HomeSearchFragment. onSectionChanged switches between the podcast tab (index 0)
 * and the episode tab. On a switch it shows the earlier results again when the input matches the
 * last keyword, or starts a new search, or clears the results for empty input. onItemClick and
 * onItemChildClick each branch on type and open, load, download or follow the item at the clicked
 * position. An unset binding or viewModel makes throwUninitializedPropertyAccessException throw,
 * and the throw null after each such call is never reached.
 */
package unnamed;

import android.support.v4.media.MediaBrowserCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.home.PodcastActivity;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class SearchClickListener implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, SectionGroupListener {
    /**
     * Source of the adapters, binding, view model and pending-task handler that every handler
     * uses.
     */
    public final HomeSearchFragment fragment;
    /**
     * Chooses the branch in onItemClick and onItemChildClick, which read it differently;
     * onSectionChanged ignores it.
     */
    public final int type;

    public SearchClickListener(HomeSearchFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * tabIndex is static, so every HomeSearchFragment shares it. Re-selecting the current section
     * does nothing.
     */
    public void onSectionChanged(int index) {
        Logger2.debug("on section bar changed: curTypeIndex = " + HomeSearchFragment.tabIndex + ", index = " + index);
        if (HomeSearchFragment.tabIndex != index) {
            HomeSearchFragment.tabIndex = index;
            HomeSearchFragment fragment = this.fragment;
            FragmentSearchBinding binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The current text of the search box decides whether to reuse results, search, or
            // clear.
            String input = binding.searchInput.getText().toString();
            // Runs for both tabs before any results are shown, searched or cleared.
            fragment.cancelPendingTasks();
            // Index 0 uses the podcast adapter, keyword and clearPodcasts; any other index uses
            // the episode counterparts.
            if (HomeSearchFragment.tabIndex == 0) {
                int length = input.length();
                PodcastViewModel viewModel = fragment.viewModel;
                if (length > 0) {
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // If the input equals the last podcast keyword and that keyword is non-empty,
                    // the podcast adapter is attached again and no new search starts. Example:
                    // input "news" with keyword "news" attaches the adapter and returns.
                    if (input.equals(viewModel.podcastKeyword.getValue())) {
                        PodcastViewModel viewModel1 = fragment.viewModel;
                        if (viewModel1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        if (!TextUtils.isEmpty((CharSequence) viewModel1.podcastKeyword.getValue())) {
                            FragmentSearchBinding binding1 = fragment.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding1.resultList.setAdapter(fragment.podcastAdapter);
                            return;
                        }
                    }
                    // A podcast adapter that is still null is skipped here but is still set on the
                    // list below.
                    BaseQuickAdapter podcastAdapter = fragment.podcastAdapter;
                    if (podcastAdapter != null) {
                        // The empty view is hidden before a new search.
                        View emptyView = podcastAdapter.getEmptyView();
                        if (emptyView != null) {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                    FragmentSearchBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // For a new keyword, the adapter is attached before the search starts, and the
                    // current tab index is passed to the search.
                    binding1.resultList.setAdapter(fragment.podcastAdapter);
                    PodcastViewModel viewModel1 = fragment.viewModel;
                    if (viewModel1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel1.search(input, HomeSearchFragment.tabIndex, fragment.getActivity());
                    return;
                }
                // Empty input clears the podcast results and shows the main view instead of a
                // list.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.clearPodcasts();
                fragment.showMainView();
                return;
            }
            // Episode tab: same steps as the podcast branch, using episodeKeyword, episodeAdapter
            // and clearEpisodes.
            int length = input.length();
            PodcastViewModel viewModel = fragment.viewModel;
            if (length > 0) {
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Matching a non-empty episode keyword only attaches the episode adapter again.
                if (input.equals(viewModel.episodeKeyword.getValue())) {
                    PodcastViewModel viewModel1 = fragment.viewModel;
                    if (viewModel1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    if (!TextUtils.isEmpty((CharSequence) viewModel1.episodeKeyword.getValue())) {
                        FragmentSearchBinding binding1 = fragment.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding1.resultList.setAdapter(fragment.episodeAdapter);
                        return;
                    }
                }
                BaseQuickAdapter episodeAdapter = fragment.episodeAdapter;
                if (episodeAdapter != null) {
                    // As in the podcast branch, the empty view is hidden before the new search.
                    View emptyView = episodeAdapter.getEmptyView();
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                }
                FragmentSearchBinding binding1 = fragment.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding1.resultList.setAdapter(fragment.episodeAdapter);
                PodcastViewModel viewModel1 = fragment.viewModel;
                if (viewModel1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Starts the episode search with the input and the current tab index.
                viewModel1.search(input, HomeSearchFragment.tabIndex, fragment.getActivity());
                return;
            }
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // Empty input clears the episode results and shows the main view.
            viewModel.clearEpisodes();
            fragment.showMainView();
            return;
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (type) {
            // Episode rows: a position with no item, or a fragment with no activity, does nothing.
            case 0:
                {
                    BaseQuickAdapter episodeAdapter = fragment.episodeAdapter;
                    if (episodeAdapter != null) {
                        Episode item = (Episode) episodeAdapter.getItem(position);
                        if (item != null) {
                            FragmentActivity activity = fragment.getActivity();
                            if (activity != null) {
                                MediaBrowserCompat browser = PodcastPlaybackHelper.mediaBrowser;
                                String id = item.getId();
                                // Hands the clicked episode's id and id tag to loadEpisodeWithIds.
                                PodcastPlaybackHelper.loadEpisodeWithIds(activity, id, item.getId_tag(), null, false);
                            }
                        }
                    }
                    return;
                }
            // History rows: a row with item type 0 is a podcast; any other row, or a position with
            // no item, refills the search box instead.
            case 2:
                {
                    BaseQuickAdapter historyAdapter = fragment.historyAdapter;
                    Podcast item;
                    if (historyAdapter != null) {
                        item = (Podcast) historyAdapter.getItem(position);
                    } else {
                        item = null;
                    }
                    String text = "";
                    // Only podcast rows take this path; everything else falls to the refill branch
                    // below.
                    if (item != null && item.getItemType() == 0) {
                        PodcastViewModel viewModel = fragment.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        FragmentSearchBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String keyword = binding.searchInput.getText().toString();
                        String podcastId = item.getId();
                        // The background step runs only when both the search text and the podcast
                        // id are non-empty.
                        if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(podcastId)) {
                            // just("") seeds the chain with one item, so the mapped
                            // EpisodeQueueLoader runs once on an io thread and its result is
                            // observed on the main thread. The subscription is added to the view
                            // model.
                            Observable call = Observable.just("");
                            EpisodeQueueLoader request = new EpisodeQueueLoader(viewModel, keyword, podcastId);
                            Observable scheduled = call.map(new MultiResultCallback(request, 22))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread());
                            ResultHandler action = new ResultHandler(18);
                            viewModel.addSubscription(
                                    scheduled.subscribe(new MultiResultCallback(action, 23)::accept, new StatsAndErrorHandler(19)::call_2));
                        }
                        // The podcast page opens whether or not the background step ran.
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            String id = item.getId();
                            String idTag = item.getId_tag();
                            PodcastActivity.start(activity, id, idTag);
                        }
                    } else {
                        // The flag is set before setText, so it is already true when the text
                        // changes.
                        fragment.searchPending = true;
                        FragmentSearchBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView searchInput = binding.searchInput;
                        // A missing item or a null title leaves the text as "", which empties the
                        // search box.
                        if (item != null) {
                            String title = item.getTitle();
                            if (title != null) {
                                text = title;
                            }
                        }
                        searchInput.setText(text);
                        FragmentSearchBinding binding1 = fragment.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        EditText input = binding1.searchInput;
                        // Moves the cursor to the end of the new text; a title of "daily news"
                        // puts it at 10.
                        input.setSelection(input.getText().length());
                        fragment.cancelPendingTasks();
                        // Earlier pending tasks are cancelled first, then the search task is posted
                        // with a 10 ms delay.
                        fragment.clearHintHandler.postDelayed(fragment.clearHintTask, 10L);
                    }
                    return;
                }
            // Podcast result rows: opens the podcast page for the clicked item, if both the item
            // and an activity exist.
            default:
                {
                    BaseQuickAdapter podcastAdapter = fragment.podcastAdapter;
                    if (podcastAdapter != null) {
                        Podcast item = (Podcast) podcastAdapter.getItem(position);
                        if (item != null) {
                            FragmentActivity activity = fragment.getActivity();
                            if (activity != null) {
                                Logger2.debug("search fragment podcasts adapter item click position = " + position
                                        + ", pdc = " + item.getTitle());
                                String id = item.getId();
                                String idTag = item.getId_tag();
                                PodcastActivity.start(activity, id, idTag);
                            }
                        }
                    }
                    return;
                }
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stays null unless the history branch finds an item.
        Podcast podcast = null;
        switch (type) {
            // Episode rows: only the download button reacts.
            case 1:
                if (view.getId() == R.id.iv_download_btn) {
                    BaseQuickAdapter episodeAdapter = fragment.episodeAdapter;
                    if (episodeAdapter != null) {
                        Episode item = (Episode) episodeAdapter.getItem(position);
                        if (item != null) {
                            try {
                                // The episode is saved only if the database lacks it. A
                                // DbException is printed, and the download is still requested.
                                if (PodcastDatabase.findEpisodeById(item.getId()) == null) {
                                    PodcastDatabase.saveOneEpisode(item);
                                }
                            } catch (DbException e) {
                                e.printStackTrace();
                            }
                            EpisodeDownloader.downloadEpisode(fragment.getActivity(), item.getId(), true);
                        }
                    }
                }
                return;
            case 3:
                {
                    // History rows: a missing adapter or item leaves podcast null, so nothing
                    // happens.
                    BaseQuickAdapter historyAdapter = fragment.historyAdapter;
                    if (historyAdapter != null) {
                        podcast = (Podcast) historyAdapter.getItem(position);
                    }
                    // Only podcast rows (item type 0) react, and only to the follow button.
                    if (podcast != null && podcast.getItemType() == 0 && view.getId() == R.id.iv_follow_btn) {
                        fragment.toggleFollow(podcast);
                        RecyclerView.Adapter historyAdapter1 = fragment.historyAdapter;
                        if (historyAdapter1 != null) {
                            // Rebinds the row after toggleFollow, so the list redraws that
                            // position.
                            historyAdapter1.notifyItemChanged(position);
                        }
                    }
                    return;
                }
            default:
                // Other types: the follow button on a podcast result toggles follow and rebinds
                // that row.
                if (view.getId() == R.id.iv_follow_btn) {
                    BaseQuickAdapter podcastAdapter = fragment.podcastAdapter;
                    if (podcastAdapter != null) {
                        Podcast item = (Podcast) podcastAdapter.getItem(position);
                        if (item != null) {
                            fragment.toggleFollow(item);
                            RecyclerView.Adapter podcastAdapter1 = fragment.podcastAdapter;
                            if (podcastAdapter1 != null) {
                                podcastAdapter1.notifyItemChanged(position);
                            }
                        }
                    }
                }
                return;
        }
    }
}
