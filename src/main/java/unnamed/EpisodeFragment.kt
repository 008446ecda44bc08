/*
 * Plays one episode per page in an ExoPlayer that lives in an activity-scoped PlaybackViewModel
 * and is shared by every page. A per-page EpisodeViewModel2 loads the episode named by the
 * "epi_id" argument. The "page_index" argument is compared with the player's current media item
 * index, so a page pauses or resumes playback only for its own item. The player view and listener
 * are attached in onResume and detached in onPause, which means a page holds the player only while
 * it is resumed. onStart fetches the episode if needed and registers for download events until
 * onStop, and the observers update the like and download buttons and handle skip commands.
 */
package unnamed

import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.lidroid.xutils.http.HttpHandler
import com.elrinix.app.generic.R
import com.elrinix.app.podcast.model.Episode
import com.elrinix.app.podcast.model.Podcast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

internal class EpisodeFragment : Fragment() {

    @JvmField var podcast: Podcast? = null

    @JvmField var episode: Episode? = null

    /**
     * Scoped to the activity, so every page gets the same PlaybackViewModel and therefore the same
     * player.
     */
    val playerViewModel: PlaybackViewModel by activityViewModels()

    val player: ExoPlayer
        get() = playerViewModel.player

    /**
     * Set by onPause only when this page paused active playback of its own item. onResume reads it
     * and then clears it.
     */
    private var wasPlayingBeforePause = false
    @JvmField var playWhenReady = true

    @JvmField var binding: PlayerBinding2? = null

    val episodeViewModel: EpisodeViewModel2 by viewModels()
    private var mEpiId: String = ""
    @JvmField var pageIndex: Int = -1
    /**
     * A single listener instance, so removeListener in onPause removes exactly what onResume
     * added.
     */
    private val playerListener = PlayerListener2(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the arguments are missing, the id falls back to an empty string and pageIndex to 0,
        // which replaces its -1 default.
        mEpiId = arguments?.getString("epi_id", "").orEmpty()
        pageIndex = arguments?.getInt("page_index", 0) ?: 0
        Logger2.d("in vplayer fragment v3: on create: $mEpiId, ${pageIndex}")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger2.d("in v-player fragment v3: on create view: $mEpiId")
        binding = PlayerBinding2.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.playerView?.keepScreenOn = true
        binding?.playerView?.setShowBuffering(StyledPlayerView.SHOW_BUFFERING_WHEN_PLAYING)
        binding?.playerView?.requestFocus()
        binding?.playerView?.resizeMode
        binding?.playerView?.setControllerVisibilityListener(PlayerViewListener(this))

        binding?.playerView?.setOnClickListener(PlayerClickListener(this,0))
        binding?.btBack?.setOnClickListener(PlayerClickListener(this,1))
        binding?.btSpeed?.setOnClickListener(PlayerClickListener(this,2))
        binding?.ivDownload?.setOnClickListener(PlayerClickListener(this,3))
        binding?. ivMenu?.setOnClickListener(PlayerClickListener(this,4))
        binding?. ivLikeMenu?.setOnClickListener(PlayerClickListener(this,5))
        binding?. btShare?.setOnClickListener(PlayerClickListener(this,6))

        // observe
        episodeViewModel.episodeLiveData.observe(
            viewLifecycleOwner,
            Observer { episode: Episode? ->
                Logger2.d("in vplayer fragment v3: episodeItemUpdate got episode: $episode")
                if (episode != null) {
                    this@EpisodeFragment.episode = episode
                    // Controller auto-show follows whether the player view is visible.
                    binding?.playerView?.controllerAutoShow = (binding?.playerView?.isVisible ?: true)
                    this@EpisodeFragment.updateLikeButton(episode)
                    refreshDownloadButton()
                }
            })

        episodeViewModel.skipCommandLiveData.observe(
            viewLifecycleOwner,
            Observer { command: EpisodeViewModel2.SkipCommand? ->
                if (command === EpisodeViewModel2.SkipCommand.PREVIOUS) {
                    // The first page has no previous page, so the command is dropped.
                    if (pageIndex <= 0) {
                        return@Observer
                    }
                    // The shared player is detached from this view before the selection moves
                    // back.
                    binding?.playerView?.player = null
                    episodeViewModel.selectPrevious()
                } else {
                    // Any command other than PREVIOUS, null included, is handled as next. For
                    // example, with 5 items, page 4 gives 5 >= 5, so the command is dropped.
                    if (pageIndex + 1 >= episodeViewModel.getDataListSize()) {
                        return@Observer
                    }
                    episodeViewModel.selectNext()
                }
            })

        // While edit mode is on, clicks on the player view are disabled.
        episodeViewModel.editModeLiveData.observe(
            viewLifecycleOwner,
            Observer { edit: Boolean -> binding?.playerView?.isClickable = !edit })
    }

    fun refreshDownloadButton() {
        Logger2.d("refresh download btn audio player = %b",podcast?.isEnableDownload)
        // A null podcast counts as downloads disabled, and the button is hidden.
        if (podcast?.isEnableDownload == true) {
            val state = episode?.state
            // Only a finished download shows the downloaded icon. Every other state, including
            // null, shows the download icon.
            if (state == HttpHandler.State.SUCCESS) {
                binding?.ivDownload?.setImageResource(R.mipmap.ic_epi_downloaded)
            } else {
                binding?.ivDownload?.setImageResource(R.mipmap.download_icon_pressed)
            }
        } else {
            binding?.ivDownload?.visibility = View.GONE
        }
    }

    fun updateLikeButton(episode: Episode?) {
        // Only is_like equal to 1 shows the pressed icon. A null episode or any other value shows
        // the plain one.
        if (episode != null && episode.is_like == 1) {
            binding?.ivLikeMenu?.setImageResource(R.mipmap.episode_like_pressed);
        } else {
            binding?.ivLikeMenu?.setImageResource(R.mipmap.episode_like);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEpisodeDownloadEvent(event: DownloadProgressEvent) {
        Logger2.d("==DownloadingEvent== episode id =${event.episodeId}, ${episode?.id}")
        // Events for other episodes, or with a null id, are ignored.
        if (event.episodeId != null && event.episodeId == episode?.id) {
            if (event.state == HttpHandler.State.SUCCESS.value()) {
                if (episode != null) {
                    // Marking the cached episode as SUCCESS is what makes refreshDownloadButton
                    // pick the downloaded icon.
                    episode?.state = HttpHandler.State.SUCCESS
                }
                refreshDownloadButton()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        Logger2.d("in vplayer fragment v3: on start: $pageIndex")
        // On the first start episode is null and mEpiId is a non-null String, so the fetch always
        // runs. Later starts fetch again only if the loaded episode's id differs from the
        // argument.
        if (episode?.id != mEpiId) {
            episodeViewModel.fetch(mEpiId)
        }
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        Logger2.d("in v-player fragment v3: on resume: $pageIndex, cur media id = ${player.currentMediaItem?.mediaId}, mEpiId = $mEpiId")
        player.addListener(playerListener)
        binding?.playerView?.player = player
        (binding?.playerView?.videoSurfaceView as? GLSurfaceView)?.onResume()
        // Playback resumes only if this page paused it and the player's current item index
        // still equals this page's index.
        if (player.currentMediaItemIndex == pageIndex && wasPlayingBeforePause) {
            // For example, page 2 paused while item 2 was playing. If the player is still on item
            // 2, playback resumes, but if another page moved it to item 3, it stays paused.
            player.playWhenReady = true
        }
        // The flag is cleared on every resume, so an old pause cannot restart playback on a later
        // resume.
        wasPlayingBeforePause = false
    }

    override fun onPause() {
        super.onPause()
        player.removeListener(playerListener)
        (binding?.playerView?.videoSurfaceView as? GLSurfaceView)?.onPause()
        binding?.playerView?.player = null
        // The page pauses playback only when its own item is the one playing. If the current item
        // belongs to another page, the shared player keeps going.
        if (player.isPlaying && player.currentMediaItemIndex == pageIndex) {
            player.playWhenReady = false
            wasPlayingBeforePause = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        Logger2.d("in vplayer fragment v3: on destroy view: $pageIndex")
        binding?.playerView?.player = null
        // Once binding is null, the safe calls on binding in the other methods do nothing.
        binding = null
    }

}
