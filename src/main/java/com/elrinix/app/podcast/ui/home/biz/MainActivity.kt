/*
 * Hosts the main screen: a TabLayout tied to a ViewPager2 whose pages come from TabPageAdapter,
 * with icons from a four-entry array. onMAMCreate binds the layout, attaches the tabs and observes
 * the LoadingViewModel's loading and events LiveData. It may also start a language change, then
 * updates the push token, requests permissions, queues an idle task and registers for
 * ScreenRotationEvent. The redirect_to extra, read at create time and again in onMAMNewIntent,
 * drives handleShortcuts, which opens a podcast, an episode or a stored share link. Back returns
 * to the first tab before it leaves the activity.
 */
package com.elrinix.app.podcast.ui.home.biz

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.elrinix.app.generic.R
import com.elrinix.app.podcast.ui.home.PodcastActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.RxDisposableUtils
import unnamed.BaseActivity
import unnamed.ActivityMainBinding
import unnamed.ToastUtils
import unnamed.ErrorUtils
import unnamed.FcmUtils
import unnamed.FunctionObserverWrapper
import unnamed.LoadingViewModel
import unnamed.LocaleActionHandler
import unnamed.LocaleUtils
import unnamed.Logger2
import unnamed.MainActivityAction
import unnamed.MainTabSelectedListener
import unnamed.PermissionHelper
import unnamed.PodcastPlaybackHelper
import unnamed.ProviderFactory
import unnamed.ScreenRotationEvent
import unnamed.SharedPrefsKeys
import unnamed.StartupIdleHandler
import unnamed.StringFormatter
import unnamed.TabPageAdapter
import unnamed.TabResourceInitializer
import unnamed.UserSessionUtils

class MainActivity : BaseActivity() {

    lateinit var mBinding: ActivityMainBinding
    /**
     * A Kotlin lazy in the default synchronized mode; ProviderFactory builds the value only on
     * first access.
     */
    @JvmField val confirmDialogHostLazy = lazy(
        ProviderFactory(11)
    )
    /**
     * An empty string means no redirect, which sends handleShortcuts to its share-link branch.
     */
    private var redirectTo: String = ""
    /**
     * LazyThreadSafetyMode.NONE takes no lock, so this must only be read on the main thread;
     * setToolbarTitle casts the value to Array<String>.
     */
    private val tabTitles by lazy(
        LazyThreadSafetyMode.NONE, TabResourceInitializer(this, 0)
    )
    private val tabIconsLazy by lazy(
        LazyThreadSafetyMode.NONE, TabResourceInitializer(this, 1)
    )
    val screenRotationHelper = PermissionHelper(
        )

    init {
        lazy(ProviderFactory(12))
    }

    lateinit var mViewModel: LoadingViewModel
    /**
     * Added to the main looper's queue in onMAMCreate and removed in onMAMDestroy.
     */
    private val idleHandler =
        StartupIdleHandler(this, 2)
    fun setToolbarTitle(i: Int) {
        // Both left buttons are hidden, so the main screen shows a title with no back action. i
        // must be a valid index into tabTitles, or the array access throws.
        titleBar.init(0, 0, 0)
        titleBar.tvLeftBtn.visibility = View.GONE
        titleBar.leftBtn.visibility = View.GONE
        titleBar.setTitle((tabTitles as Array<String>)[i])
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ScreenRotationEvent?) {
        Logger2.log("ScreenRotationEvent")
        // SCREEN_ORIENTATION_USER lets the screen rotate according to the user's rotation setting.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        Logger2.tag("Main-Act").log("main activity on create")
        // A missing extra becomes an empty string, which handleShortcuts treats as the share-link
        // case.
        redirectTo = this.intent.getStringExtra("redirect_to") ?: ""
        val view: View = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Bind the layout's views; the first one that is missing is reported by its id
        var missingId = R.id.divider_line1
        val dividerLine1 = ViewBindings.findChildViewById<View>(view, R.id.divider_line1)
        if (dividerLine1 != null) {
            missingId = R.id.tab_main
            val tabMain = ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_main)
            if (tabMain != null) {
                missingId = R.id.vpMain
                val vpMain = ViewBindings.findChildViewById<ViewPager2>(view, R.id.vpMain)
                if (vpMain != null) {
                    val root = view as ConstraintLayout
                    mBinding = ActivityMainBinding(root, dividerLine1, tabMain, vpMain)
                    setContentLayout(root)
                    setToolbarTitle(0)
                    // Swiping is turned off, so pages change only through the tabs.
                    mBinding.vpMain.isUserInputEnabled = false
                    mBinding.vpMain.adapter = TabPageAdapter(this)
                    val mTabIcons = arrayOf(
                        R.drawable.main_tab_podcast,
                        R.drawable.main_tab_following,
                        R.drawable.main_tab_search,
                        R.drawable.main_tab_settings
                    )
                    // The mediator asks for each tab's icon by its position, so the adapter's page
                    // count must stay at four or below; position 4 would overrun mTabIcons.
                    TabLayoutMediator(
                        mBinding.tabMain, mBinding.vpMain
                    ) { tab, position ->
                        mTabIcons.let {
                            tab.setIcon(mTabIcons[position])
                        }
                    }.attach()
                    mBinding.tabMain.addOnTabSelectedListener(
                        MainTabSelectedListener(this, 0)
                    )
                    // ViewModelProvider returns the same instance across configuration changes.
                    mViewModel = ViewModelProvider(this)[LoadingViewModel::class.java]
                    mViewModel.loading.observe(
                        this,
                        FunctionObserverWrapper(12, MainActivityAction(this, 0))
                    )
                    mViewModel.events.observe(
                        this,
                        FunctionObserverWrapper(12, MainActivityAction(this, 1))
                    )
                    // This runs only when the launching intent asks for it: the current locale is
                    // read from the application, and the view model keeps the resulting
                    // subscription.
                    if (intent.getBooleanExtra("isNeedChangeLan", false)) {
                        val application = mViewModel.getApplication<android.app.Application>()
                        val lan =
                            LocaleUtils.getLocale(application)
                        mViewModel.addSubscription(
                            UserSessionUtils.changeLanguage(
                                lan,
                                LocaleActionHandler(mViewModel, lan, application)
                            )
                        )
                    }
                    // every sign-in lands here: the device's push token goes to the server if it is new
                    FcmUtils.updateTokenIfNeeded(this)
                    PermissionHelper.requestBluetoothAndNotificationPermissions(
                        this
                    )
                    // The handler runs when the main thread's queue has no pending messages, so
                    // its work waits until startup is done.
                    Looper.myQueue().addIdleHandler(idleHandler)
                    // Paired with the unregister in onMAMDestroy (ScreenRotationEvent).
                    EventBus.getDefault().register(this)
                    // Handled last, so the activity is fully set up before a redirect opens
                    // another screen on top of it.
                    handleShortcuts()
                    return
                }
            }
        }
        // Reached only when a view is missing; missingId names the first one that was not found.
        ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBackPressed() {
        // Example: with the third tab selected, Back selects tab 0 and stops there; a second Back,
        // now at tab 0, falls through to the default behaviour.
        if (mBinding.tabMain.selectedTabPosition != 0) {
            val firstTab = mBinding.tabMain.getTabAt(0)
            if (firstTab != null) {
                firstTab.select()
            }
            return
        }
        super.onBackPressed()
    }

    override fun onMAMDestroy() {
        // Removed before teardown, so the looper's queue no longer holds a reference to this
        // activity.
        Looper.myQueue().removeIdleHandler(idleHandler)
        EventBus.getDefault().unregister(this)
        super.onMAMDestroy()
    }

    override fun onMAMNewIntent(intent: Intent) {
        super.onMAMNewIntent(intent)
        // setIntent makes handleShortcuts read the podcast and episode ids from the new intent
        // rather than the one that started the activity.
        setIntent(intent)
        redirectTo = intent.getStringExtra("redirect_to") ?: ""
        handleShortcuts()
    }

    fun handleShortcuts() {
        Logger2.d(StringFormatter.concat("handle shortcuts: redirect = ", redirectTo))
        // Each branch needs both the id and its tag extra; if either one is missing, nothing
        // opens.
        if ("open-podcast" == redirectTo) {
            val podcastId = intent.getStringExtra("podcast_id")
            val podcastIdTag = intent.getStringExtra("podcast_id_tag")
            if (podcastId != null && podcastIdTag != null) {
                PodcastActivity.start(
                    this,
                    podcastId, podcastIdTag
                )
                ToastUtils.applyEnterAnimation(this)
            }
        } else if ("open-episode" == redirectTo) {
            val string = intent.getStringExtra("episode_id")
            val string2 = intent.getStringExtra("episode_id_tag")
            if (string != null && string2 != null) {
                PodcastPlaybackHelper.loadEpisodeWithIds(
                    this, string, string2,
                    null, false
                )
                ToastUtils.applyEnterAnimation(
                    this
                )
            }
        } else {
            // Any redirect value other than the two above, including the empty one, checks for a
            // stored share link.
            Logger2.d("AppLinkHelper: enter share link")
            val uri =
                SharedPrefsKeys.shareUri
            if (uri != null) {
                // Opened once: the link is dropped as it is handed over.
                SharedPrefsKeys.shareUri = null
                RxDisposableUtils.openUri(this, uri)
            }
        }
    }

}
