/*
 * Hosts the home screen: a drawer layout, a title bar and a three-column grid whose rows come from
 * a view model's LiveData streams. On create it binds the layout and wires the observers and the
 * adapter. It may also fetch and upload an FCM token, registers with EventBus, may change the
 * language, asks for permissions and installs an idle handler, while destroy removes the EventBus
 * registration and the idle handler again. Resume refetches the home data when a
 * FollowChangedEvent has set needReload or when the poll interval has passed since lastLoadTime.
 * Launch and new intents carrying an action extra open an episode after a background lookup, or
 * open the comments screen.
 */
package com.elrinix.app.podcast.ui.newhome

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Looper
import android.os.MessageQueue
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.google.firebase.messaging.FirebaseMessaging
import com.elrinix.app.generic.R
import com.elrinix.app.podcast.PbConf
import com.elrinix.app.podcast.model.Episode
import com.elrinix.app.podcast.ui.comments.CommentsActivity
import com.elrinix.app.podcast.ui.home.PodcastActivity
import com.elrinix.app.podcast.ui.player.AudioPlayerActivity

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.Preferences
import unnamed.CommonBaseActivity
import unnamed.FcmUtils
import unnamed.FollowChangedEvent
import unnamed.FragmentHolder
import unnamed.FunctionObserverWrapper
import unnamed.HomeGridSpacingDecoration
import unnamed.HomeTitleClickListener
import unnamed.Logger2
import unnamed.LiveDataObserver
import unnamed.LocaleActionHandler
import unnamed.LocaleUtils
import rx.Observable
import unnamed.ObserverCallback
import unnamed.PermissionHelper
import unnamed.HomeDrawerBindingBase
import unnamed.HomePodcastViewModel
import unnamed.fetchHomePage
import unnamed.ScreenRotationEvent
import rx.schedulers.Schedulers
import unnamed.SharedHelper
import unnamed.StartupIdleHandler
import unnamed.EpisodeLookupTask
import unnamed.ActivityTracker
import unnamed.UserSessionUtils
import rx.android.schedulers.AndroidSchedulers
import unnamed.HomeSpanSizeLookup

class HomePageActivity : CommonBaseActivity() {
    @JvmField var binding: HomeDrawerBindingBase? = null
    @JvmField var viewModel: HomePodcastViewModel? = null
    @JvmField var adapter: FragmentHolder? = null
    /**
     * Compared with the current time in onMAMResume. Starting at 0, the first resume sees the
     * whole epoch time as elapsed, so it reloads unless the poll interval is that large.
     */
    @JvmField
    var lastLoadTime = 0L

    /**
     * Set by onFollowChanged and cleared in onMAMResume once the reload check has run, so a follow
     * change costs at most one extra fetch.
     */
    private var needReload = false
    /**
     * Kept in a field because removeIdleHandler in onMAMDestroy needs the same instance that was
     * added.
     */
    private val idleHandler: MessageQueue.IdleHandler = StartupIdleHandler(this, 1)


    override fun onBackPressed() {
        // Back first closes an open start drawer, and only leaves the screen when the drawer is
        // already closed.
        if (binding?.drawerLayout?.isDrawerOpen(GravityCompat.START)!!) {
            binding?.drawerLayout?.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ScreenRotationEvent) {
        Logger2.log("ScreenRotationEvent")
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowChanged(event: FollowChangedEvent) {
        // Only marks the data stale; the fetch waits for the next onMAMResume, so changes made
        // while another screen is on top are picked up on return.
        needReload = true
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        Logger2.d("home page intent = %s", intent)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_page)
        viewModel = ViewModelProvider(this).get(HomePodcastViewModel::class.java)
        // Six streams each get a wrapper and a callback that carry a distinct index from 0 to 5.
        viewModel?.loading?.observe(this, FunctionObserverWrapper(8, ObserverCallback(this, 0)))

        viewModel?.updatedPosition?.observe(this, FunctionObserverWrapper(8, ObserverCallback(this, 1)))
        viewModel?.errorMessage?.observe(this, FunctionObserverWrapper(8, ObserverCallback(this, 2)))
        viewModel?.homeItems?.observe(this, FunctionObserverWrapper(8, ObserverCallback(this, 3)))
        viewModel?.refreshing?.observe(this, FunctionObserverWrapper(8, ObserverCallback(this, 4)))
        viewModel?.followSuccess?.observe(this, FunctionObserverWrapper(8, ObserverCallback(this, 5)))


        // Second observer on refreshing, next to the one added above; both run on every change.
        viewModel?.refreshing?.observe(this, LiveDataObserver(this, 2))
        binding?.viewModel = viewModel
        val titleBar = binding?.titleBar
        titleBar?.setDisplay(5)
        titleBar?.init(R.drawable.btn_pdc_icon, R.mipmap.search_icon, R.string.title_bar_title)
        titleBar?.setTitleColor(ContextCompat.getColor(this, R.color.white))
        titleBar?.setListener(HomeTitleClickListener(this))
        // The span lookup decides how many of the three columns each item takes.
        val gridLayoutManager = GridLayoutManager(this, 3)
        gridLayoutManager.spanSizeLookup = HomeSpanSizeLookup(this)
        binding?.recyclerView?.layoutManager = gridLayoutManager
        binding?.recyclerView?.addItemDecoration(HomeGridSpacingDecoration(this))
        binding?.recyclerView?.setHasFixedSize(true)
        // The adapter starts over an empty list, and the rows arrive later through the observers.
        val points: MutableList<Any> = ArrayList()

        adapter = FragmentHolder(points, LayoutInflater.from(this))
        adapter?.setListener(SharedHelper(this))
        binding?.recyclerView?.adapter = adapter
        Logger2.d("==handleFcmTokenAndNotification==")
        // The token is fetched only when FCM is supported, an update is flagged and no token is
        // stored yet; with a stored token nothing happens here.
        if (FcmUtils.isSupported(this) && Preferences.isNeedUpdateFcmToken()) {
            Logger2.d("need update fcm token")
            val token_String = Preferences.getFcmToken()
            Logger2.d("fcm token:%s", token_String)
            if (TextUtils.isEmpty(token_String)) {
                // no stored token yet, ask Firebase for one
                val token = FirebaseMessaging.getInstance().token
                // The fetch is asynchronous, so the upload runs later in the success callback, and
                // a failure is only logged.
                token.addOnSuccessListener { FcmUtils.uploadToken(this, it) }
                token.addOnFailureListener { Logger2.e("get fcm token failed: %s", it) }
                Logger2.d("fcm token is null, get again token = %s", token_String)
            }
        }
        Logger2.d("onCreate")
        // Runs after the binding is set, because the episode path shows and hides
        // binding.progressView.
        handleNotificationIntent(intent)
        // Paired with the unregister in onMAMDestroy; without it the two @Subscribe handlers never
        // fire.
        EventBus.getDefault().register(this)

        Logger2.d("homepage onCreate")

        // Only a launch that sets this extra to true starts the language change, using the locale
        // LocaleUtils returns.
        val isNeedChangeLan = intent.getBooleanExtra("isNeedChangeLan", false)
        if (isNeedChangeLan) {
            val lang = LocaleUtils.getLocale(this)
            addSubscription(
                    UserSessionUtils.changeLanguage(
                            lang,
                            LocaleActionHandler(this, lang, 2)
                    )
            )
        }

        PermissionHelper.requestBluetoothAndNotificationPermissions(this)
        Looper.myQueue().addIdleHandler(idleHandler)
    }

    override fun onMAMDestroy() {

        EventBus.getDefault().unregister(this)
        Looper.myQueue().removeIdleHandler(idleHandler)
        super.onMAMDestroy()
        // LiveData hands its latest value to each new observer. Resetting followSuccess to -1
        // after destroy keeps a retained view model from passing the old follow result to the next
        // instance.
        viewModel?.followSuccess?.setValue(-1)
    }

    override fun onMAMNewIntent(intent: Intent) {
        super.onMAMNewIntent(intent)
        // Replaces the stored intent so that later intent reads, such as the language flag, see
        // the new one.
        setIntent(intent)
        Logger2.d("onNewIntent")
        handleNotificationIntent(intent)
    }

    override fun onMAMResume() {
        super.onMAMResume()

        // Example: with a poll interval of 60 seconds and a lastLoadTime 61 000 ms ago, the gap
        // exceeds 60 000 and the data is fetched again.
        if (needReload ||
                System.currentTimeMillis() - this.lastLoadTime > PbConf.pollIntervalSeconds * 1000L) {
            if (this.viewModel != null) {
                Logger2.d("to load home page data")
                // Resets the refresh and follow states before the fetch starts.
                this.viewModel?.refreshing?.setValue(false)
                this.viewModel?.followSuccess?.setValue(-1)
                // The suspend fetch runs in viewModelScope, so it is tied to the view model's life
                // rather than to this activity's.
                viewModel?.viewModelScope?.launch {
                    viewModel?.fetchHomePage()

                }
            }
            // Cleared even when the view model is null, so a missed reload is not retried on the
            // next resume.
            needReload = false
        }
        // Counts are refreshed on every resume, but only once home items have been loaded.
        if (viewModel?.homeItems?.value != null) {
            viewModel?.refreshNewCounts()
        }
        ActivityTracker.track(0, this)
    }

    fun openEpisode(
            episode: Episode,
            eventType: String
    ) {
        val channelIntent = Intent(this, PodcastActivity::class.java)
        channelIntent.putExtra("podcast_id", episode.podcast_id)
        channelIntent.putExtra("podcast_id_tag", episode.getPodcast_id_tag())
        channelIntent.putExtra("from", "")
        val playerIntent = Intent(this, AudioPlayerActivity::class.java)
        playerIntent.putExtra("episode_id", episode.id)
        playerIntent.putExtra("episode_id_tag", episode.getId_tag())
        // For newEpisode, both intents start, with the player on top of the podcast page, so back
        // from the player lands on the podcast page. For showEpisode, only the player opens, and
        // any other type opens nothing.
        if (eventType.equals("newEpisode", ignoreCase = true)) {
            startActivities(
                    arrayOf<Intent>(
                            channelIntent,
                            playerIntent
                    )
            )
        } else if (eventType.equals("showEpisode", ignoreCase = true)) {
            startActivity(playerIntent)
        }
    }

    /*
     * To handle the notification intent
     */
    fun handleNotificationIntent(intent: Intent) {
        Logger2.d("handleNotification")
        // The action extra picks the path, compared ignoring case. newEpisode and showEpisode look
        // up the episode, new_comment_received opens comments, and a null or any other value ends
        // after logging.
        val eventType = intent.getStringExtra("action")
        if (eventType == null) {
            Logger2.d(" action is null!")
            return
        }
        Logger2.d("action is not newEpisode:%s", eventType)
        if (eventType.equals("newEpisode", ignoreCase = true) || eventType.equals(
                        "showEpisode",
                        ignoreCase = true
                )
        ) {
            val episode_id = intent.getStringExtra("episode_id")
            val episode_id_tag = intent.getStringExtra("episode_id_tag")
            val podcast_id = intent.getStringExtra("podcast_id")
            val podcast_id_tag = intent.getStringExtra("podcast_id_tag")
            Logger2.d(
                    "in channels activity:%s,%s,%s,%s",
                    episode_id,
                    episode_id_tag,
                    podcast_id,
                    podcast_id_tag
            )
            // The progress view stays visible while the lookup runs and is hidden on both success
            // and error.
            binding?.progressView?.visibility = View.VISIBLE
            // The map runs the lookup on an io thread, and the result is delivered on the main
            // thread, where the activities can be started.
            addSubscription(Observable.just("")
                    .map { EpisodeLookupTask(episode_id, podcast_id, podcast_id_tag, this, episode_id_tag).invoke(it) as Episode? }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ episode: Episode? ->
                        openEpisode(episode!!, eventType)
                        binding?.progressView?.setVisibility(View.GONE)
                    }, { throwable: Throwable? -> binding?.progressView?.setVisibility(View.GONE) }))
        } else if (eventType.equals("new_comment_received", ignoreCase = true)) {
            // This path opens the comments screen straight away, with no lookup and no progress
            // view.
            val episode_id = intent.getStringExtra("episode_id")
            val episode_id_tag = intent.getStringExtra("episode_id_tag")
            Logger2.d("episode id:%s, episode id tag:%s", episode_id, episode_id_tag)
            CommentsActivity.start(this, episode_id, episode_id_tag)
        }
    }
}
