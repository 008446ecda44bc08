/*
 * Provides a lighter activity base that leaves layout to subclasses: onMAMCreate reads the bar
 * colors, turns on edge-to-edge, applies the locale from LocaleUtils and sets orientation from
 * portraitOnly. Every setContentView(View) call then colors the status and navigation bars and
 * installs an insets listener on the given root. The system-bar insets are handed to
 * onInsetsApplied, which does nothing here, so padding is left to subclasses. Subscriptions
 * gathered through addSubscription are released in onMAMDestroy, and the activity stays in
 * App.activityList between create and destroy.
 */
package unnamed

import io.github.inflationx.viewpump.ViewPumpContextWrapper
import android.app.ProgressDialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import com.microsoft.intune.mam.client.app.MAMAppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.elrinix.app.generic.R
import com.elrinix.app.podcast.App

abstract class CommonBaseActivity : MAMAppCompatActivity() {
    /**
     * Read only inside onMAMCreate, so a subclass must set it in an initializer or before calling
     * super.onMAMCreate; true locks portrait, false uses SCREEN_ORIENTATION_USER.
     */
    var portraitOnly: Boolean = false

    @JvmField
    var loadingDialog: ProgressDialog? = null

    val subscriptions: CompositeSubscription = CompositeSubscription()
    var titleBarColor: Int = 0
    var windowBgColor: Int = Color.WHITE

    /**
     * Receives the system-bar insets each time the root given to setContentView gets insets; the
     * default ignores them, so with edge-to-edge the content draws under the bars unless a
     * subclass pads for them.
     */
    open fun onInsetsApplied(insets: Insets) {
    }

    val insetsController: WindowInsetsControllerCompat by lazy(LazyThreadSafetyMode.NONE, {
        WindowInsetsControllerCompat(
            window,
            window.decorView
        )
    }
    )

    final override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context with ViewPump only when the application context is an App with a
        // non-null viewPump; being final, subclasses cannot change this.
        val app = newBase?.applicationContext as? App
        val viewPump = app?.viewPump
        if (viewPump != null) {
            Logger2.debug("common base activity: with viewpump")
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase!!))
            return
        }
        Logger2.debug("common base activity: without viewpump")
        super.attachBaseContext(newBase)
    }

    /**
     * Subscriptions added here end together in onMAMDestroy; after that, an RxJava 1
     * CompositeSubscription unsubscribes any newly added one at once.
     */
    fun addSubscription(sub: rx.Subscription) {
        subscriptions.add(sub)
    }

    fun dismissLoading() {
        try {
            loadingDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        } catch (e: Exception) {
            Logger2.error("error: %s", e)
        }
    }

    /**
     * Reuses one lazily created, non-cancelable dialog that only dismissLoading closes; nothing is
     * shown once the activity is finishing, and failures are logged.
     */
    fun showLoading() {
        val message = resources.getString(R.string.loading)
        try {
            if (!isFinishing) {
                if (loadingDialog == null) {
                    loadingDialog = ProgressDialog(this)
                }
                loadingDialog?.apply {
                    setProgressStyle(ProgressDialog.STYLE_SPINNER)
                    setMessage(message)
                    setCancelable(false)
                    show()
                }
            }
        } catch (e: Exception) {
            Logger2.error("error: %s", e)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        ToastUtils.afterBackPressed(this)
    }

    override fun onMAMCreate(instanceState: Bundle?) {
        super.onMAMCreate(instanceState)
        val isFullScreen = (window.attributes.flags and
                WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0
        // Colors are read here, so a setContentView call made before super.onMAMCreate would color
        // both bars with the title color still at 0.
        titleBarColor = ContextCompat.getColor(this, R.color.title_bar_bg)
        windowBgColor = ContextCompat.getColor(this, R.color.window_bg)

        // Use Edge-to-Edge
        enableEdgeToEdge()

        LocaleUtils.applyLocale(
            this,
            LocaleUtils.getLocale(this)
        )

        requestedOrientation = when {
            portraitOnly -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else -> ActivityInfo.SCREEN_ORIENTATION_USER
        }

        App.activityList.add(this)
    }

    override fun onMAMDestroy() {
        if (!subscriptions.unsubscribed) subscriptions.unsubscribe()
        App.activityList.remove(this)
        super.onMAMDestroy()
    }

    /**
     * Only the View-taking overload is overridden, so bar setup runs when content is set through
     * it.
     */
    override fun setContentView(view: View?) {
        super.setContentView(view)
        val isFullScreen = (window.attributes.flags and
                WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0
        Logger2.debug("common base activity:is full screen = %b", isFullScreen)
        setupSysBars(view)
    }

    /**
     * rootView must be non-null, or the !! below throws a NullPointerException.
     */
    open fun setupSysBars(rootView: View?) {
        insetsController.applyStatusBarColor(titleBarColor)
        // Color.WHITE (-1) means no window background color was set
        insetsController.applyNavigationBarColor(
            if (windowBgColor == Color.WHITE) titleBarColor
            else windowBgColor
        )

        // Fit bars
        ViewCompat.setOnApplyWindowInsetsListener(rootView!!) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            onInsetsApplied(systemBars)
            // Insets are returned unconsumed so child views still receive them.
            insets
        }
    }
}
