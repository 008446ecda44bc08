/*
 * One TextWatcher class serving three screens, chosen by kind, with target holding the screen.
 * Kind 0 drives an EpisodeSearchActivity's delayed search, kind 1 shows or hides an
 * InputOrganizationActivity's clear button, and any other kind drives a HomeSearchFragment's
 * search. Each branch casts target to its screen's type, so kind and target must match. Kind 0
 * debounces by removing the queued task before posting it again.
 */
package unnamed;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.elrinix.app.podcast.ui.home.InputOrganizationActivity;
import com.elrinix.app.podcast.ui.search.EpisodeSearchActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public SearchTextWatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private final void onEditableChanged(Editable s) {
    }

    private final void onEditableNormalized(Editable s) {
    }

    private final void onSequenceChanged(CharSequence s, int start, int before, int count) {
    }

    private final void onSequenceUpdated(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                InputOrganizationActivity activity = (InputOrganizationActivity) target;
                s.getClass();
                // Non-empty text shows the clear button and empty text hides it; kind 1 does this
                // after the edit rather than during it.
                boolean notEmpty = !TextUtils.isEmpty(s.toString());
                ActivityInputOrgnizationBinding binding = activity.mBinding;
                if (notEmpty) {
                    if (binding != null) {
                        binding.clearButton.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                if (binding != null) {
                    binding.clearButton.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            default:
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
        // Only kind 1 does anything here, and that is just the null check from getClass().
        switch (this.kind) {
            case 0:
                break;
            case 1:
                s.getClass();
                break;
            default:
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                Logger2.debug("s = " + ((Object) s) + ", start=" + start + ", before=" + before + ", count=" + count);
                String text = s.toString();
                // With fewer than 3 characters the results view is hidden (4) and any queued
                // search is removed.
                boolean tooShort = text.length() < 3;
                EpisodeSearchActivity episodeSearchActivity = (EpisodeSearchActivity) target;
                TaskRunnable4 searchTask = episodeSearchActivity.searchTask;
                Handler handler = episodeSearchActivity.searchHandler;
                if (tooShort) {
                    handler.removeCallbacks(searchTask);
                    episodeSearchActivity.binding.resultView.setVisibility(View.INVISIBLE);
                } else {
                    // The keyword is stored before the task is reposted, and removeCallbacks drops
                    // any earlier post, so typing "abc" then "abcd" within searchDelay leaves only
                    // one queued task.
                    episodeSearchActivity.keyword = text;
                    handler.removeCallbacks(searchTask);
                    episodeSearchActivity.binding.emptyView.setVisibility(View.INVISIBLE);
                    handler.postDelayed(searchTask, episodeSearchActivity.searchDelay);
                }
                // The clear button follows emptiness, not the 3-character rule: with 1 or 2
                // characters it shows while the results view stays hidden.
                if (TextUtils.isEmpty(text)) {
                    episodeSearchActivity.binding.clearButton.setVisibility(View.GONE);
                    return;
                } else {
                    episodeSearchActivity.binding.clearButton.setVisibility(View.VISIBLE);
                    return;
                }
            // Kind 1 reacts only in afterTextChanged; here it just null-checks s.
            case 1:
                s.getClass();
                return;
            default:
                Logger2.tag("Search-Frag").log("on text changed s = " + ((Object) s) + ", start=" + start + ", before=" + before + ", count=" + count);
                HomeSearchFragment searchFragment = (HomeSearchFragment) target;
                // A null s gives a null query, which counts as neither empty nor long enough: the
                // clear button shows and nothing is scheduled.
                String query = s != null ? s.toString() : null;
                if (query != null && query.length() == 0) {
                    searchFragment.hideClearButton();
                } else {
                    FragmentSearchBinding fragmentSearchBinding = searchFragment.binding;
                    if (fragmentSearchBinding != null) {
                        fragmentSearchBinding.clearButton.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // searchPending is a one-shot flag: while it is set, a text change only resets it
                // and skips the cancelling, clearing and scheduling below.
                if (searchFragment.searchPending) {
                    Logger2.error("search fragment on text changed is do search");
                    searchFragment.searchPending = false;
                } else {
                    searchFragment.cancelPendingTasks();
                    PodcastViewModel baseViewModel2 = searchFragment.viewModel;
                    if (baseViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    baseViewModel2.getLoadingState().setValue(false);
                    // An empty query resets the view model's search results, pages and state and
                    // returns to the main view.
                    if (query != null && query.length() == 0) {
                        PodcastViewModel podcastViewModel = searchFragment.viewModel;
                        if (podcastViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        podcastViewModel.clearSearchResults();
                        podcastViewModel.clearSearchPages();
                        podcastViewModel.clearSearchState();
                        searchFragment.showMainView();
                        return;
                    }
                    // Three or more characters schedule showResultTask after 500 ms; 1 or 2
                    // characters only cancel pending work and reset loading.
                    if ((query != null ? query.length() : 0) >= 3) {
                        searchFragment.showResultHandler.postDelayed(searchFragment.showResultTask, 500L);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
