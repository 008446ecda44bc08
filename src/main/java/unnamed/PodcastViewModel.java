package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.HotKeywords;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.SearchAutoBean;
import com.elrinix.app.podcast.model.json.EpisodeList;
import com.elrinix.app.podcast.model.json.PodcastsList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * View model of the search tab (HomeSearchFragment): the history keywords (cache
 * com.elrinix.history.keywords.list), the auto-complete suggestions of the typed text (podcasts,
 * and keywords as podcasts without an id), the podcast and episode results of the last search of
 * each section, and which podcasts are followed (podcast id to 1).
 */
public final class PodcastViewModel extends BaseViewModel {
    /** Episodes asked per search. */
    public static final int EPISODE_PAGE_SIZE = 20;

    /** The history keywords; searchResults and hotKeyLabels are the same data. */
    public final MutableLiveData<List<String>> hotKeywords = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<List<String>> searchResults = hotKeywords;
    public final MutableLiveData<List<String>> hotKeyLabels = hotKeywords;
    /** Podcast id to 1 for each followed podcast; followingMap is the same data. */
    public final MutableLiveData<HashMap<String, Integer>> followMap = new MutableLiveData<>(new HashMap<>());
    public final MutableLiveData<HashMap<String, Integer>> followingMap = followMap;
    public final MutableLiveData<PodcastRepository> repositoryLiveData = new MutableLiveData<>(new PodcastRepository(0));
    /** The suggestions of the typed text; searchHistory is the list the suggestion adapter shows. */
    public final MutableLiveData<List<Podcast>> historyList = new MutableLiveData<>(new ArrayList<>());
    public final ArrayList<Podcast> searchHistory = new ArrayList<>();
    /** The results the two section adapters show. */
    public final ArrayList<Podcast> podcasts = new ArrayList<>();
    public final ArrayList<Episode> episodes = new ArrayList<>();
    public final MutableLiveData<String> podcastKeyword = new MutableLiveData<>();
    public final MutableLiveData<String> episodeKeyword = new MutableLiveData<>();
    /** Set true when the main view (history) is to be shown, or search results. */
    public final MutableLiveData<Boolean> mainViewFlag = new MutableLiveData<>();
    public final MutableLiveData<Boolean> searchResultFlag = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showSearchHistory = new MutableLiveData<>(Boolean.FALSE);
    private final MutableLiveData<Boolean> suggestionsVisible = new MutableLiveData<>(Boolean.FALSE);
    public boolean reverseOrder;
    public Subscription searchDisposable;
    public Subscription historyDisposable;

    public PodcastViewModel(Application application) {
        super(application);
        hotKeywords.observeForever(list -> showSearchHistory.setValue(list != null && !list.isEmpty()));
    }

    public MutableLiveData<Boolean> loadingFlag() {
        return getLoading();
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return getLoading();
    }

    /** Whether the history keywords section is shown: only when there are keywords. */
    public MutableLiveData<Boolean> getShowSearchHistory() {
        return showSearchHistory;
    }

    public MutableLiveData<Boolean> getSuggestionsVisible() {
        return suggestionsVisible;
    }

    /**
     * Searches keyword in one section (0 podcasts: company/searchPodcasts, otherwise episodes:
     * episode/companysearch of the organization signed into) and adds it to the history keywords. A search still
     * running is dropped.
     */
    public void search(String keyword, int section, Activity activity) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        Logger2.tag("SearchFragmentVM").info("search keyword = " + keyword + ", section = " + section);
        RxDisposableUtils.dispose(searchDisposable);
        suggestionsVisible.setValue(Boolean.FALSE);
        getLoading().setValue(Boolean.TRUE);
        if (section == 0) {
            searchDisposable = ApiClient.getService().searchPodcasts(keyword)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        getLoading().setValue(Boolean.FALSE);
                        PodcastsList list = (PodcastsList) result;
                        podcasts.clear();
                        if (list != null && list.getError() == null && list.getPodcasts() != null) {
                            podcasts.addAll(list.getPodcasts());
                        }
                        podcastKeyword.setValue(keyword);
                        searchResultFlag.setValue(Boolean.TRUE);
                    }, error -> onSearchFailed(activity, (Throwable) error));
        } else {
            searchDisposable = ApiClient.getService().searchEpisode(keyword, 0, EPISODE_PAGE_SIZE, EpisodeSearcher.companyCode())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        getLoading().setValue(Boolean.FALSE);
                        EpisodeList list = (EpisodeList) result;
                        episodes.clear();
                        if (list != null && list.getError() == null && list.getEpisodes() != null) {
                            episodes.addAll(list.getEpisodes());
                        }
                        episodeKeyword.setValue(keyword);
                        searchResultFlag.setValue(Boolean.TRUE);
                    }, error -> onSearchFailed(activity, (Throwable) error));
        }
        addSubscription(searchDisposable);
        addToHistory(keyword);
    }

    private void onSearchFailed(Activity activity, Throwable error) {
        getLoading().setValue(Boolean.FALSE);
        Logger2.tag("SearchFragmentVM").error("search error = " + error);
        if (activity != null) {
            ToastUtils.showToast(activity, activity.getString(R.string.loading_failed), 0);
        }
        searchResultFlag.setValue(Boolean.TRUE);
    }

    /**
     * The suggestions of keyword (company/searchAutoComplete): its podcasts first, then its
     * keywords as podcasts without an id.
     */
    public void autoComplete(String keyword) {
        RxDisposableUtils.dispose(historyDisposable);
        historyDisposable = Observable.just(keyword)
                .map(new MultiResultCallback((kotlin.jvm.functions.Function1) key -> {
                    try {
                        return ApiClient.getService().searchAutoComplete((String) key).execute().body();
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(e);
                    }
                }, 18))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    SearchAutoBean bean = (SearchAutoBean) result;
                    ArrayList<Podcast> suggestions = new ArrayList<>();
                    if (bean != null && bean.getError() == null) {
                        if (bean.getPodcasts() != null) {
                            suggestions.addAll(bean.getPodcasts());
                        }
                        if (bean.getKeywords() != null) {
                            for (String word : bean.getKeywords()) {
                                Podcast entry = new Podcast();
                                entry.setTitle(word);
                                suggestions.add(entry);
                            }
                        }
                    }
                    searchHistory.clear();
                    searchHistory.addAll(suggestions);
                    suggestionsVisible.setValue(!suggestions.isEmpty());
                    historyList.setValue(suggestions);
                }, new StatsAndErrorHandler(17)::call_2);
        addSubscription(historyDisposable);
    }

    /** Puts keyword first in the history keywords and stores them (in the background). */
    public void addToHistory(String keyword) {
        List<String> current = hotKeywords.getValue();
        ArrayList<String> keywords = current != null ? new ArrayList<>(current) : new ArrayList<>();
        keywords.remove(keyword);
        keywords.add(0, keyword);
        hotKeywords.setValue(keywords);
        addSubscription(Observable.just(keywords)
                .map(list -> {
                    HotKeywords value = new HotKeywords();
                    value.setHot_keywords((List<String>) list);
                    CacheManager.getInstance().put("com.elrinix.history.keywords.list", JsonUtils.gson.toJson(value));
                    return kotlin.Unit.INSTANCE;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MultiResultCallback(new ResultHandler(20), 27)::accept, new StatsAndErrorHandler(21)::call_2));
    }

    public void clearPodcasts() {
        podcasts.clear();
        podcastKeyword.setValue(null);
    }

    public void clearEpisodes() {
        episodes.clear();
        episodeKeyword.setValue(null);
    }

    /** Drops both sections' results. */
    public void clearSearchResults() {
        RxDisposableUtils.dispose(searchDisposable);
        podcasts.clear();
        episodes.clear();
    }

    /** Drops the suggestions. */
    public void clearSearchPages() {
        RxDisposableUtils.dispose(historyDisposable);
        searchHistory.clear();
        historyList.setValue(new ArrayList<>());
        suggestionsVisible.setValue(Boolean.FALSE);
    }

    /** Forgets the keywords searched, so the next search of the same text asks again. */
    public void clearSearchState() {
        podcastKeyword.setValue(null);
        episodeKeyword.setValue(null);
        getLoading().setValue(Boolean.FALSE);
        mainViewFlag.setValue(Boolean.TRUE);
    }
}
