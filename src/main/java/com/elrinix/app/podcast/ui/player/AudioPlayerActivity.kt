/*
 * Shows the podcast audio player screen and keeps it in step with playback, downloads and likes
 * for one episode. On create it inflates the layout, checks that every required child view exists,
 * packs them into a PlayerBinding, and attaches click listeners and LiveData observers from the
 * view model and PodcastPlaybackHelper. Between onStart and onStop it is registered on the default
 * EventBus, which delivers download-progress and subtitle-cue events on the main thread. The
 * episode, podcast and binding fields are shared by the handlers: the refresh methods read the
 * episode state and write icons into the binding. The binding must therefore be assigned in
 * onMAMCreate before any event or observer touches it.
 */
package com.elrinix.app.podcast.ui.player

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.media.session.MediaControllerCompat
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.mediarouter.app.MediaRouteButton
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager

import com.google.android.exoplayer2.ui.SubtitleView
import com.lidroid.xutils.http.HttpHandler
import com.microsoft.intune.mam.client.widget.MAMPopupWindow
import com.elrinix.app.generic.R
import com.elrinix.app.podcast.App
import com.elrinix.app.podcast.model.Episode
import com.elrinix.app.podcast.model.Podcast
import com.elrinix.app.podcast.ui.customized.ListItemMenu
import com.elrinix.app.podcast.widget.MarqueeText

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.subscriptions.CompositeSubscription

import unnamed.AppUtils
import unnamed.AudioPlayerObserver
import unnamed.AudioSeekBarListener
import unnamed.BackPressListener
import unnamed.ChapterBinding
import unnamed.ClickListener
import unnamed.PlayerCommentBinding
import unnamed.CommonBaseActivity
import unnamed.CryptoInfoHolder
import unnamed.ToastUtils
import unnamed.DispatchingCallback
import unnamed.DownloadProgressEvent
import unnamed.DownloadStatusHolder
import unnamed.EpisodeDownloader
import unnamed.EpisodeEvent
import unnamed.EpisodeRepository
import unnamed.EpisodeViewModel
import unnamed.ErrorUtils
import org.greenrobot.eventbus.EventBus
import unnamed.FunctionObserverWrapper
import unnamed.applyNavigationBarColor
import unnamed.applyStatusBarColor
import unnamed.LiveDataObserver
import unnamed.Logger2
import unnamed.PlayerBinding
import unnamed.PodcastPlaybackHelper
import unnamed.ResultHandler
import com.google.android.gms.cast.framework.CastButtonFactory
import unnamed.SubtitleCueEvent
import com.google.android.exoplayer2.ui.CaptionStyleCompat as SubtitleStyle
import unnamed.TaskUtils
import unnamed.UserSessionUtils

/**
 * Activity lifecycle work runs in the MAM-prefixed overrides of CommonBaseActivity, except onStart
 * and onStop, which register and unregister the EventBus subscriber.
 */
class AudioPlayerActivity : CommonBaseActivity() {

    /**
     * Created lazily and scoped to this activity, so it survives configuration changes; its first
     * access is when the observers are attached in onMAMCreate.
     */
    val viewModel: EpisodeViewModel by viewModels()

    /**
     * Created on the first toggleLike call and reused by later calls.
     */
    @JvmField var likeRequester: EpisodeRepository? = null
    /**
     * Collects the like-request subscriptions so onMAMDestroy can unsubscribe any still pending;
     * clear() leaves the composite usable afterwards.
     */
    @JvmField val disposables = CompositeSubscription()
    /**
     * Assigned only after every required view is found in onMAMCreate; reading it earlier throws
     * UninitializedPropertyAccessException, and the EventBus handlers rely on registration in
     * onStart coming after create.
     */
    lateinit var binding: PlayerBinding
    @JvmField var downloadStatusHolder: DownloadStatusHolder? = null
    /**
     * Volatile makes a write from one thread visible to readers on another without locking.
     */
    @Volatile
    @JvmField var isResumed = false
    @Volatile
    @JvmField var isPaused = false
    /**
     * onDownload, toggleLike, onShare and startPlay check this for null first, but
     * refreshDownloadButton and refreshLikeButton dereference it with !!, so their callers must
     * ensure it is set.
     */
    @JvmField var episode: Episode? = null
    /**
     * Supplies the download permission checked in refreshDownloadButton and the podcast title used
     * in the share text.
     */
    @JvmField var podcast: Podcast? = null
    @JvmField var itemMenu: ListItemMenu? = null
    @JvmField var popupWindow: MAMPopupWindow? = null
    @JvmField var contentView: View? = null
    @JvmField var subtitlePopup: MAMPopupWindow? = null
    @JvmField var chapterBinding: ChapterBinding? = null
    @JvmField var chaptersDialog: EpisodeChaptersDialog? = null
    /**
     * startPlay dereferences this with !!, so it must be set before startPlay runs with a non-null
     * episode.
     */
    @JvmField var mediaController: MediaControllerCompat? = null

    /**
     * Passed to EpisodeDownloader by onDownload, so downloads are keyed by this value rather than
     * by the episode's own id.
     */
    @JvmField var mediaId: String = ""
    @JvmField var mediaTitle = ""
    @JvmField var playbackSpeed = 0f
    @JvmField var playbackController: CryptoInfoHolder? = null

    /**
     * Kept as fields so each listener instance is created once per activity; the integer is the
     * code handed to ClickListener with this activity.
     */
    @JvmField val onPlayPauseClick = ClickListener(this, 0)

    @JvmField val onCommonClick = ClickListener(this, 6)

    @JvmField val onBackPress = BackPressListener(this)

    /**
     * An AudioSeekBarListener built around this activity, held for the activity's lifetime.
     */
    @JvmField val onViewState = AudioSeekBarListener(this)

    /**
     * The view argument is ignored. The result depends only on the episode's download state:
     * in-progress states and the finished state each show a centred toast, and any other state
     * starts a download.
     */
    fun onDownload(view: View?) {
        // Copying the mutable field into a local lets the compiler smart-cast it to non-null for
        // the rest of the block.
        val mEpisode = episode
        if (mEpisode != null) {
            val downloadState = mEpisode.state
            Logger2.log("State state = " + downloadState)
            // STARTED, LOADING and WAITING share one branch, so a download that is queued or
            // running is not enqueued a second time.
            when (downloadState) {
                (HttpHandler.State.STARTED),
                (HttpHandler.State.LOADING),
                (HttpHandler.State.WAITING) -> {
                    ToastUtils.showToast(this, getString(R.string.added_to_downloading_list), Gravity.CENTER)
                }
                (HttpHandler.State.SUCCESS) -> {
                    ToastUtils.showToast(this, getString(R.string.already_downloaded), Gravity.CENTER)
                }
                else -> {
                    // The URL, file name and target directory computed here feed only the log
                    // line; the download call below takes mediaId.
                    val downloadUtils = App.dbUtils
                    val queuePath = mEpisode.media_url
                    val saveFilePath = ToastUtils.fileNameOf(queuePath)
                    Logger2.log(">>>>enqueueDownload:" + mEpisode.id + saveFilePath + "|" + ToastUtils.downloadDir(mEpisode, mEpisode.podcast_id) + "|url=" + queuePath)
                    // Starts the download for mediaId; the progress that follows arrives as
                    // DownloadProgressEvent in onEventMainThread, which refreshes the icon.
                    EpisodeDownloader.downloadEpisode(
                        this,
                        mediaId,
                        true
                    )
                }
            }
        }
    }

    /**
     * When the podcast allows downloads, the icon shows downloaded or not downloaded; otherwise
     * the button is hidden. This method never sets it visible again.
     */
    fun refreshDownloadButton() {
        Logger2.tag("AP-Act").log("refresh download btn audio player = %b", podcast?.isEnableDownload)
        if (podcast != null && podcast!!.isEnableDownload) {
            // Reached only when podcast is non-null, but episode is forced with !!, so episode
            // must also be set here.
            if (episode!!.state == HttpHandler.State.SUCCESS) {
                binding.ivDownloadMenu.setImageResource(R.mipmap.ic_epi_downloaded)
            } else {
                binding.ivDownloadMenu.setImageResource(R.mipmap.download_icon_pressed)
            }
        } else {
            binding.ivDownloadMenu.visibility = View.GONE
        }
    }

    /**
     * EventBus calls this on the main thread, so it can touch views directly; it only receives
     * events between the register call in onStart and the unregister call in onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DownloadProgressEvent) {
        if (episode != null) {
            // Events for other episodes are ignored, so one progress stream can be shared by many
            // screens without crossing over.
            if (episode!!.id == event.episodeId) {
                val downloadState = event.state
                // The event carries the state as a name, and valueOf maps it onto the enum:
                // "SUCCESS" becomes SUCCESS and the icon switches to the downloaded one. A name
                // that matches no constant makes valueOf throw IllegalArgumentException.
                episode!!.state = HttpHandler.State.valueOf(downloadState)
                refreshDownloadButton()
            }
        }
    }


    /**
     * Builds the whole screen. Any missing child view ends the method at the failure report at the
     * bottom instead of at the early return.
     */
    override fun onMAMCreate(savedInstanceState: Bundle?) {
        // Set before super so it is in place when the base class's create logic runs.
        portraitOnly = true
        super.onMAMCreate(savedInstanceState)
        // Read again in setupSysBars to colour the navigation bar.
        windowBgColor = ContextCompat.getColor(this, R.color.title_bar_bg)
        // Inflated with no parent and not attached, so the root's own layout params are not
        // resolved against a container; setContentView attaches it later.
        val rootView = layoutInflater.inflate(R.layout.activity_audio_player, null, false)
        // Each required child is looked up in turn; a missing one reports its id below.
        var i = R.id.bt_back_step
        // findChildViewById searches the root's subtree for the id and returns null when absent,
        // which is what drives each nested check below.
        val btBackStep = ViewBindings.findChildViewById<Button>(rootView, R.id.bt_back_step)
        if (btBackStep != null) {
            i = R.id.bt_forward_step
            val btForwardStep = ViewBindings.findChildViewById<Button>(rootView, R.id.bt_forward_step)
            if (btForwardStep != null) {
                i = R.id.bt_pdcinfo
                val btPdcinfo = ViewBindings.findChildViewById<Button>(rootView, R.id.bt_pdcinfo)
                if (btPdcinfo != null) {
                    i = R.id.bt_play_pause
                    val btPlayPause = ViewBindings.findChildViewById<ImageView>(rootView, R.id.bt_play_pause)
                    if (btPlayPause != null) {
                        i = R.id.bt_speed
                        val btSpeed = ViewBindings.findChildViewById<Button>(rootView, R.id.bt_speed)
                        if (btSpeed != null) {
                            i = R.id.buffering_view
                            val bufferingView = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.buffering_view)
                            if (bufferingView != null) {
                                i = R.id.cl_bottom
                                val clBottom = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.cl_bottom)
                                if (clBottom != null) {
                                    i = R.id.divider_line
                                    val dividerLine = ViewBindings.findChildViewById<View>(rootView, R.id.divider_line)
                                    if (dividerLine != null) {
                                        i = R.id.group
                                        val group = ViewBindings.findChildViewById<Group>(rootView, R.id.group)
                                        if (group != null) {
                                            i = R.id.iv_aplayer_blur_epi_bg
                                            val ivBlurEpiBg = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_aplayer_blur_epi_bg)
                                            if (ivBlurEpiBg != null) {
                                                i = R.id.iv_aplayer_blur_pdc_bg
                                                val ivBlurPdcBg = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_aplayer_blur_pdc_bg)
                                                if (ivBlurPdcBg != null) {
                                                    i = R.id.ivChapterMenu
                                                    val ivChapterMenu = ViewBindings.findChildViewById<ImageView>(rootView, R.id.ivChapterMenu)
                                                    if (ivChapterMenu != null) {
                                                        i = R.id.iv_download_menu
                                                        val ivDownloadMenu = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_download_menu)
                                                        if (ivDownloadMenu != null) {
                                                            i = R.id.iv_indicator1
                                                            val ivIndicator1 = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_indicator1)
                                                            if (ivIndicator1 != null) {
                                                                i = R.id.iv_indicator2
                                                                val ivIndicator2 = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_indicator2)
                                                                if (ivIndicator2 != null) {
                                                                    i = R.id.iv_like_menu
                                                                    val ivLikeMenu = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_like_menu)
                                                                    if (ivLikeMenu != null) {
                                                                        i = R.id.iv_more_menu
                                                                        val ivMoreMenu = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_more_menu)
                                                                        if (ivMoreMenu != null) {
                                                                            i = R.id.iv_share_menu
                                                                            val ivShareMenu = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_share_menu)
                                                                            if (ivShareMenu != null) {
                                                                                i = R.id.layout_comment
                                                                                val layoutCommentView = ViewBindings.findChildViewById<View>(rootView, R.id.layout_comment)
                                                                                if (layoutCommentView != null) {
                                                                                    // The two comment blocks are separate includes of
                                                                                    // the same layout, so each is bound with
                                                                                    // PlayerCommentBinding on its own root.
                                                                                    val layoutComment = PlayerCommentBinding.bind(layoutCommentView)
                                                                                    i = R.id.layout_comment_pro
                                                                                    val layoutCommentProView = ViewBindings.findChildViewById<View>(rootView, R.id.layout_comment_pro)
                                                                                    if (layoutCommentProView != null) {
                                                                                        val layoutCommentPro = PlayerCommentBinding.bind(layoutCommentProView)
                                                                                        i = R.id.left_btn
                                                                                        val leftBtn = ViewBindings.findChildViewById<ImageView>(rootView, R.id.left_btn)
                                                                                        if (leftBtn != null) {
                                                                                            i = R.id.ll_aplayer_root
                                                                                            val llAplayerRoot = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.ll_aplayer_root)
                                                                                            if (llAplayerRoot != null) {
                                                                                                i = R.id.ll_menu
                                                                                                val llMenu = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.ll_menu)
                                                                                                if (llMenu != null) {
                                                                                                    i = R.id.media_route_button
                                                                                                    val mediaRouteButton = ViewBindings.findChildViewById<MediaRouteButton>(rootView, R.id.media_route_button)
                                                                                                    if (mediaRouteButton != null) {
                                                                                                        i = R.id.pb_progress
                                                                                                        val pbProgress = ViewBindings.findChildViewById<SeekBar>(rootView, R.id.pb_progress)
                                                                                                        if (pbProgress != null) {
                                                                                                            i = R.id.rl_tool_bar
                                                                                                            val rlToolBar = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.rl_tool_bar)
                                                                                                            if (rlToolBar != null) {
                                                                                                                i = R.id.sleep_alarm
                                                                                                                val sleepAlarm = ViewBindings.findChildViewById<ImageView>(rootView, R.id.sleep_alarm)
                                                                                                                if (sleepAlarm != null) {
                                                                                                                    i = R.id.subtitle_view
                                                                                                                    val subtitleView = ViewBindings.findChildViewById<SubtitleView>(rootView, R.id.subtitle_view)
                                                                                                                    if (subtitleView != null) {
                                                                                                                        i = R.id.tv_comment_edit
                                                                                                                        val tvCommentEdit = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_comment_edit)
                                                                                                                        if (tvCommentEdit != null) {
                                                                                                                            i = R.id.tv_cur_time
                                                                                                                            val tvCurTime = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_cur_time)
                                                                                                                            if (tvCurTime != null) {
                                                                                                                                i = R.id.tv_epi_title
                                                                                                                                val tvEpiTitle = ViewBindings.findChildViewById<MarqueeText>(rootView, R.id.tv_epi_title)
                                                                                                                                if (tvEpiTitle != null) {
                                                                                                                                    i = R.id.tv_left_time
                                                                                                                                    val tvLeftTime = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_left_time)
                                                                                                                                    if (tvLeftTime != null) {
                                                                                                                                        i = R.id.view_status_bar_bg
                                                                                                                                        val viewStatusBarBg = ViewBindings.findChildViewById<View>(rootView, R.id.view_status_bar_bg)
                                                                                                                                        if (viewStatusBarBg != null) {
                                                                                                                                            i = R.id.vp_top
                                                                                                                                            val vpTop = ViewBindings.findChildViewById<ViewPager>(rootView, R.id.vp_top)
                                                                                                                                            if (vpTop != null) {
                                                                                                                                                // The layout's root must be a ConstraintLayout; any
                                                                                                                                                // other root type makes this cast throw
                                                                                                                                                // ClassCastException.
                                                                                                                                                val rootLayout = rootView as ConstraintLayout
                                                                                                                                                // Assigned only here, after every lookup succeeded,
                                                                                                                                                // so no field of the binding is ever null.
                                                                                                                                                this.binding = PlayerBinding(rootLayout, btBackStep, btForwardStep, btPdcinfo, btPlayPause, btSpeed, bufferingView, clBottom, dividerLine, group, ivBlurEpiBg, ivBlurPdcBg, ivChapterMenu, ivDownloadMenu, ivIndicator1, ivIndicator2, ivLikeMenu, ivMoreMenu, ivShareMenu, layoutComment, layoutCommentPro, leftBtn, llAplayerRoot, llMenu, mediaRouteButton, pbProgress, sleepAlarm, subtitleView, tvCommentEdit, tvCurTime, tvEpiTitle, tvLeftTime, viewStatusBarBg, vpTop)
                                                                                                                                                setContentView(rootLayout)
                                                                                                                                                // The cast button is wired only when Play Services
                                                                                                                                                // is available; otherwise it stays as inflated, with
                                                                                                                                                // no cast setup.
                                                                                                                                                if (TaskUtils.isPlayServicesAvailable(this)) {
                                                                                                                                                    CastButtonFactory.setUpMediaRouteButton(this, binding.mediaRouteButton)
                                                                                                                                                }
                                                                                                                                                // The back button shares the onCommonClick field
                                                                                                                                                // instance instead of getting a fresh listener.
                                                                                                                                                binding.leftBtn.setOnClickListener(onCommonClick)
                                                                                                                                                // A fixed 15sp size means cue text does not scale
                                                                                                                                                // with the subtitle track's own size hints.
                                                                                                                                                binding.subtitleView
                                                                                                                                                    .setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                                                                                                                                                // The caption style is white text on a transparent
                                                                                                                                                // background, with window colour 0 (fully
                                                                                                                                                // transparent ARGB) and edge type 0, which in
                                                                                                                                                // CaptionStyleCompat is no edge, so the white edge
                                                                                                                                                // colour is not drawn. createFromAsset throws if the
                                                                                                                                                // font file is missing from assets.
                                                                                                                                                binding.subtitleView
                                                                                                                                                    .setStyle(SubtitleStyle(resources.getColor(R.color.white_color_always), Color.TRANSPARENT, 0, 0, Color.WHITE, Typeface.createFromAsset(assets, "fonts/OpenSans-Regular.ttf")))
                                                                                                                                                // Each control gets its own ClickListener with a
                                                                                                                                                // different integer code; the codes 1 to 15 used
                                                                                                                                                // here and in the fields do not repeat across
                                                                                                                                                // controls.
                                                                                                                                                binding.ivChapterMenu.setOnClickListener(ClickListener(this, 8))
                                                                                                                                                binding.ivLikeMenu.setOnClickListener(ClickListener(this, 9))
                                                                                                                                                binding.ivDownloadMenu.setOnClickListener(ClickListener(this, 12))
                                                                                                                                                binding.ivShareMenu.setOnClickListener(ClickListener(this, 13))
                                                                                                                                                binding.btPlayPause.setOnClickListener(ClickListener(this, 14))
                                                                                                                                                binding.btBackStep.setOnClickListener(ClickListener(this, 15))
                                                                                                                                                binding.btForwardStep.setOnClickListener(ClickListener(this, 1))
                                                                                                                                                binding.btPdcinfo.setOnClickListener(ClickListener(this, 2))
                                                                                                                                                binding.sleepAlarm.setOnClickListener(ClickListener(this, 3))
                                                                                                                                                binding.ivMoreMenu.setOnClickListener(ClickListener(this, 4))
                                                                                                                                                binding.btSpeed.setOnClickListener(ClickListener(this, 5))
                                                                                                                                                binding.tvCommentEdit.setOnClickListener(ClickListener(this, 10))
                                                                                                                                                // Both included comment roots are cast to
                                                                                                                                                // ConstraintLayout; a different root type in the
                                                                                                                                                // included layout would throw here.
                                                                                                                                                val mlist = listOf( binding.layoutComment.rootLayout as ConstraintLayout,  binding.layoutCommentPro.rootLayout as ConstraintLayout)
                                                                                                                                                // One listener instance, code 11, is shared by both
                                                                                                                                                // comment rows, so a tap on either runs the same
                                                                                                                                                // handler.
                                                                                                                                                val commentClick = ClickListener(this, 11)
                                                                                                                                                mlist.forEach { v: View -> v.setOnClickListener(commentClick)
                                                                                                                                                }
                                                                                                                                                // Every observer is bound to this activity's
                                                                                                                                                // lifecycle: LiveData delivers only while it is
                                                                                                                                                // started or resumed and drops the observer on
                                                                                                                                                // destroy. Each AudioPlayerObserver carries its own
                                                                                                                                                // code, 0 to 9.
                                                                                                                                                viewModel.downloadState.observe(this, FunctionObserverWrapper(0, AudioPlayerObserver(this, 0)))
                                                                                                                                                viewModel.playState.observe(this, FunctionObserverWrapper(0, AudioPlayerObserver(this, 2)))
                                                                                                                                                viewModel.progressState.observe(this, FunctionObserverWrapper(0, AudioPlayerObserver(this, 3)))
                                                                                                                                                viewModel.chaptersState.observe(this, FunctionObserverWrapper(0, AudioPlayerObserver(this, 4)))
                                                                                                                                                viewModel.errorState.observe(this, FunctionObserverWrapper(0, AudioPlayerObserver(this, 5)))
                                                                                                                                                // The PodcastPlaybackHelper streams outlive this
                                                                                                                                                // screen, and binding to the lifecycle is what
                                                                                                                                                // removes these observers when the activity is
                                                                                                                                                // destroyed.
                                                                                                                                                PodcastPlaybackHelper.controllerLiveData.observe(this, FunctionObserverWrapper(0, AudioPlayerObserver(this, 6)))
                                                                                                                                                PodcastPlaybackHelper.episodeLiveData.observe(this, FunctionObserverWrapper(0, AudioPlayerObserver(this, 7)))
                                                                                                                                                // The queue stream is observed with LiveDataObserver
                                                                                                                                                // directly, not through FunctionObserverWrapper like
                                                                                                                                                // the others.
                                                                                                                                                PodcastPlaybackHelper.queueLiveData.observe(this, LiveDataObserver(this, 0))
                                                                                                                                                PodcastPlaybackHelper.loadingLiveData.observe(this, FunctionObserverWrapper(0, AudioPlayerObserver(this, 8)))
                                                                                                                                                PodcastPlaybackHelper.pendingLiveData.observe(this, FunctionObserverWrapper(0, AudioPlayerObserver(this, 9)))
                                                                                                                                                // The result and state streams go to ResultHandler,
                                                                                                                                                // with codes 0 and 1, instead of
                                                                                                                                                // AudioPlayerObserver.
                                                                                                                                                PodcastPlaybackHelper.resultLiveData.observe(this, FunctionObserverWrapper(0, ResultHandler(this, 0)))
                                                                                                                                                PodcastPlaybackHelper.stateLiveData.observe(this, FunctionObserverWrapper(0, ResultHandler(this, 1)))
                                                                                                                                                PodcastPlaybackHelper.progressLiveData.observe(this, FunctionObserverWrapper(0, AudioPlayerObserver(this, 1)))
                                                                                                                                                Logger2.tag("AP-Act").log("audio player on create")
                                                                                                                                                // Returning here skips the failure report, which is
                                                                                                                                                // reached only when some lookup returned null.
                                                                                                                                                return
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i still holds the id whose lookup failed, and getResourceName turns it into its
        // package:type/entry form for the message.
        ErrorUtils.fail("Missing required view with ID: " + rootView.resources.getResourceName(i))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Clearing the subscriptions before super unsubscribes pending like requests, so none reports
     * back to a destroyed screen.
     */
    override fun onMAMDestroy() {
        Logger2.tag("AP-Act").log("zyy audio player on destroy")
        disposables.clear()
        super.onMAMDestroy()
    }

    /**
     * Called when an existing instance receives a new launch; without setIntent, getIntent would
     * keep returning the intent that first created the activity.
     */
    override fun onMAMNewIntent(intent: Intent) {
        super.onMAMNewIntent(intent)
        Logger2.tag("AP-Act").log("audio player on new intent")
        setIntent(intent)
    }

    /**
     * The flag is written after super, so the base class's resume logic runs before it changes.
     */
    override fun onMAMResume() {
        super.onMAMResume()
        isResumed = false
    }

    override fun onMAMSaveInstanceState(outState: Bundle) {
        super.onMAMSaveInstanceState(outState)
        // The saved state always records false under "is_playing", whatever the current playback.
        outState.putBoolean("is_playing", false)
    }

    /**
     * Flips the like optimistically: the icon changes first, then the request is sent. Any
     * non-zero is_like counts as liked, so 1 becomes 0, a value of 2 also becomes 0, and 0 becomes
     * 1.
     */
    fun toggleLike() {
        if (episode == null) return
        if (episode!!.is_like == 0) {
            episode!!.is_like = 1
        } else {
            episode!!.is_like = 0
        }
        refreshLikeButton()
        if (likeRequester == null) likeRequester = EpisodeRepository(0)
        // The request's subscription is kept in disposables so onMAMDestroy can cancel it if it is
        // still running.
        val likeOb = EpisodeRepository.toggleLike(likeRequester!!, episode!!, null)
        disposables.add(likeOb)
        // Posts the updated episode on the default bus right away, without waiting for the request
        // to finish.
        EventBus.getDefault().post(EpisodeEvent(episode))
    }

    /**
     * Zero shows the unliked icon and every other value shows the pressed one, matching how
     * toggleLike reads the flag. episode must be non-null.
     */
    fun refreshLikeButton() {
        if (episode!!.is_like == 0) {
            binding.ivLikeMenu.setImageResource(R.mipmap.episode_like)
        } else {
            binding.ivLikeMenu.setImageResource(R.mipmap.episode_like_pressed)
        }
    }


    /**
     * On Share episode.
     */
    fun onShare(view: View?) {
        // Nothing happens unless podcast, episode and its title are all present.
        if (podcast != null && episode != null && episode!!.title != null) {
            Logger2.log("in audio player:onShare title = %s", episode!!.title)
            // Stays null when the episode has no share link, and shareEpisode is still called with
            // that null.
            var msg: String? = null
            if (episode!!.share_link != null) {
                msg = if (UserSessionUtils.isMyPodcastId(episode!!.podcast_id)) {
                    String.format(
                        "I published my new episode %s, please check it out.\n%s",
                        episode!!.title,
                        episode!!.share_link
                    )
                } else {
                    // Everyone else gets the localized template, filled in order with podcast
                    // title, episode title, app name and share link.
                    getString(
                        R.string.share_episode_text,
                        podcast!!.title, episode!!.title, getString(R.string.app_name), episode!!.share_link
                    )
                }
            }
            AppUtils.shareEpisode(this, msg)
        }
    }

    /**
     * Registration here is paired with unregister in onStop. greenrobot EventBus throws if the
     * same subscriber registers twice, so the pairing must stay balanced.
     */
    override fun onStart() {
        super.onStart()
        Logger2.debug("audio player on start")
        EventBus.getDefault().register(this)
    }

    /**
     * Unregisters before anything else, so no event reaches the handlers while the screen is
     * stopping.
     */
    override fun onStop() {
        Logger2.debug("audio player on stop")
        EventBus.getDefault().unregister(this)
        // Any exception from dismissing the popup is logged and swallowed, so super.onStop still
        // runs.
        try {
            if (popupWindow != null && popupWindow!!.isShowing) {
                popupWindow!!.dismiss()
            }
        } catch (e: Exception) {
            Logger2.log("PopupWindow dismiss error = %s", e)
        }
        super.onStop()
    }

    /**
     * The status bar always takes titleBarColor. The navigation bar takes windowBgColor unless it
     * is -1, in which case it falls back to titleBarColor. -1 is also the int value of opaque
     * white, so a white windowBgColor takes the same fallback.
     */
    override fun setupSysBars(view: View?) {
        insetsController.applyStatusBarColor(titleBarColor)
        insetsController.applyNavigationBarColor(if (windowBgColor ==-1) titleBarColor else windowBgColor)
        // view is forced non-null; window insets for it are then routed to DispatchingCallback
        // built around this activity.
        ViewCompat.setOnApplyWindowInsetsListener(view!!, DispatchingCallback(this, 0))
    }

    /**
     * Asks the media session to play the episode by its id. The extras always mark it as not
     * downloaded, whatever the episode's actual download state.
     */
    fun startPlay() {
        Logger2.debug("start play")
        if (episode != null) {
            val extras = Bundle()
            extras.putBoolean("episode_is_downloaded", false)
            // Forcing mediaController here throws NullPointerException if no controller has been
            // set before a play request with an episode present.
            mediaController!!.transportControls.playFromMediaId(
                episode!!.id,
                extras
            )
        }
    }

    /**
     * Delivered on the main thread while registered. The event may be null, and in that case the
     * subtitle view is given null cues, which it treats as an empty list and clears any text on
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SubtitleCueEvent?) {
        Logger2.debug("audio player cue event = %s", event)
        binding.subtitleView.setCues(if (event != null) event.cues else null)
    }

}
