/*
 * Shows a playlist opened from the home screen as a list of episode ids, each row drawn from an
 * Episode looked up in the view model's idIndexMap. Creation reads the playlist id, name and a
 * parcelable id list from the intent, and finishes with a toast if the id is empty or the list is
 * empty. It then builds the adapter and attaches PlaylistObserver2 instances to the view model's
 * LiveData, fetches episodes, and registers for EventBus. Like, completion, download-progress and
 * delete events change the Episode objects in that same map in place and then refresh the whole
 * adapter, so the map is the state shared by events and rows.
 */
package com.elrinix.app.podcast.ui.playlist

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lidroid.xutils.http.HttpHandler
import com.elrinix.app.generic.R
import com.elrinix.app.podcast.widget.LiveListLoadMoreView
import com.elrinix.app.podcast.widget.TitleBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BaseActivity
import unnamed.CacheManager
import unnamed.PlaylistListBinding
import unnamed.EpisodeChangedEvent
import unnamed.EpisodeCompletedEvent
import unnamed.EpisodeDeletedEvent
import unnamed.EpisodeEvent
import unnamed.EpisodeListViewModel
import unnamed.EpisodeParams
import unnamed.DownloadProgressEvent
import org.greenrobot.eventbus.EventBus
import unnamed.Logger2
import unnamed.ParamChecks
import unnamed.PlayerPlayedEvent
import unnamed.PlaylistItemListener
import unnamed.PlaylistObserver2
import unnamed.PodcastPlaybackHelper
import unnamed.TaskUtils
import unnamed.ToastUtils

class PlaylistFromHomeActivity : BaseActivity() {

    lateinit var binding: PlaylistListBinding
    /**
     * Created lazily, and the factory reads episodeIds on first access, so episodeIds must be
     * assigned before listViewModel is touched; onMAMCreate first uses it only after reading the
     * intent.
     */
    val listViewModel: EpisodeListViewModel by viewModels { viewModelFactory { initializer { EpisodeListViewModel(application, episodeIds) } } }
    @JvmField
    var playlistId: String? = null
    @JvmField
    var playlistName: String? = null
    /**
     * Items are episode id strings; every field shown in a row comes from idIndexMap, not from the
     * item itself.
     */
    lateinit var adapter: BaseQuickAdapter<String?, BaseViewHolder>
    /**
     * Compared with each row's episode id in convert to pick the highlighted title colour.
     */
    @JvmField
    var playingEpisodeId: String? = null
    /**
     * Holds the parcelable list from the intent; null when the extra is absent.
     */
    @JvmField
    var episodeIds: ArrayList<*>? = null
    @JvmField
    var playerAdapterHolder: EpisodeParams? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEpisodeLiked(episodeEvent: EpisodeEvent) {
        // Events for ids not in the map are ignored; a match updates the shared Episode and
        // redraws all rows.
        val episode = listViewModel.idIndexMap[episodeEvent.episode.id]
        if (episode != null) {
            episode.is_like = episodeEvent.episode.is_like
            adapter.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(episodeCompletedEvent: EpisodeCompletedEvent?) {
        Logger2.d(
            "==PlayerCompletedEvent==, is played completed = " + episodeCompletedEvent?.episode?.isPlayedCompleted
        )
        val episode = listViewModel.idIndexMap[episodeCompletedEvent?.episode?.id]
        if (episode != null) {
            // A null event, a null episode or a null flag all give false; only an explicit true
            // marks the episode completed.
            episode.isPlayedCompleted = episodeCompletedEvent?.let { event ->
                event.episode?.let { episode ->
                    episode.isPlayedCompleted == true
                }
            } == true
            adapter.notifyDataSetChanged()
        }
    }

    public override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        val frameLayout = layoutInflater.inflate(R.layout.activity_playlist_from_home, null, false) as ConstraintLayout
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(frameLayout, R.id.pbLoading)
        if (progressBar == null) {
            ParamChecks.throwNullParameter("Missing required view with ID: ".plus(frameLayout.resources.getResourceName(R.id.pbLoading)))
            return
        }
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(frameLayout, R.id.recycler_view)
        if (recyclerView == null) {
            ParamChecks.throwNullParameter("Missing required view with ID: ".plus(frameLayout.resources.getResourceName(R.id.recycler_view)))
            return
        }
        binding = PlaylistListBinding(frameLayout, progressBar, 2, recyclerView)
        setContentLayout(frameLayout)
        playlistId = intent.getStringExtra("playlist_id")
        playlistName = intent.getStringExtra("playlist_name")
        // Passed to the view model factory when listViewModel is first accessed.
        episodeIds = intent.getParcelableArrayListExtra<Parcelable>("id_lists")
        Logger2.d(
            "playlist from home id = $playlistId, name = $playlistName, list size = " + episodeIds?.size
        )
        // A null or empty playlist id, or a null or empty id list, ends the screen here, before
        // the adapter is built or EventBus registration happens.
        if (TextUtils.isEmpty(playlistId) || (episodeIds?.size ?: 0) == 0) {
            ToastUtils.showToast(this, this.getString(R.string.invalid_param), 0)
            finish()
            return
        }
        titleBar.init(R.drawable.back_btn_bg, 0, 0)
        titleBar.setListener(TitleBar.simpleListener(this))
        if (!TextUtils.isEmpty(playlistName)) {
            titleBar.setTitle(playlistName)
        }
        adapter = object : BaseQuickAdapter<String?, BaseViewHolder>(R.layout.playlist_episode_layout) {
            override fun convert(helper: BaseViewHolder, item: String?) {
                val context = this@PlaylistFromHomeActivity
                val episode = listViewModel.idIndexMap[item]
                if (episode != null) {
                    // The download indicator is shown only for a finished download; every other
                    // state hides it.
                    if (episode.state == HttpHandler.State.SUCCESS) {
                        helper.getView<ImageView?>(R.id.ivDlInd).visibility = View.VISIBLE
                    } else {
                        helper.getView<ImageView?>(R.id.ivDlInd).visibility = View.GONE
                    }
                    TaskUtils.loadImage(
                        context,
                        episode.logo,
                        helper.getView<ImageView>(R.id.iv_episode_logo),
                        0,
                        0
                    )
                    helper.setText(R.id.tv_episode_title, episode.title)
                    if (playingEpisodeId == episode.id) helper.setTextColor(
                        R.id.tv_episode_title,
                        context.resources.getColor(R.color.elrinix_color)
                    ) else helper.setTextColor(
                        R.id.tv_episode_title,
                        context.resources.getColor(R.color.default_text_color)
                    )
                    // publish_time is parsed as a Long when present; a null or empty value formats
                    // as 0.
                    helper.setText(
                        R.id.tv_episode_publishdate,
                        ToastUtils.formatPublishTime(if (!episode.publish_time.isNullOrEmpty()) episode.publish_time!!.toLong() else 0L)
                    )
                    // These states show the duration, all others the download progress
                    when (episode.state) {
                        // NULL and SUCCESS show the duration, and a null duration shows 0; a
                        // non-numeric duration is caught and shows the loading-status text.
                        HttpHandler.State.NULL, HttpHandler.State.SUCCESS -> try {
                            helper.setText(
                                R.id.tv_loading_status,
                                ToastUtils.formatDuration(if (episode.duration != null) episode.duration!!.toLong() else 0L)
                            )
                        } catch (e: NumberFormatException) {
                            helper.setText(R.id.tv_loading_status, R.string.item_loading_status_text)
                        }

                        else -> {
                            // For example, progress 512 of fileLength 2048 gives 25. With
                            // fileLength 0 and progress above 0, the float division gives
                            // Infinity, which becomes Int.MAX_VALUE and falls through to the plain
                            // downloading text; with 0 of 0 it gives NaN, which becomes 0 and
                            // shows 0%.
                            val percent = (episode.progress * 100f / episode.fileLength).toInt()
                            // Values outside 0 to 100 show the plain downloading text, not a
                            // percentage.
                            if (percent in 0..100) {
                                helper.setText(
                                    R.id.tv_loading_status,
                                    context.getString(R.string.downloading_percent, percent)
                                )
                            } else {
                                helper.setText(R.id.tv_loading_status, R.string.downloading)
                            }
                        }
                    }
                    Logger2.d("adapter item title = " + episode.title + ", is played completed = " + episode.isPlayedCompleted)
                    helper.setVisible(R.id.tv_played_completion, episode.isPlayedCompleted)
                    // Taps on the info button reach the child-click listener registered below.
                    helper.addOnClickListener(R.id.iv_info_btn)
                }
            }
        }
        adapter.bindToRecyclerView(binding.recyclerView as RecyclerView)
        // The empty view appears when the adapter has no items, with its own image and hint text.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.no_data_placeholder_layout, null)
        val ivCover = emptyView.findViewById<ImageView?>(R.id.empty)
        ivCover?.setImageResource(R.mipmap.no_playlist)
        val tvHint = emptyView.findViewById<TextView?>(R.id.hintMessage)
        tvHint?.text = this.getString(R.string.no_episode)
        emptyView.visibility = View.VISIBLE
        adapter.setEmptyView(emptyView)
        // Load-more, item-click and child-click each get a separate PlaylistItemListener bound to
        // this activity.
        val loadMoreView = LiveListLoadMoreView()
        adapter.setLoadMoreView(loadMoreView)
        adapter.setOnLoadMoreListener(PlaylistItemListener(this), binding.recyclerView as RecyclerView)
        adapter.setOnItemClickListener(PlaylistItemListener(this))
        adapter.setOnItemChildClickListener(PlaylistItemListener(this))
        // Each PlaylistObserver2 gets this activity and a distinct index, one for each LiveData
        // source it handles.
        PodcastPlaybackHelper.mappedEpisodeLiveData.observe(this, PlaylistObserver2(this, 0))
        listViewModel.isLoading.observe(this) {
        }
        listViewModel.episodesLiveData.observe(this, PlaylistObserver2(this, 1))
        listViewModel.errorLiveData.observe(this, PlaylistObserver2(this, 2))
        listViewModel.errorMessage.observe(this, PlaylistObserver2(this, 3))
        // All observers are attached before the fetch starts.
        listViewModel.fetchEpisodes()
        // Registration comes last, so the early-finish path above never registers; onMAMDestroy
        // unregisters.
        EventBus.getDefault().register(this)
    }

    override fun onMAMDestroy() {
        super.onMAMDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayerPlayedEvent(playerPlayedEvent: PlayerPlayedEvent?) {
        Logger2.d("==PlayerPlayedEvent = $playerPlayedEvent")
    }

    override fun onStop() {
        super.onStop()
        // The cache entry is written only while the view model reports more pages to load.
        if (listViewModel.hasMore) {
            CacheManager.getInstance().put(
                3600,
                "playlist_home_list_cache_key",
                "playlist_home_cache"
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DownloadProgressEvent?) {
        // Events without an episode id are dropped; state must be a constant name of
        // HttpHandler.State, because valueOf throws IllegalArgumentException for any other string.
        if (event != null && event.episodeId != null) {
            val id = event.episodeId
            val downloadState = event.state
            val progress = event.progress
            val fileLength = event.fileLength
            val adapterItem = listViewModel.idIndexMap [id]
            if (adapterItem != null) {
                adapterItem.progress = progress
                adapterItem.state = HttpHandler.State.valueOf(downloadState)
                adapterItem.fileLength = fileLength
                adapter.notifyDataSetChanged()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(episodeChangedEvent: EpisodeChangedEvent?) {
        Logger2.d("EpisodeChangedEvent = $episodeChangedEvent")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EpisodeDeletedEvent?) {
        Logger2.d("EpisodeDeletedEvent event = $event")
        if (event != null && event.episodeId != null) {
            val id = event.episodeId
            val adapterItem = listViewModel.idIndexMap [id]
            if (adapterItem != null) {
                // Resetting progress to 0 and state to NULL makes the row show its duration again
                // and hide the download indicator.
                adapterItem.progress = 0
                adapterItem.state = HttpHandler.State.NULL
                adapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
