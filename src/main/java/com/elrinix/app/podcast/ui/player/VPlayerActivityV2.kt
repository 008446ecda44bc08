/*
 * Plays an episode's video in an ExoPlayer StyledPlayerView, with subtitles, downloading, casting
 * and menu buttons. onMAMCreate builds the views, wires the click listeners, connects the view
 * model to its service and observes live data from the view model and from PodcastPlaybackHelper.
 * The player field is attached to the view in onStart and detached in onStop, and applyDisplayMode
 * switches the layout depending on whether that player is a CastPlayer. The activity is registered
 * on EventBus between create and destroy, so subtitle cues and episode-completed events arrive on
 * the main thread.
 */
package com.elrinix.app.podcast.ui.player

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.support.v4.media.session.MediaControllerCompat
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.activity.viewModels
import androidx.core.graphics.Insets

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import android.graphics.Bitmap
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.lidroid.xutils.http.HttpHandler
import com.microsoft.intune.mam.client.widget.MAMPopupWindow
import com.elrinix.app.generic.R
import com.elrinix.app.podcast.model.Episode
import com.elrinix.app.podcast.model.Podcast

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.CommonBaseActivity
import unnamed.ToastUtils
import unnamed.EpisodeCompletedEvent
import unnamed.EpisodeDownloader
import org.greenrobot.eventbus.EventBus
import unnamed.FunctionObserverWrapper
import unnamed.Logger2
import unnamed.MultiTaskCallback
import unnamed.BlurTransformation
import unnamed.PlayerActivityCallback
import unnamed.PlayerEventObserver
import unnamed.PodcastPlaybackHelper
import unnamed.PlayerViewModel
import unnamed.PlayerViewModelFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.gms.cast.framework.CastButtonFactory
import unnamed.SubtitleCueEvent
import com.google.android.exoplayer2.ui.CaptionStyleCompat as SubtitleStyle
import unnamed.TaskUtils
import unnamed.VPlayerBinding
import unnamed.VPlayerMenuClickListener

class VPlayerActivityV2 : CommonBaseActivity() {

    /**
     * Assigned first thing in onMAMCreate. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: VPlayerBinding
    @JvmField var episode: Episode? = null

    @JvmField var podcast: Podcast? = null
    @JvmField var popupWindow: MAMPopupWindow? = null
    /**
     * Set outside this class. It is handed to the player view in onStart and checked for
     * CastPlayer in applyDisplayMode.
     */
    @JvmField var player: Player? = null

    /**
     * The exo_artwork ImageView inside the player view. It is shown only while casting, when it
     * holds the blurred episode logo.
     */
    private var artworkView: ImageView? = null
    /**
     * The player view's resize mode as it was at creation, so applyDisplayMode can restore it
     * after casting forces FILL.
     */
    private var resizeMode: Int = 0
    @JvmField var mediaController: MediaControllerCompat? = null
    private var subtitleBottomMargin: Int = 0
    private var defaultSubtitleBottom: Int = 0

    /**
     * Created lazily by the factory on first access, which is in onMAMCreate.
     */
    val viewModel by viewModels<PlayerViewModel> {
        PlayerViewModelFactory(
            this
        )
    }
    @JvmField var autoPlay = true
    @JvmField var playbackSpeed = 1.0f

    /**
     * Only the top padding changes, to the status-bar inset, so the status row sits below the
     * system bar while its other paddings stay the same.
     */
    override fun onInsetsApplied(insets: Insets) {
        Logger2.d("v player activity v2 on sys bars set, insets = %s", insets.toString())
        mBinding.llVpStatus.setPadding(
            mBinding.llVpStatus.paddingLeft,
            insets.top,
            mBinding.llVpStatus.paddingRight,
            mBinding.llVpStatus.paddingBottom
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger2.tag("VP-Act").log("video player on configuration changed")
        // Rotation swaps the screen's width and height, so the subtitle margin derived from them
        // must be recomputed.
        updateSubtitleMargin()
    }

    fun onDownload(v: View?) {
        // Nothing happens when episode is null. The returns inside run leave onDownload entirely.
        episode?.run {
            Logger2.log("State state = $state")
            when (state) {
                HttpHandler.State.SUCCESS -> {
                    ToastUtils.showToast(
                        this@VPlayerActivityV2, getString(R.string.already_downloaded),
                        Gravity.CENTER
                    )
                    return
                }

                // A download that is waiting or already running is not queued a second time. Any
                // other state, including null, falls through to enqueueing.
                HttpHandler.State.WAITING, HttpHandler.State.STARTED, HttpHandler.State.LOADING -> {
                    ToastUtils.showToast(
                        this@VPlayerActivityV2,
                        getString(R.string.added_to_downloading_list), Gravity.CENTER
                    )
                    return
                }

                else -> {
                    // The file name is only used in the log line below.
                    val fileName = ToastUtils.fileNameOf(media_url)
                    Logger2.log(
                        ">>>>enqueueDownload:$id$fileName" + "|${
                            ToastUtils.downloadDir(
                                this,
                                podcast_id
                            )
                        }" + "|url=$media_url"
                    )
                    EpisodeDownloader.downloadEpisode(this@VPlayerActivityV2, id, true)
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SubtitleCueEvent?) {
        Logger2.d("video player cue event = $event")
        // A null event passes null cues to the subtitle view.
        mBinding.subtitleView.setCues(event?.cues)
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)

        mBinding = VPlayerBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // The controller starts hidden, the screen stays on during playback, and the buffering
        // spinner appears only while playing.
        mBinding.playerView.hideController()
        mBinding.playerView.keepScreenOn = true
        mBinding.playerView.setShowBuffering(StyledPlayerView.SHOW_BUFFERING_WHEN_PLAYING)
        mBinding.playerView.requestFocus()
        // Subtitles use a fixed 15sp size and white text on a transparent background and window,
        // with edge type 1 in black.
        with(mBinding.subtitleView) {
            setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setStyle(
                SubtitleStyle(
                    resources.getColor(R.color.white_color_always),
                    Color.TRANSPARENT, Color.TRANSPARENT, 1, Color.BLACK,
                    null
                )
            )
        }


        // The controls below share VPlayerMenuClickListener and differ only in the integer passed
        // alongside the activity.
        mBinding.playerView.setControllerVisibilityListener(
            MultiTaskCallback(
                this,
                8
            )
        )
        mBinding.playerView.setOnClickListener(
            VPlayerMenuClickListener(
                this,
                1
            )
        )
        mBinding.btBack.setOnClickListener(
            VPlayerMenuClickListener(
                this,
                4
            )
        )
        mBinding.btShare.setOnClickListener(
            VPlayerMenuClickListener(
                this,
                2
            )
        )
        mBinding.btSpeed.setOnClickListener(
            VPlayerMenuClickListener(
                this,
                5
            )
        )
        mBinding.ivDownload.setOnClickListener(
            VPlayerMenuClickListener(
                this,
                6
            )
        )
        mBinding.ivMenu.setOnClickListener(
            VPlayerMenuClickListener(
                this,
                3
            )
        )
        mBinding.ivLikeMenu.setOnClickListener(
            VPlayerMenuClickListener(
                this,
                7
            )
        )

        // Captured before any call to applyDisplayMode, so the restored resize mode is the
        // layout's own.
        artworkView = mBinding.playerView.findViewById<ImageView>(R.id.exo_artwork)
        resizeMode = mBinding.playerView.resizeMode

        // Connecting binds a service connection, and onMAMDestroy later unbinds it.
        viewModel.connectToService(this)
        viewModel.dataLiveData.observe(
            this,
            FunctionObserverWrapper(16, PlayerActivityCallback(this, 1))
        )
        viewModel.loadingLiveData.observe(this, PlayerEventObserver(this, 4))
        viewModel.errorLiveData.observe(this, PlayerEventObserver(this, 0))

        // These shared live data objects are observed with this activity as lifecycle owner, so
        // the observers stop when it is destroyed.
        PodcastPlaybackHelper.pendingLiveData.observe(this, PlayerEventObserver(this, 1))
        PodcastPlaybackHelper.episodeLiveData.observe(this, PlayerEventObserver(this, 2))
        PodcastPlaybackHelper.loadingLiveData.observe(this, PlayerEventObserver(this, 3))
        PodcastPlaybackHelper.controllerLiveData.observe(
            this,
            FunctionObserverWrapper(16, PlayerActivityCallback(this, 0))
        )

        // The cast route button is set up only when Play Services is available. Otherwise it is
        // left unconfigured.
        if (TaskUtils.isPlayServicesAvailable(this)) {
            CastButtonFactory.setUpMediaRouteButton(this, mBinding.mediaRouteButton)
        }

        // Paired with unregister in onMAMDestroy. Without it, neither @Subscribe method would
        // receive events.
        EventBus.getDefault().register(this);

        updateSubtitleMargin()
    }

    override fun onMAMDestroy() {
        super.onMAMDestroy()
        Logger2.d("v player activity v2 on destroy")
        viewModel.run {
            // The service is unbound only if the view model holds a non-null connection.
            serviceConnection?.run { unbindService(this) }
        }

        EventBus.getDefault().unregister(this);
    }

    override fun onMAMNewIntent(intent: Intent) {
        super.onMAMNewIntent(intent)
        // Replacing the stored intent makes later getIntent calls see the newest launch. Either
        // extra may be null and is passed on as is.
        setIntent(intent)
        val id = intent.getStringExtra("episode_id")
        val idFlag = intent.getStringExtra("episode_id_tag")
        Logger2.d("v player activity v2 on new intent, id = %s, tag = %s", id, idFlag)
        viewModel.fetchEpisodeMetadata(id, idFlag)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayerPlayedEvent(event: EpisodeCompletedEvent?) {
        Logger2.d("==PlayerPlayedEvent== episode title =${event?.episode?.title}")
        val playedId = event?.episode?.id
        // The screen closes only when the completed episode is the one shown. For example, ids "a"
        // and "a" finish the activity, while a null id never matches.
        if (playedId != null && playedId == episode?.id) {
            finishAfterTransition()
        }
    }

    override fun onStart() {
        super.onStart()
        Logger2.d("v player activity v2 on start")
        mBinding.playerView.onResume()
        // If player is still null here, the view is simply given no player.
        mBinding.playerView.setPlayer(player)
    }

    override fun onStop() {
        super.onStop()
        Logger2.d("v player activity v2 on stop")
        mBinding.playerView.onPause()
        // Detaching while stopped keeps the view from rendering into a hidden surface. onStart
        // reattaches the same player.
        mBinding.playerView.setPlayer(null)
    }

    fun updateLikeIcon(episode: Episode?) {
        // Only is_like == 1 shows the pressed icon. A null episode or any other value shows the
        // normal one.
        if (episode?.is_like == 1) {
            mBinding.ivLikeMenu.setImageResource(R.mipmap.episode_like_pressed)
        } else {
            mBinding.ivLikeMenu.setImageResource(R.mipmap.episode_like)
        }
    }

    fun applyDisplayMode() {
        // While casting, the controller stays on screen and the blurred episode logo fills the
        // view. A timeout of -1 stops the controller from hiding on its own.
        if (player is CastPlayer) {
            mBinding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
            mBinding.playerView.controllerHideOnTouch = false
            mBinding.playerView.controllerShowTimeoutMs = -1
            mBinding.playerView.showController()
            artworkView?.visibility = View.VISIBLE
            // The logo loads at a 0.3 thumbnail first, then blurred. The non-null assertion throws
            // if exo_artwork was not found.
            Glide.with(this@VPlayerActivityV2).load(episode?.logo)
                .thumbnail(0.3f)
                .transform(
                    BlurTransformation(0) as Transformation<Bitmap>
                ).into(artworkView!!)
        } else {

            // Local playback restores the creation-time resize mode, hides the controller on touch
            // and after 5000 ms, and removes the artwork.
            mBinding.playerView.resizeMode = resizeMode
            mBinding.playerView.controllerHideOnTouch = true
            mBinding.playerView.controllerShowTimeoutMs = 5000
            artworkView?.visibility = View.GONE
        }
    }

    fun updateSubtitleMargin() {
        val displayMetrics = resources.displayMetrics
        // On a 1080x2340 portrait screen this gives (2340-1080)/2 = 630 px. In landscape the value
        // is negative, and with equal sides it is 0.
        subtitleBottomMargin = (displayMetrics.heightPixels - displayMetrics.widthPixels) / 2
        defaultSubtitleBottom =
            resources.getDimension(R.dimen.video_subtitle_margin_bottom).toInt()
        Logger2.d(
            "video player measure final bottom = $subtitleBottomMargin, default bottom = $defaultSubtitleBottom"
        )
        // The margin is applied only when the subtitle view sits in a RelativeLayout. A value of
        // zero or less falls back to the dimension resource.
        mBinding.subtitleView.layoutParams.let {
            if (it is RelativeLayout.LayoutParams) {
                if (subtitleBottomMargin > 0) {
                    it.bottomMargin = subtitleBottomMargin
                } else {
                    it.bottomMargin = defaultSubtitleBottom
                }
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
