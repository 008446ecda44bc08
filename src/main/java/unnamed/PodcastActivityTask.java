/*
 * Serves the podcast screen as one object per task, with flag choosing the branch. call does
 * synchronous work: reading cached episodes, following the podcast, fetching podcast info and
 * episode ids over the network, or loading episodes by id. accept reacts to results and errors on
 * the screen. Both work only through the activity's shared fields, such as podcast, allEpisodeIds
 * and allEpisodeMap, so what accept does depends on what call or other tasks left there. onRefresh
 * always fetches from the network, whatever the flag.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.EpisodeIdV2WithTag;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.EpisodeIdV2Result;
import com.elrinix.app.podcast.model.json.EpisodeList;
import com.elrinix.app.podcast.model.json.PodcastInfo;
import com.elrinix.app.podcast.ui.home.PodcastActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PodcastActivityTask
        implements Invoker, CommonClickListener {
    /**
     * The same value picks the branch in both call and accept. In call, any value other than 0, 5
     * or 10 means loading episodes by id; in accept, any unlisted value, 0 included, means showing
     * an error.
     */
    public final int flag;
    public final PodcastActivity activity;

    public PodcastActivityTask(PodcastActivity activity, int callback) {
        this.flag = callback;
        this.activity = activity;
    }

    @Override
    public Object call(Object object) {
        switch (this.flag) {
            case 0: {
                String string = (String) object;
                int n3 = PodcastActivity.DEFAULT_FILTER_TYPE;
                // These loads run in this order. A DbException from any of them skips the rest and
                // is only logged, and the result is null either way.
                try {
                    this.activity.loadPodcastFromCache();
                    this.activity.buildAllEpisodeMap();
                    this.activity.loadDownloadedEpisodes();
                    this.activity.loadPlayedEpisodes();
                    Logger2.debug("unplayed episodes: map size = %d, id size = %d", this.activity.playedEpisodeMap.size(), this.activity.playedEpisodes.size());
                } catch (DbException dbException) {
                    Logger2.error("error: %s", dbException);
                }
                return null;
            }
            case 5: {
                String string = (String) object;
                int n2 = PodcastActivity.DEFAULT_FILTER_TYPE;
                // Returns whatever the repository's follow request gives for the activity's
                // current podcast.
                return this.activity.episodeRepository.followPodcast(this.activity.podcast);
            }
            case 10: {
                String string = (String) object;
                int n4 = PodcastActivity.DEFAULT_FILTER_TYPE;
                ArrayList arrayList = this.activity.allEpisodeIds;
                PodcastRepository repository = this.activity.episodeRepository;
                String podcastId = this.activity.podcastId;
                String podcastIdTag = this.activity.podcastIdTag;
                repository.getClass();
                PodcastInfo podcastInfo = null;
                try {
                    // podcastInfo keeps the response even if saving it throws below, so the later
                    // steps still run in that case.
                    podcastInfo = (PodcastInfo) ApiClient.getService().getPdcInfoSyn(podcastId, podcastIdTag).execute().body();
                    if (podcastInfo != null) {
                        Podcast remotePodcast = podcastInfo.getPodcast();
                        Object[] arrobject = new Object[]{remotePodcast};
                        // The podcast's id is overwritten with the requested podcastId before it
                        // is logged and saved.
                        remotePodcast.setId(podcastId);
                        remotePodcast.setUser_profile(remotePodcast.getUser_profile());
                        Logger2.debug("podcast info = %s", arrobject);
                        PodcastDatabase podcastDatabase = PodcastDatabase.getInstance();
                        remotePodcast.setUser_profile(remotePodcast.getUser_profile());
                        podcastDatabase.getClass();
                        PodcastDatabase.savePodcast(remotePodcast, false);
                    }
                } catch (Exception exception) {
                    Logger2.error("error:%s", exception);
                }
                // Without podcast info the episode ids are left alone and null is returned.
                if (podcastInfo != null) {
                    String currentPodcastId = this.activity.podcastId;
                    String currentIdTag = this.activity.podcastIdTag;
                    String tagId = this.activity.tagId;
                    try {
                        EpisodeIdV2Result result = (EpisodeIdV2Result) ApiClient.getService().reqEpisodesIdList(currentPodcastId, currentIdTag, tagId)
                                .execute().body();
                        Logger2.error("all episode id result = %s", new Object[]{result});
                        // The stored ids are replaced only for a reply with no error and a
                        // non-null episode list. Only IOException is caught here, so any other
                        // failure leaves call.
                        if (result != null && result.getError() == null && result.getEpisodes() != null) {
                            // One timestamp is used for the whole batch, so every episode id in it
                            // gets the same updateAt.
                            long currentTimeMillis = System.currentTimeMillis();
                            for (EpisodeIdV2WithTag tag : result.getEpisodes()) {
                                tag.setUpdateAt(currentTimeMillis);
                                tag.setPodcastId(currentPodcastId);
                                tag.setPodcastIdTag(currentIdTag);
                                tag.setTagId(tagId);
                            }
                            Logger2.debug("request episode id list size = %d", result.getEpisodes().size());
                            PodcastDatabase.getInstance().getClass();
                            PodcastDatabase.replaceEpisodes(currentPodcastId, tagId, result);
                        }
                    } catch (IOException ioException) {
                        Logger2.error("error: %s", ioException);
                    }
                    // arrayList is the activity's own allEpisodeIds, refilled in place from the
                    // repository with the current filter; a null answer keeps the old ids.
                    List list = repository.listEpisodeIds(this.activity.filter, this.activity.podcastId, this.activity.tagId);
                    if (list != null) {
                        arrayList.clear();
                        arrayList.addAll(list);
                    }
                    Logger2.debug("podcast info = %s, all episodes id size = %d", podcastInfo, arrayList.size());
                    Podcast podcast = null;
                    try {
                        PodcastDatabase podcastDatabase = PodcastDatabase.getInstance();
                        String id = this.activity.podcastId;
                        podcastDatabase.getClass();
                        podcast = PodcastDatabase.findPodcastById(id);
                    } catch (Exception exception) {
                        Logger2.error("error: %s", exception);
                    }
                    // The podcast read back from the database replaces the one from the network;
                    // if that read throws, null is set.
                    podcastInfo.setPodcast(podcast);
                }
                return podcastInfo;
            }
            default: {
                // The argument is the list of episode ids to load.
                List list = (List) object;
                int n2 = PodcastActivity.DEFAULT_FILTER_TYPE;
                return this.activity.episodeRepository.fetchEpisodesByIds(list);
            }
        }
    }

    public void accept(Object object) {
        switch (this.flag) {
            case 11: {
                int n8 = PodcastActivity.DEFAULT_FILTER_TYPE;
                this.activity.binding.loadingView.setVisibility(View.GONE);
                PodcastInfo podcastInfo = (PodcastInfo) object;
                Object[] arrobject = new Object[]{podcastInfo};
                Logger2.debug("podcast info = %s", arrobject);
                // A null result only hides the loading view; a reply with an error shows that text
                // as a toast instead of binding.
                if (podcastInfo != null) {
                    if (podcastInfo.getError() == null) {
                        this.activity.podcast = podcastInfo.getPodcast();
                        this.activity.bindPodcastInfo();
                        // A good reply replaces the activity's podcast and loads episodes from
                        // page 0.
                        this.activity.loadEpisodes(0);
                    } else {
                        ToastUtils.showToast(this.activity, podcastInfo.getError(), 0);
                    }
                }
                return;
            }
            case 9: {
                Throwable throwable = (Throwable) object;
                Object[] arrobject = new Object[]{throwable};
                int additionalRequested = PodcastActivity.DEFAULT_FILTER_TYPE;
                // The cached podcast and episodes are still shown before the network error toast.
                this.activity.binding.loadingView.setVisibility(View.GONE);
                this.activity.bindPodcastInfo();
                this.activity.applyFilter();
                Logger2.error("read data from cache error = %s", arrobject);
                ToastUtils.showToast(this.activity, this.activity.getString(R.string.network_error), 0);
                return;
            }
            case 8: {
                Throwable throwable = (Throwable) object;
                Object[] arrobject = new Object[]{throwable};
                int additionalRequested = PodcastActivity.DEFAULT_FILTER_TYPE;
                Logger2.tag("Pdc-Act").log("follow request throwable = %s ", arrobject);
                // The follow button is left as it is; only the loading is dismissed.
                this.activity.dismissLoading();
                return;
            }
            case 7: {
                int additionalRequested = PodcastActivity.DEFAULT_FILTER_TYPE;
                this.activity.binding.loadingView.setVisibility(View.GONE);
                this.activity.bindPodcastInfo();
                // With no episodes in the map and filter type 0, known ids with a podcast are
                // loaded from page 0, and otherwise everything is fetched from the network. In any
                // other case the filter is applied to the data already there.
                if (this.activity.allEpisodeMap.isEmpty() && this.activity.filterType == 0) {
                    if (this.activity.podcast != null && !this.activity.allEpisodeIds.isEmpty()) {
                        this.activity.loadEpisodes(0);
                        return;
                    }
                    this.activity.fetchPodcastFromNetwork();
                    return;
                }
                this.activity.applyFilter();
                return;
            }
            case 6: {
                CommonBean commonBean = (CommonBean) object;
                int additionalRequested = PodcastActivity.DEFAULT_FILTER_TYPE;
                Logger2.tag("Pdc-Act").log("follow request over");
                // The button is updated only for a reply without error, but the loading is
                // dismissed in every case.
                if (commonBean != null && commonBean.getError() == null) {
                    this.activity.updateFollowButton();
                }
                this.activity.dismissLoading();
                return;
            }
            case 2: {
                Throwable throwable = (Throwable) object;
                int additionalRequested = PodcastActivity.DEFAULT_FILTER_TYPE;
                this.activity.binding.loadingView.setVisibility(View.GONE);
                // Shows the throwable's message, the same handling as the shared block at the end.
                ToastUtils.showToast(this.activity, throwable.getMessage(), 0);
                return;
            }
            case 1: {
                EpisodeList episodeList = (EpisodeList) object;
                int additionalRequested = PodcastActivity.DEFAULT_FILTER_TYPE;
                this.activity.binding.loadingView.setVisibility(View.GONE);
                // A reply with no episodes shows the list as it stands, with its empty text: reading
                // the cache again would only ask kind 7 to request the same ids again, endlessly.
                if (episodeList == null || TaskUtils.isNullOrEmpty(episodeList.getEpisodes())) {
                    this.activity.bindPodcastInfo();
                    this.activity.applyFilter();
                    return;
                }
                this.activity.loadPodcastRemote();
                return;
            }
            // Case 0 and every flag not listed, such as 3 or 10, fall through to here and treat
            // the argument as a Throwable.
            case 0:
        }
        Throwable throwable = (Throwable) object;
        int additionalRequested = PodcastActivity.DEFAULT_FILTER_TYPE;
        this.activity.binding.loadingView.setVisibility(View.GONE);
        ToastUtils.showToast(this.activity, throwable.getMessage(), 0);
    }

    public void onRefresh() {
        // Refreshing always fetches from the network and ignores flag.
        int additionalRequested = PodcastActivity.DEFAULT_FILTER_TYPE;
        this.activity.fetchPodcastFromNetwork();
    }
}
