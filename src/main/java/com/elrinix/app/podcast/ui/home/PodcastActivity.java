/*
 * Shows one podcast's page: a header with its logo, description and follow button, and a paged
 * list of its episodes that can be narrowed to all, downloaded or unplayed ones. The podcast and
 * its ordered episode-id list come from a network refresh when the stored copy is stale and the
 * network is up, and from the local database otherwise. The id list in allEpisodeIds is the
 * backbone: each filter list and map is rebuilt from it in its order, and full Episode rows are
 * loaded into allEpisodeMap in pages of 20 ids. Event-bus handlers registered in onMAMCreate keep
 * those maps in step with likes, downloads, deletions and completed playback, then redraw the list
 * through episodeListController.
 */
package com.elrinix.app.podcast.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.DbModelSelector;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.PbConf;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeIdV2WithTag;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.customized.CommonCornerBgGroup;
import com.elrinix.app.podcast.widget.FlingBehavior;
import com.elrinix.app.podcast.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityHomeBinding;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.BlurTransformation;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import rx.Observable;
import unnamed.CommonBaseActivity;
import unnamed.CompositeSubscription;
import unnamed.DownloadProgressEvent;
import unnamed.EpisodeCompletedEvent;
import unnamed.EpisodeDeletedEvent;
import unnamed.EpisodeEvent;
import unnamed.EpisodeListAdapter;
import unnamed.EpisodeListController;
import unnamed.EpisodeLoadMoreEvent;
import unnamed.EpisodeParams;
import unnamed.EpisodeSelectedEvent;
import unnamed.ErrorUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.LiveDataObserver;
import unnamed.Logger2;
import unnamed.MediaUtil2;
import unnamed.MiscUtils;
import unnamed.NamedParams;
import unnamed.PodcastActivityTask;
import unnamed.PlayerDBHelper;
import unnamed.PodcastDatabase;
import unnamed.PodcastInfoHeaderBinding;
import unnamed.PodcastPlaybackHelper;
import unnamed.PodcastRepository;
import unnamed.PodcastTitleListener;
import unnamed.Preferences;
import rx.schedulers.Schedulers;
import unnamed.ShowMenuEvent;
import unnamed.StringFormatter;
import rx.Subscription;
import unnamed.TaskRunnable4;
import unnamed.TaskUtils;
import unnamed.ToastUtils;
import unnamed.ViewClickListener;

public class PodcastActivity extends CommonBaseActivity {
    /**
     * Matches the all-episodes branch of applyFilter, where 1 is downloaded and 2 is unplayed.
     */
    public static final int DEFAULT_FILTER_TYPE = 0;

    /**
     * Set in onMAMCreate only once every required view has been found, so code running after
     * creation may use it without null checks.
     */
    public ActivityHomeBinding binding;
    /** The "more" sheet of the title bar while it is shown. */
    public PlayerDBHelper playerTask;
    /** The filter and order choices while they are shown (ViewClickListener 3). */
    public BottomSheetDialog downloadHandler;

    /**
     * Created in onMAMCreate; owns the adapter that each list change ends by notifying.
     */
    public EpisodeListController episodeListController;

    /**
     * Source of stored episode rows, of the ordered id list and of the database handle used by the
     * downloaded and unplayed queries.
     */
    public final PodcastRepository episodeRepository = new PodcastRepository(0);

    /**
     * Which list applyFilter shows: 0 all, 1 downloaded, 2 unplayed. Restored in onMAMCreate from
     * a cached string keyed by podcast and tag, falling back to 0.
     */
    public int filterType = 0;
    /**
     * Required: onMAMCreate finishes the activity when this or podcastIdTag is empty.
     */
    public String podcastId;
    public String podcastIdTag;
    /**
     * Never null after onMAMCreate, which turns a missing extra into the empty string so it can be
     * used in the order lookup and the filter cache key.
     */
    public String tagId;
    /**
     * Order value read per podcast and tag in onMAMCreate and passed to listEpisodeIds, so it
     * decides the order of allEpisodeIds.
     */
    public int filter = 0;
    public Podcast podcast; // current podcast.

    /**
     * Ids, in allEpisodeIds order, whose stored Episode has playedCompleted false; shown by filter
     * 2 under the unplayed title.
     */
    public final ArrayList<EpisodeIdV2WithTag> playedEpisodes = new ArrayList<>();
    /**
     * Ids, in allEpisodeIds order, whose stored Episode matched the downloaded-state query; shown
     * by filter 1.
     */
    public final ArrayList<EpisodeIdV2WithTag> downloadedEpisodes = new ArrayList<>();
    /**
     * Full ordered id list of the podcast. Only a prefix of it may have loaded rows in
     * allEpisodeMap; the rest is fetched page by page.
     */
    public final ArrayList<EpisodeIdV2WithTag> allEpisodeIds = new ArrayList<>();
    /**
     * Loaded Episode rows keyed by episode id. Its size is used both as the count of shown ids and
     * as the start index of the next page.
     */
    public final HashMap<String, Episode> allEpisodeMap = new HashMap<>();
    public final HashMap<String, Episode> downloadedEpisodeMap = new HashMap<>();
    public final HashMap<String, Episode> playedEpisodeMap = new HashMap<>();

    /**
     * Lets applyFilter open a leading video episode once. Cleared after that post and in onStop,
     * so coming back to the screen does not open it again.
     */
    public boolean firstEpisodeCheck = true;
    public final ViewClickListener clickListener = new ViewClickListener(this, 0);
    public final CompositeSubscription subscriptions2 = new CompositeSubscription();

    /**
     * Opens the page without a tag, which applyFilter and the order lookup then treat as the empty
     * tag.
     */
    public static void start(Context context, String podcastId, String podcastIdTag) {
        startWithTag(context, podcastId, podcastIdTag, "", "");
    }

    /**
     * The tag id feeds the order value and the filter cache key in onMAMCreate; the tag name is
     * only logged there.
     */
    public static void startWithTag(Context context, String podcastId, String podcastIdTag, String tagId, String tagName) {
        Intent intent = new Intent(context, PodcastActivity.class);
        intent.putExtra("from", "");
        intent.putExtra("podcast_id", podcastId);
        intent.putExtra("podcast_id_tag", podcastIdTag);
        intent.putExtra("tag_id", tagId);
        intent.putExtra("tag_name", tagName);
        context.startActivity(intent, ToastUtils.activityOptions(context));
    }

    /**
     * Pushes the active filter's ids and rows into the controller, sets the matching title,
     * handles the one-time hint, and may open the first episode. Does nothing until a podcast has
     * been loaded.
     */
    public final void applyFilter() {
        if (podcast == null) {
            return;
        }
        Logger2.debug("filter = %d, orderType = %d", filterType, filter);
        EpisodeListController controller = episodeListController;
        // For all episodes only the first allEpisodeMap.size() ids are shown and the more flag
        // says whether ids remain. Example: 45 ids with 20 loaded rows shows ids 0 to 19 with more
        // true; with all 45 loaded, more is false.
        if (filterType == 0) {
            controller.setEpisodes(allEpisodeIds.subList(0, allEpisodeMap.size()),
                    allEpisodeMap, allEpisodeMap.size() < allEpisodeIds.size(), filterType);
            binding.tvToolTitle.setText(R.string.all_episodes);
        } else if (filterType == 1) {
            // The downloaded and unplayed lists are built from rows already loaded, so they are
            // passed with the more flag false.
            controller.setEpisodes(downloadedEpisodes, downloadedEpisodeMap, false, filterType);
            binding.tvToolTitle.setText(R.string.episodes_downloads);
        } else if (filterType == 2) {
            controller.setEpisodes(playedEpisodes, playedEpisodeMap, false, filterType);
            binding.tvToolTitle.setText(R.string.unplayed);
        }
        // The hint is shown on the first call ever and the flag stored at once, so every later
        // call hides it.
        if (!Preferences.prefs.getBoolean("podcast_info_episodes_filter_hint_view", false)) {
            Logger2.debug("show filter hint view");
            binding.llOrderHintContainer.setVisibility(View.VISIBLE);
            Preferences.putBoolean("podcast_info_episodes_filter_hint_view", true);
        } else {
            Logger2.debug("hide filter hint view");
            binding.llOrderHintContainer.setVisibility(View.GONE);
        }
        Logger2.debug("media type of first episode: %b", firstEpisodeCheck);
        // Only a first episode whose media type is video triggers the post; onEnterPlayerEvent
        // receives it and starts playback with the active filter's queue.
        if (firstEpisodeCheck && episodeListController.firstEpisode != null) {
            Episode episode = episodeListController.firstEpisode;
            Logger2.debug("media type of first episode: %s", episode.getMedia_type());
            if ("video".equals(episode.getMedia_type())) {
                firstEpisodeCheck = false;
                EventBus.getDefault().post(new EpisodeSelectedEvent(episode.getId()));
            }
        }
    }

    /**
     * Fetches the next page of up to 20 Episode rows, starting at index lastId of allEpisodeIds.
     * Example: with 45 ids, lastId 40 asks for ids 40 to 44; lastId 45 gives a size of 0 and
     * returns without a request.
     */
    public final void loadEpisodes(int lastId) {
        if (!ToastUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, getString(R.string.no_network), Toast.LENGTH_SHORT);
            return;
        }
        ArrayList<EpisodeIdV2WithTag> episodeIds = allEpisodeIds;
        // An empty id list means nothing has been loaded yet, so there is no page to ask for.
        if (episodeIds.isEmpty()) {
            Logger2.info("episode id list is empty!!");
            return;
        }
        int fromIndex = lastId;
        int NUMBER_PRE_PAGE = 20;
        int toIndex = Math.min(fromIndex + NUMBER_PRE_PAGE, episodeIds.size());
        int size = toIndex - fromIndex;
        if (size <= 0) {
            return;
        }
        Logger2.debug("request episode list:: from %d to %d", fromIndex, toIndex);
        ArrayList<String> ids = new ArrayList<>();
        for (int i = fromIndex; i < toIndex; i++) {
            ids.add(episodeIds.get(i).getEpisodeId());
        }
        // The id lookup in task 13 runs on the io scheduler, and its result or error is delivered
        // to tasks 1 and 2 on the main thread.
        binding.pbLoading.setVisibility(View.VISIBLE);
        Subscription subscription = Observable.just(ids)
                .map(new PodcastActivityTask(this, 13))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PodcastActivityTask(this, 1)::accept, new PodcastActivityTask(this, 2)::accept);
        addSubscription(subscription);
    }

    /**
     * Pads the title bar by the top inset so its content sits below the status bar while its own
     * start, end and bottom padding stay unchanged.
     */
    @Override
    public final void onInsetsApplied(Insets insets) {
        View titleBar = binding.pdcTitleBar;
        titleBar.setPaddingRelative(titleBar.getPaddingStart(), insets.top, titleBar.getPaddingEnd(), titleBar.getPaddingBottom());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterPlayerEvent(EpisodeSelectedEvent event) {
        // Example for all episodes: ids a, b, c with only a and c loaded give an array of length 2
        // holding a then c.
        String[] episodeIds = null;
        // Builds the play queue in the order of the active filter's id list. The array length is
        // the map size. For all episodes the loaded ids are packed in list order; for the other
        // filters slots whose id has no loaded Episode stay null. The queue stays null when the
        // active map is empty.
        if (this.filterType == 0) {
            if (!this.allEpisodeMap.isEmpty()) {
                HashMap<String, Episode> map = this.allEpisodeMap;
                episodeIds = new String[map.size()];
                int n = 0;
                for (int i = 0; i < this.allEpisodeIds.size() && n < episodeIds.length; i++) {
                    Episode episode = this.allEpisodeMap.get(this.allEpisodeIds.get(i).getEpisodeId());
                    if (episode != null) {
                        episodeIds[n++] = episode.getId();
                    }
                }
            }
        } else if (this.filterType == 1) {
            if (!this.downloadedEpisodeMap.isEmpty()) {
                HashMap<String, Episode> map = this.downloadedEpisodeMap;
                episodeIds = new String[map.size()];
                for (int i = 0; i < this.downloadedEpisodes.size(); i++) {
                    Episode episode = this.downloadedEpisodeMap.get(this.downloadedEpisodes.get(i).getEpisodeId());
                    if (episode != null) {
                        episodeIds[i] = episode.getId();
                    }
                }
            }
        } else if (this.filterType == 2) {
            if (!this.playedEpisodeMap.isEmpty()) {
                HashMap<String, Episode> map = this.playedEpisodeMap;
                episodeIds = new String[map.size()];
                for (int i = 0; i < this.playedEpisodes.size(); i++) {
                    Episode episode = this.playedEpisodeMap.get(this.playedEpisodes.get(i).getEpisodeId());
                    if (episode != null) {
                        episodeIds[i] = episode.getId();
                    }
                }
            }
        }
        // Starts playback of the selected episode with the queue built above; a null queue is
        // passed on as it is.
        PodcastPlaybackHelper.loadEpisodeWithIds(this, event.episodeId, null, episodeIds, false);
    }

    /**
     * Copies a like change into the matching id entry of allEpisodeIds and into each of the three
     * row maps that hold that episode, then redraws the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEpisodeLiked(EpisodeEvent db) {

        Episode episode = db.episode;
        // update episode like state in episode list.
        Logger2.debug("episode liked: %s", episode);
        // Only the first id entry with the same episode id gets the new liked count.
        for (EpisodeIdV2WithTag e : allEpisodeIds) {
            if (e.getEpisodeId().equals(episode.getId())) {
                Logger2.tag("Pdc-Act").debug("zyy like count = %d", episode.getLiked_count());
                e.setLikedCount(episode.getLiked_count());
                break;
            }
        }

        if (episode != null && episode.getId() != null && allEpisodeMap.get(episode.getId()) != null) {
            ((Episode) allEpisodeMap.get(episode.getId())).setIs_like(episode.getIs_like());
        }
        if (episode != null && episode.getId() != null && downloadedEpisodeMap.get(episode.getId()) != null) {
            ((Episode) downloadedEpisodeMap.get(episode.getId())).setIs_like(episode.getIs_like());
        }
        if (episode != null && episode.getId() != null && playedEpisodeMap.get(episode.getId()) != null) {
            ((Episode) playedEpisodeMap.get(episode.getId())).setIs_like(episode.getIs_like());
        }
        episodeListController.adapter.notifyDataSetChanged();
    }


    /**
     * Reflects the removal of a downloaded file for this podcast: the episode leaves the
     * downloaded list and map, and its copies in the all and unplayed maps go back to no progress
     * and no download state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EpisodeDeletedEvent event) {
        String episodeId = event.episodeId;
        Logger2.debug("on downloaded is delete:episode id = %s", episodeId);
        // Deletions for another podcast, or any deletion while no podcast id is known, are
        // ignored.
        if (TextUtils.isEmpty(podcastId) || !podcastId.equals(event.podcastId)) {
            return;
        }
        // Each loop stops at the first matching index and otherwise ends at the list size, which
        // the following check reads as not found.
        int i;
        for (i = 0; i < downloadedEpisodes.size(); i++) {
            if (downloadedEpisodes.get(i).getEpisodeId().equals(episodeId)) break;
        }
        if (i < downloadedEpisodes.size()) {
            downloadedEpisodes.remove(i);
            downloadedEpisodeMap.remove(episodeId);
        }
        for (i = 0; i < allEpisodeIds.size(); i++) {
            if (allEpisodeIds.get(i).getEpisodeId().equals(episodeId)) break;
        }
        if (i < allEpisodeIds.size()) {
            Episode ep = allEpisodeMap.get(allEpisodeIds.get(i).getEpisodeId());
            ep.setProgress(0L);
            ep.setState(HttpHandler.State.NULL);
        }
        for (i = 0; i < playedEpisodes.size(); i++) {
            if (playedEpisodes.get(i).getEpisodeId().equals(episodeId)) break;
        }
        if (i < playedEpisodeMap.size()) {
            Episode ep = playedEpisodeMap.get(playedEpisodes.get(i).getEpisodeId());
            ep.setProgress(0L);
            ep.setState(HttpHandler.State.NULL);
        }
        // Redraws the active filter with the more flag set to true in every branch, unlike
        // applyFilter.
        if (filterType == 0) {
            episodeListController.setEpisodes(allEpisodeIds, allEpisodeMap, true, filterType);
        } else if (filterType == 1) {
            episodeListController.setEpisodes(downloadedEpisodes, downloadedEpisodeMap, true, filterType);
        } else if (filterType == 2) {
            episodeListController.setEpisodes(playedEpisodes, playedEpisodeMap, true, filterType);
        }
    }

    /**
     * Request 100 with result 1000 marks the podcast as patronised, and request 101 with result
     * 1001 marks it as a premium subscriber. Either change is saved to the database; a failed save
     * is only logged, so the in-memory podcast stays changed.
     */
    @Override
    public final void onMAMActivityResult(int requestCode, int resultCode, Intent data) {
        Logger2.info(StringFormatter.concat(requestCode, resultCode, "onActivityResult:request code = ", ", result code = "));
        if (requestCode == 100) {
            if (resultCode == 1000) {
                podcast.setPatron_desc("Patronage");
                try {
                    PodcastDatabase.savePodcast(podcast, false);
                } catch (Exception e) {
                    Logger2.info("error: %s", e);
                }
            }
        } else if (requestCode == 101 && resultCode == 1001) {
            Logger2.debug("premium purchase success");
            podcast.setPremiumSubscriber(true);
            try {
                PodcastDatabase.savePodcast(podcast, false);
            } catch (Exception e) {
                Logger2.info("error: %s", e);
            }
        }
        super.onMAMActivityResult(requestCode, resultCode, data);

    }

    /**
     * Binds content_home by hand, reads the intent, sets up the title bar, the app bar behaviour,
     * the order value and the filter, then starts loading and registers for events.
     */
    @Override
    public final void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.content_home, null, false);
        // Holds the id currently being looked up, so that when any lookup fails the break leaves
        // the labeled block and the failure message below names that exact view.
        int missingId;
        bindViews:
        {
            missingId = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBarLayout);
            if (appBarLayout == null) break bindViews;
            missingId = R.id.btn_remove_filters;
            Button btnRemoveFilters = (Button) ViewBindings.findChildViewById(view, R.id.btn_remove_filters);
            if (btnRemoveFilters == null) break bindViews;
            missingId = R.id.group_filters;
            Group groupFilters = (Group) ViewBindings.findChildViewById(view, R.id.group_filters);
            if (groupFilters == null) break bindViews;
            missingId = R.id.ivBlurBg;
            ImageView ivBlurBg = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBlurBg);
            if (ivBlurBg == null) break bindViews;
            missingId = R.id.iv_filter_btn;
            ImageView ivFilterBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_filter_btn);
            if (ivFilterBtn == null) break bindViews;
            missingId = R.id.iv_hand_icon;
            // Some views are only checked for presence and not kept, because the binding
            // constructor takes none of them.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_hand_icon) == null) break bindViews;
            missingId = R.id.ll_order_hint_container;
            ConstraintLayout llOrderHintContainer = (ConstraintLayout) ViewBindings.findChildViewById(view,
                    R.id.ll_order_hint_container);
            if (llOrderHintContainer == null) break bindViews;
            missingId = R.id.ll_tool_bar;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ll_tool_bar) == null) break bindViews;
            missingId = R.id.pb_loading;
            ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb_loading);
            if (pbLoading == null) break bindViews;
            missingId = R.id.pdc_header_layout;
            View headerView = ViewBindings.findChildViewById(view, R.id.pdc_header_layout);
            if (headerView == null) break bindViews;
            // The header is a data-binding layout, so it is bound through DataBindingUtil instead
            // of a plain lookup.
            PodcastInfoHeaderBinding header = (PodcastInfoHeaderBinding) DataBindingUtil.bind(
                    headerView, DataBindingUtil.getDefaultComponent());
            ConstraintLayout root = (ConstraintLayout) view;
            missingId = R.id.pdc_title_bar;
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, R.id.pdc_title_bar);
            if (titleBar == null) break bindViews;
            missingId = R.id.rl_content_container;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.rl_content_container) == null) break bindViews;
            missingId = R.id.rlHeader;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.rlHeader) == null) break bindViews;
            missingId = R.id.rv_episodes;
            RecyclerView rvEpisodes = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_episodes);
            if (rvEpisodes == null) break bindViews;
            missingId = R.id.tv_hint_episodes_order;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_hint_episodes_order) == null) break bindViews;
            missingId = R.id.tv_no_episode;
            TextView tvNoEpisode = (TextView) ViewBindings.findChildViewById(view, R.id.tv_no_episode);
            if (tvNoEpisode == null) break bindViews;
            missingId = R.id.tv_null_result;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_null_result) == null) break bindViews;
            missingId = R.id.tv_tool_title;
            TextView tvToolTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tool_title);
            if (tvToolTitle == null) break bindViews;

            this.binding = new ActivityHomeBinding(root, appBarLayout, btnRemoveFilters, groupFilters,
                    ivBlurBg, ivFilterBtn, llOrderHintContainer, pbLoading, header, titleBar,
                    rvEpisodes, tvNoEpisode, tvToolTitle);
            setContentView(root);

            podcastId = getIntent().getStringExtra("podcast_id");
            podcastIdTag = getIntent().getStringExtra("podcast_id_tag");
            tagId = getIntent().getStringExtra("tag_id");
            String tagName = getIntent().getStringExtra("tag_name");
            if (tagId == null) {
                tagId = "";
            }
            Logger2.debug("in podcast info, podcast id = %s, id_tag = %s, tagId = %s, tagName = %s", podcastId, podcastIdTag, tagId, tagName);
            // Both the podcast id and its tag id are needed; without either the activity finishes
            // right after setting its content.
            if (!TextUtils.isEmpty(podcastId) && !TextUtils.isEmpty(podcastIdTag)) {
                {
                    this.binding.pdcTitleBar.setBackgroundResource(R.drawable.gradient_color_to_down_bg);
                    this.binding.pdcTitleBar.setDisplay(3);
                    this.binding.pdcTitleBar.init(R.drawable.icon_left_bg, R.mipmap.player_more_menu, R.string.title_bar_title);
                    this.binding.pdcTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.white));
                    this.binding.pdcTitleBar.setListener(new PodcastTitleListener(this));
                    // Observing with this activity ties the LiveData updates to its lifecycle.
                    PodcastPlaybackHelper.mappedEpisodeLiveData.observe(this, new LiveDataObserver(this, 3));
                    FlingBehavior behavior = new FlingBehavior();
                    // The app bar must sit directly in a CoordinatorLayout, otherwise this cast
                    // throws a ClassCastException.
                    CoordinatorLayout.LayoutParams layoutParams =
                            (CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams();
                    layoutParams.setBehavior(behavior);
                    filter = PodcastRepository.getOrderValue(podcastId, tagId);
                    // The filter choice is cached per podcast and tag under a key built from the
                    // prefix, the podcast id and the tag id.
                    String key = MiscUtils.concatQuad("com.elrinix.pb.filter.", podcastId, ".", tagId);
                    int f = 0;
                    try {
                        // A missing entry or a null name leaves the filter at 0; a name that is
                        // not a whole number throws here and is caught below, which also resets
                        // the filter to 0.
                        NamedParams value = MediaUtil2.getCachedString(key);
                        if (value != null && value.name != null) {
                            f = Integer.valueOf(value.name);
                        }
                        filterType = f;
                    } catch (Exception e) {
                        Logger2.info("error: %s", e);
                        filterType = 0;
                    }
                    Logger2.info("order type = %d, mFilter = %d", filterType, filter);

                    {
                        this.episodeListController = new EpisodeListController(this, this.binding);
                        // The empty text shows and the filter controls stay hidden until loaded
                        // data replaces this state.
                        this.binding.tvNoEpisode.setVisibility(View.VISIBLE);
                        this.binding.groupFilters.setVisibility(View.INVISIBLE);
                        // Loading starts before the event bus registration, but its results are
                        // delivered later on the main thread, after this method has returned.
                        refreshPodcastIfNeeded();
                        // Opening the page resets this podcast's new-episode counter in
                        // preferences.
                        Preferences.putInt(String.format("count_new_episode_of_%s", podcastId), 0);
                        EventBus.getDefault().register(this);
                        // filter hint
                        binding.llOrderHintContainer.setOnClickListener(new ViewClickListener(this, 1));
                    }
                    // remove filters
                    binding.btnRemoveFilters.setOnClickListener(new ViewClickListener(this, 2));
                    // filter btn
                    binding.ivFilterBtn.setOnClickListener(new ViewClickListener(this, 3));

                    // Returning here skips the finish below, which is reached only when an id is
                    // missing.
                    return;
                }
            }
            finish();
            return;
        }
        // Reached only through a break in the lookup block above.
        ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Stops the subscriptions held in subscriptions2 unless they were already stopped, then stops
     * receiving bus events before the base class tears down.
     */
    @Override
    public final void onMAMDestroy() {
        if (subscriptions2 != null && !subscriptions2.unsubscribed) {
            subscriptions2.unsubscribe();
        }

        EventBus.getDefault().unregister(this);
        super.onMAMDestroy();

    }

    @Override
    public final void onMAMNewIntent(Intent intent) {
        super.onMAMNewIntent(intent);
        // podcastId and podcastIdTag are overwritten only after the check. An intent without a podcast
        // id keeps the old intent and skips the refresh. tagId and the chosen filter keep their
        // earlier values.
        String newPodcastId = intent.getStringExtra("podcast_id");
        Logger2.info("onNewIntent:in podcast info, podcast id = " + newPodcastId);
        if (TextUtils.isEmpty(newPodcastId)) return;
        podcastId = newPodcastId;
        podcastIdTag = intent.getStringExtra("podcast_id_tag");
        setIntent(intent);
        refreshPodcastIfNeeded();
    }

    /**
     * Besides clearing the one-time video check, cancels the more sheet if one is open.
     */
    @Override
    public final void onStop() {
        firstEpisodeCheck = false;
        if (playerTask != null) {
            playerTask.cancel();
        }
        super.onStop();
    }

    /**
     * Goes to the network only when the stored podcast is stale and the network is available; in
     * every other case, including offline with a stale copy, it takes the loadPodcastRemote path.
     */
    public final void refreshPodcastIfNeeded() {
        boolean preferRefresh = this.isPdcNeedUpdate(this.podcastId);
        boolean isWifiConnected = ToastUtils.isNetworkAvailable(this);
        Logger2.debug("need update:%b", preferRefresh && isWifiConnected);
        if (preferRefresh && isWifiConnected) {
            Logger2.debug("refresh podcast data!");
            fetchPodcastFromNetwork();
        } else {
            Logger2.debug("load data from cache!");
            loadPodcastRemote();
        }
    }

    /**
     * Loads every stored row for the ids in allEpisodeIds and rebuilds allEpisodeMap from them.
     * Ids without a stored row are left out, so the map can end up smaller than the id list, which
     * drives the more flag in applyFilter and the paging in loadEpisodes.
     */
    public final void buildAllEpisodeMap() throws DbException {
        ArrayList<String> ids = new ArrayList<>();
        for (EpisodeIdV2WithTag episodeId : allEpisodeIds) ids.add(episodeId.getEpisodeId());
        ArrayList<Episode> episodes = episodeRepository.loadEpisodes(ids);
        // The map is cleared only after the load returns; a DbException thrown by the load leaves
        // the old map as it was.
        allEpisodeMap.clear();
        if (!TaskUtils.isNullOrEmpty(episodes)) {
            for (Episode episode : episodes)
                allEpisodeMap.put(episode.getId(), episode);
        }
        Logger2.debug("all episodes: map size = %d, id size = %d", allEpisodeMap.size(), allEpisodeIds.size());
    }

    /**
     * The empty string only starts the chain; task 0 does the work on the io scheduler, and tasks
     * 7 and 9 receive its result or error on the main thread.
     */
    public final void loadPodcastRemote() {
        binding.pbLoading.setVisibility(View.VISIBLE);
        Subscription subscription = Observable.just("")
                .map(new PodcastActivityTask(this, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PodcastActivityTask(this, 7)::accept, new PodcastActivityTask(this, 9)::accept);
        addSubscription(subscription);
    }

    /**
     * Rebuilds the downloaded list and map from the rows matched by this query. A failed query
     * counts as no rows, so both end up empty.
     */
    public final void loadDownloadedEpisodes() {
        String pdcId = podcastId;
        List<Episode> episodes = null;
        try {
            episodes = episodeRepository.dbUtils.findAll(Selector.from(Episode.class)
                    .where("podcast_id", "=", pdcId)
                    .where("state", "=", HttpHandler.State.SUCCESS));
            if (episodes != null && episodes.size() > 0) {
                Logger2.info("getDownloadedEpisodes:size = %d", episodes.size());
            }
        } catch (DbException e) {
            Logger2.info("error: %s", e);
        }
        if (episodes == null) {
            episodes = new ArrayList<>();
        }
        downloadedEpisodes.clear();
        downloadedEpisodeMap.clear();
        // Walks allEpisodeIds so the downloaded list keeps the podcast's order; a matched row
        // whose id is not in allEpisodeIds is left out. The inner search costs one pass over the
        // rows for each id.
        if (!episodes.isEmpty()) {
            for (EpisodeIdV2WithTag eid : allEpisodeIds) {
                String id = eid.getEpisodeId();
                Episode ep = null;
                for (Episode e : episodes) {
                    if (e.getId().equals(id)) {
                        ep = e;
                        break;
                    }
                }
                if (ep != null) {
                    downloadedEpisodes.add(eid);
                    downloadedEpisodeMap.put(ep.getId(), ep);
                }
            }
        }
        Logger2.debug("downloaded episodes: map size = %d, id size = %d", downloadedEpisodeMap.size(), downloadedEpisodes.size());
    }


    /**
     * Reads the stored podcast and its ordered id list for the current order value and tag. A
     * missing podcast, or one whose object type is not PodcastObject, returns before the id list
     * is cleared, so the earlier ids stay in place.
     */
    public final void loadPodcastFromCache() {
        PodcastDatabase databaseProvider = PodcastDatabase.getInstance();
        podcast = databaseProvider.findPodcastById(podcastId);
        if (this.podcast == null || !this.podcast.getObject().equals("PodcastObject")) {
            return;
        }
        List<EpisodeIdV2WithTag> episodeIds = episodeRepository.listEpisodeIds(filter, podcastId, tagId);
        allEpisodeIds.clear();
        // An empty or missing cached list leaves allEpisodeIds empty, which makes loadEpisodes
        // return without a request.
        if (episodeIds == null || episodeIds.isEmpty()) {
            Logger2.info("there no episode id list in cache!");
            return;
        }
        Logger2.debug("all episode ids size = %d", episodeIds.size());
        allEpisodeIds.addAll(episodeIds);

    }

    /**
     * Rebuilds the list and map used by the unplayed filter from rows whose playedCompleted is
     * false, in allEpisodeIds order. A failed query is treated like an empty result.
     */
    public final void loadPlayedEpisodes() {
        String pdcId = podcastId;
        List<Episode> episodes = null;
        try {
            episodes = episodeRepository.dbUtils.findAll(Selector.from(Episode.class)
                    .where("podcast_id", "=", pdcId)
                    .and("playedCompleted", "=", Boolean.FALSE));
            if (episodes != null && episodes.size() > 0) {
                Logger2.info("get played episodes size = %d", episodes.size());
            }
        } catch (DbException e) {
            Logger2.info("error: %s", e);
        }
        if (episodes == null) {
            episodes = new ArrayList<>();
        }
        this.playedEpisodes.clear();
        playedEpisodeMap.clear();
        if (!episodes.isEmpty()) {
            for (EpisodeIdV2WithTag eid : allEpisodeIds) {
                String id = eid.getEpisodeId();

                Episode ep = null;
                for (Episode e : episodes) {
                    if (e.getId().equals(id)) {
                        ep = e;
                        break;
                    }
                }
                if (ep != null) {
                    playedEpisodes.add(eid);
                    playedEpisodeMap.put(ep.getId(), ep);
                }
            }
        }
    }


    /**
     * Answers true unless the stored row of this podcast was updated less than
     * PbConf.refreshIntervalMillis ago.
     */
    private boolean isPdcNeedUpdate(String podcastId) {
        boolean needUpdate = true;
        try {
            long now = System.currentTimeMillis();
            long lastUpdateTime = 0;
            DbUtils dbUtils = MediaUtil2.getDbUtils();
            String lastPodcastTimeTag = "last_update_time";
            DbModel model = dbUtils.findDbModelFirst(DbModelSelector.from(Podcast.class)
                    .select(lastPodcastTimeTag, "object")
                    .where("id", "=", podcastId)
            );
            // A missing row or a preview row keeps the last update time at 0, so now minus 0
            // exceeds the interval and the podcast counts as stale.
            if (model != null && !"PodcastPreviewObject".equals(model.getString("object"))) {
                lastUpdateTime = model.getLong(lastPodcastTimeTag);
            }
            Logger2.debug("isPdcNeedUpdate : now = %d, last update time = %d", now, lastUpdateTime);
            if (now - lastUpdateTime < PbConf.refreshIntervalMillis) {
                needUpdate = false;
            }
        } catch (Exception e) {
            Logger2.info("error: %s", e);
        }
        return needUpdate;
    }

    /**
     * An is_follow of exactly 1 shows the following style; any other value shows the follow style.
     * Throws if no podcast has been loaded.
     */
    public final void updateFollowButton() {
        Logger2.tag("Pdc-Act").debug("zyy podcast is follow = %d,follow state = %b", podcast.getIs_follow(), podcast.getIs_follow() == 0);
        if (podcast.getIs_follow() == 1) {
            binding.pdcHeaderLayout.btnFollow.setImageSrc(R.mipmap.tab_following_white);
            binding.pdcHeaderLayout.btnFollow.setRootViewBg(R.drawable.biz_following_btn_bg);
            binding.pdcHeaderLayout.btnFollow.setTextColor(R.color.white);
            binding.pdcHeaderLayout.btnFollow.setText(R.string.following);
        } else {
            binding.pdcHeaderLayout.btnFollow.setImageSrc(R.mipmap.tab_following);
            binding.pdcHeaderLayout.btnFollow.setRootViewBg(R.drawable.biz_follow_btn_white_bg);
            binding.pdcHeaderLayout.btnFollow.setTextColor(R.color.black);
            binding.pdcHeaderLayout.btnFollow.setText(R.string.follow);
        }
    }

    /**
     * Fills the header from the loaded podcast and wires the follow button; it returns early while
     * no podcast is present.
     */
    public final void bindPodcastInfo() {
        if (this.podcast == null) {
            Logger2.info("the mPodcast data is null, initBackground");
            return;
        }
        TaskUtils.loadImage(this, this.podcast.getLogo(), binding.pdcHeaderLayout.ivLogo, 0, 0);
        binding.pdcHeaderLayout.tvTitle.setText(this.podcast.getTitle());
        if (TextUtils.isEmpty(this.podcast.getAuthor())) {
            binding.pdcHeaderLayout.tvAuthor.setVisibility(View.GONE);
        } else {
            binding.pdcHeaderLayout.tvAuthor.setVisibility(View.VISIBLE);
            binding.pdcHeaderLayout.tvAuthor.setText(this.podcast.getAuthor());
        }
        binding.pdcHeaderLayout.tvDesc.setMaxLines(3);
        if (this.podcast.getDesc() != null) {
            binding.pdcHeaderLayout.tvDesc.setText(Html.fromHtml(this.podcast.getDesc()));
        } else {
            binding.pdcHeaderLayout.tvDesc.setText("");
        }

        // Queued on the description view so task 25 runs after the text and the three-line limit
        // set above have been applied.
        binding.pdcHeaderLayout.tvDesc.post(new TaskRunnable4(this, 25));
        // init bg.
        if (!TextUtils.isEmpty(this.podcast.getLogo())) {
            // The blurred backdrop is drawn from the logo with a 20 percent thumbnail shown first,
            // and is skipped when the podcast has no logo.
            Glide.with(this).load(this.podcast.getLogo()).thumbnail(0.2f).transform(new BlurTransformation(0))
                    .into(this.binding.ivBlurBg);
        }

        {
            // padding.
            CommonCornerBgGroup view = binding.pdcHeaderLayout.btnFollow;
            // Example: 10 dp on the left and 12 dp on the right become pixel values through the
            // screen density before being applied to the button's root layout.
            int leftPadding = ToastUtils.dpToPx(10, this),
                    rightPadding = ToastUtils.dpToPx(12, this);
            View root = view.getRootLayout();
            if (root != null) {
                root.setPadding(leftPadding, 0, rightPadding, 0);
            }
        }
        binding.pdcHeaderLayout.btnFollow.setVisibility(View.VISIBLE);
        updateFollowButton();
        binding.pdcHeaderLayout.btnFollow.setOnCommonClickListener(new PodcastActivityTask(this, 4));
    }

    /**
     * Shows a toast and returns when offline, since it may be called apart from
     * refreshPodcastIfNeeded. Otherwise task 10 does the network work on the io scheduler, and
     * tasks 11 and 12 handle the result or error on the main thread.
     */
    public final void fetchPodcastFromNetwork() {
        if (!ToastUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, getString(R.string.no_network), Toast.LENGTH_SHORT);
            return;
        }
        binding.pbLoading.setVisibility(View.VISIBLE);
        Subscription subscription = Observable.just("")
                .map(new PodcastActivityTask(this, 10))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PodcastActivityTask(this, 11)::accept, new PodcastActivityTask(this, 12)::accept);
        addSubscription(subscription);
    }

    /**
     * Applies download progress for this podcast to the matching rows in the all and unplayed
     * maps, then redraws the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final DownloadProgressEvent event) {
        String podcastId = event.podcastId;
        if (!this.podcastId.equals(podcastId)) return;
        int state = event.state;
        // The event's progress and file length are narrowed to int before they are stored on the
        // rows.
        int progress = (int) event.progress;
        int fileSize = (int) event.fileLength;
        Episode target = allEpisodeMap.get(event.episodeId);
        if (target != null) {
            target.setProgress(progress);
            target.setState(HttpHandler.State.valueOf(state));
            target.setFileLength(fileSize);
        }
        target = playedEpisodeMap.get(event.episodeId);
        if (target != null) {
            target.setProgress(progress);
            target.setState(HttpHandler.State.valueOf(state));
            target.setFileLength(fileSize);
        }
        episodeListController.adapter.notifyDataSetChanged();
    }


    /**
     * Copies the completed flag onto the adapter's row with the same id and redraws; when the
     * episode is not in the adapter nothing is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final EpisodeCompletedEvent event) {
        Logger2.debug("==PlayerCompletedEvent==");
        Episode episode = event.episode;
        // Events without an episode, or arriving before a podcast id is known, are ignored.
        if (episode == null || TextUtils.isEmpty(this.podcastId)) return;
        if (!this.podcastId.equals(episode.getPodcast_id())) return;

        EpisodeListAdapter adapter = this.episodeListController.adapter;
        for (Episode target : adapter.episodeMap.values()) {
            if (target.getId().equals(episode.getId())) {
                target.setPlayedCompleted(episode.isPlayedCompleted());
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Opens the episode menu for the given item with the current podcast attached, which may still
     * be null before loading ends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowMenuEvent event) {
        EpisodeParams params = new EpisodeParams(this);
        params.podcast = podcast;
        params.show(event.item);
    }


    /**
     * The next page starts at the number of loaded rows. Example: with 20 rows loaded, ids 20 to
     * 39 are requested.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EpisodeLoadMoreEvent event) {
        loadEpisodes(allEpisodeMap.size());
    }
}
