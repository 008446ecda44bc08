/*
 * Loads one page of the home playlist for EpisodeListViewModel, or marks loading as finished,
 * depending on the case index. A page is a window of up to 20 ids from selectedIds, starting at
 * pageIndex. When a cache entry exists or the network is down, ids are looked up in the local
 * database first and only the missing ones are fetched from the repository; otherwise the whole
 * window is fetched. Found episodes go into idIndexMap, and their ids are appended to the list
 * held in episodesLiveData, which is then posted again so observers see the change.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.json.EpisodeList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

public final class HomePlaylistLoader implements Function1 {
    /**
     * Chooses the branch that invoke takes; 0 loads a page.
     */
    public final int caseIndex;
    public final EpisodeListViewModel viewModel;

    public HomePlaylistLoader(EpisodeListViewModel episodeListViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = episodeListViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 0 loads the next page; any other case marks loading as finished.
        switch (this.caseIndex) {
            case 0:
                int totalCount = this.viewModel.totalCount;
                Lazy repositoryLazy = this.viewModel.lazyValue;
                MutableLiveData errorLiveData = this.viewModel.errorLiveData;
                HashMap episodeMap = this.viewModel.idIndexMap;
                ArrayList pendingIds = this.viewModel.pendingIds;
                MutableLiveData episodesLiveData = this.viewModel.episodesLiveData;
                Unit unit = Unit.INSTANCE;
                // With no ids at all, returns null instead of Unit.
                if (totalCount <= 0) {
                    Logger2.info("playlist from home load data total size is 0");
                    return null;
                }
                Logger2.debug(StringFormatter.concatInts(totalCount, this.viewModel.pageIndex, "playlist from home load data, total = ", ", offset = "));
                EpisodeListViewModel episodeListViewModel = this.viewModel;
                int offset = episodeListViewModel.pageIndex;
                int total = episodeListViewModel.totalCount;
                if (offset >= total) {
                    Logger2.info("playlist from home load data no more data");
                    return null;
                }
                // The page window: with pageIndex 40 and totalCount 55, position becomes 40 and
                // pageIndex becomes 55, so at most 20 ids are taken.
                int start = episodeListViewModel.pageIndex;
                episodeListViewModel.position = start;
                int end = start + 20;
                int min = Math.min(end, total);
                this.viewModel.pageIndex = min;
                Logger2.debug(StringFormatter.concatInts(this.viewModel.position, min, "playlist from home load data, start = ", ", end = "));
                // Only whether the cached string is present matters here; its content is only
                // logged.
                String cache = CacheManager.getInstance().getAsString("playlist_home_list_cache_key");
                Logger2.debug(StringFormatter.concatString("playlist from home load data, cache = ", cache));
                // pendingIds is cleared for each page, so it holds only this page's ids that have
                // no local copy.
                pendingIds.clear();
                List<String> subList = episodeListViewModel.selectedIds.subList(episodeListViewModel.position, episodeListViewModel.pageIndex);
                // A cache entry, or no network, sends the page through the database first.
                if (cache != null || !ToastUtils.isNetworkAvailable(episodeListViewModel.application)) {
                    ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(subList, 10));
                    for (String str : subList) {
                        PodcastDatabase.getInstance();
                        Episode findEpisodeById = PodcastDatabase.findEpisodeById(str);
                        if (findEpisodeById == null) {
                            // The results list only collects the return values of add and is not
                            // read afterwards.
                            results.add(pendingIds.add(str));
                        } else {
                            episodeMap.put(findEpisodeById.getId(), findEpisodeById);
                            // The id list inside episodesLiveData is changed in place; if it is
                            // null, the id is only put into the map.
                            ArrayList cachedIds = (ArrayList) episodesLiveData.getValue();
                            results.add(cachedIds != null ? Boolean.valueOf(cachedIds.add(findEpisodeById.getId())) : null);
                        }
                    }
                    if (pendingIds.size() > 0) {
                        Logger2.debug(StringFormatter.concatInt(pendingIds.size(), "playlist from home load data has cache call api param size = "));
                        // Only the ids missing from the database are requested, and the reply,
                        // even null or an error, is posted to errorLiveData.
                        EpisodeList missingEpisodes = ((PodcastRepository) repositoryLazy.getValue()).fetchEpisodesByIds(pendingIds);
                        errorLiveData.postValue(missingEpisodes);
                        if (missingEpisodes != null && missingEpisodes.getError() == null) {
                            // hasMore is set only when the reply carries no error.
                            episodeListViewModel.hasMore = true;
                            int size = missingEpisodes.getEpisodes().size();
                            for (int index = 0; index < size; index++) {
                                String id = ((Episode) missingEpisodes.getEpisodes().get(index)).getId();
                                // Episodes without an id are skipped, so they reach neither the
                                // map nor the list.
                                if (id != null) {
                                    episodeMap.put(id, missingEpisodes.getEpisodes().get(index));
                                    ArrayList loadedIds = (ArrayList) episodesLiveData.getValue();
                                    if (loadedIds != null) {
                                        loadedIds.add(id);
                                    }
                                }
                            }
                        }
                    }
                    // The same list object is posted again, so observers hear about ids added in
                    // place.
                    episodesLiveData.postValue(episodesLiveData.getValue());
                    int mapSize = episodeMap.size();
                    ArrayList resultIds = (ArrayList) episodesLiveData.getValue();
                    Logger2.debug("playlist from home load data cur page result total size = " + mapSize + ", result id list size = " + (resultIds != null ? Integer.valueOf(resultIds.size()) : null));
                } else {
                    Logger2.debug(StringFormatter.concatInt(subList.size(), "playlist from home load data no cache call api param size = "));
                    // Online with no cache, the whole window is fetched from the repository at
                    // once.
                    EpisodeList episodeList = ((PodcastRepository) repositoryLazy.getValue()).fetchEpisodesByIds(subList);
                    errorLiveData.postValue(episodeList);
                    if (episodeList != null && episodeList.getError() == null) {
                        episodeListViewModel.hasMore = true;
                        int pageSize = episodeList.getEpisodes().size();
                        for (int index = 0; index < pageSize; index++) {
                            String episodeId = ((Episode) episodeList.getEpisodes().get(index)).getId();
                            if (episodeId != null) {
                                episodeMap.put(episodeId, episodeList.getEpisodes().get(index));
                                ArrayList loadedIds = (ArrayList) episodesLiveData.getValue();
                                if (loadedIds != null) {
                                    loadedIds.add(episodeId);
                                }
                            }
                        }
                        // In this branch the list is posted again only after a successful reply.
                        episodesLiveData.postValue(episodesLiveData.getValue());
                    }
                }
                Integer totalSize = null;
                if (episodesLiveData != null) {
                    ArrayList allIds = (ArrayList) episodesLiveData.getValue();
                    if (allIds != null) {
                        totalSize = allIds.size();
                    }
                }
                // In the branch without a cache pendingIds stays empty, so the logged net size is
                // 0.
                Logger2.debug("playlist from home load data one page net size = " + pendingIds.size() + ", total size = " + totalSize);
                return unit;
            default:
                // setValue is the main-thread LiveData update, so this branch expects to run on
                // the main thread.
                this.viewModel.isLoading.setValue(Boolean.FALSE);
                Logger2.debug("playlist from home load data is over");
                return Unit.INSTANCE;
        }
    }
}
