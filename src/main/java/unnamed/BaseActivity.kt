/*
 * Supplies a shared activity shell: on creation it inflates a fixed base layout with a title bar,
 * a content container and an empty-state view, colors the system bars and pads the root for their
 * insets. Subclasses call super.onMAMCreate first, then place their screen into the container with
 * setContentLayoutRes or setContentLayout, and switch between content and empty state with
 * showContent and showEmpty. One reusable progress dialog and a composite of Rx subscriptions live
 * for the activity's lifetime and are released in onMAMDestroy, which also removes the activity
 * from App.activityList where creation added it. Touches outside a focused text field close the
 * soft keyboard.
 */
package unnamed

import io.github.inflationx.viewpump.ViewPumpContextWrapper
import android.app.ProgressDialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.microsoft.intune.mam.client.app.MAMAppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import com.elrinix.app.generic.R
import com.elrinix.app.podcast.App
import com.elrinix.app.podcast.widget.TitleBar

abstract class BaseActivity : MAMAppCompatActivity() {
    /**
     * Both lateinit fields are assigned in onMAMCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBaseBinding: BaseBinding
    lateinit var titleBar: TitleBar
    var inflatedView: View? = null
    /**
     * Null until onMAMCreate binds the base layout, so content added before then is dropped by the
     * safe calls below.
     */
    var rootContainer: LinearLayout? = null
    var emptyView: LinearLayout? = null
    var loadingDialog: ProgressDialog? = null
    @JvmField
    var hintMessage: TextView? = null
    @JvmField
    var emptyImage: ImageView? = null
    var titleBarColor: Int = 0
    /**
     * Holds white until onMAMCreate reads window_bg; white is then treated as no distinct
     * background when coloring the navigation bar.
     */
    var windowBgColor: Int = Color.WHITE

    @JvmField
    val subscriptions = CompositeSubscription()

    val viewModel: BaseViewModel by viewModels()
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access has to happen on one thread,
     * here the main thread in onMAMCreate.
     */
    val insetsController: WindowInsetsControllerCompat by lazy(LazyThreadSafetyMode.NONE, {
        WindowInsetsControllerCompat(
            window,
            window.decorView
        )
    })   // 用来设置状态栏的图标颜色

    /**
     * Reads App.dbUtils during construction, before any lifecycle callback, and discards the
     * value.
     */
    init {
        App.dbUtils
    }

    final override fun attachBaseContext(newBase: Context?) {
        // The base context is wrapped only when the application context is an App with a non-null
        // viewPump; reaching that branch implies newBase was non-null, so the !! cannot throw.
        val app = newBase?.applicationContext as? App
        val viewPump = app?.viewPump
        if (viewPump != null) {
            Logger2.debug("base activity: with viewpump")
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase!!))
            return
        }
        Logger2.debug("base activity: without viewpump")
        super.attachBaseContext(newBase)
    }

    /**
     * Does nothing by default; subclasses override it to react to state changes.
     */
    open fun onViewStateChanged(oldState: Int, newState: Int, show: Boolean) {

    }

    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Does nothing when no view has focus.
        var view = currentFocus
        view?.let {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * Inflating with a null parent leaves no layout params, so MATCH_PARENT params are set by
     * hand; the background is cleared and the view appended to rootContainer, which requires
     * onMAMCreate to have run.
     */
    fun setContentLayoutRes(layoutId: Int) {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflatedView = inflater.inflate(layoutId, null)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        inflatedView?.layoutParams = params
        inflatedView?.setBackgroundDrawable(null)
        rootContainer?.addView(inflatedView)
    }

    fun setContentLayout(view: View?) {
        // The -1, -1 arguments are width and height, both equal to MATCH_PARENT.
        rootContainer?.addView(view, -1, -1)
    }

    fun showContent() {
        rootContainer?.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the hidden view's space in the layout.
        emptyView?.visibility = View.INVISIBLE
    }

    open fun showEmpty() {
        rootContainer?.visibility = View.INVISIBLE
        emptyView?.visibility = View.VISIBLE
    }

    /**
     * Returns true only when an EditText has focus and the touch falls outside its window
     * rectangle; edges count as outside because the comparisons are strict. Example: a field at
     * (100, 200) sized 300 by 50 keeps the keyboard for a touch at (150, 220) but hides it for
     * (150, 260).
     */
    open fun shouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val coordinates = intArrayOf(0, 0)
            v.getLocationInWindow(coordinates)
            val x = coordinates[0]
            val y = coordinates[1]
            return !(event.x > x && event.x < x + v.getWidth() && event.y > y && event.y < y + v.getHeight())
        }
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The keyboard check runs only on ACTION_DOWN, once per gesture, before normal dispatch;
        // other actions go to the window first and fall back to onTouchEvent when it does not
        // consume them.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (shouldHideKeyboard(v = v, event = ev)) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // shouldHideKeyboard returns true only for a non-null EditText, so v is non-null
                // here.
                imm.hideSoftInputFromWindow(v!!.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        } else if (window.superDispatchTouchEvent(ev)) {
            return true
        }
        return onTouchEvent(ev)
    }

    fun showLoading() {
        val message = resources.getString(R.string.loading)
        try {
            if (!isFinishing) {
                // One dialog is created lazily and reused; being non-cancelable, it closes only
                // through dismissLoading. Nothing is shown once the activity is finishing, and
                // exceptions are logged, not thrown.
                if (loadingDialog == null) {
                    loadingDialog = ProgressDialog(this)
                }
                loadingDialog!!.apply {
                    setProgressStyle(ProgressDialog.STYLE_SPINNER)
                    setMessage(message)
                    setCancelable(false)
                }.show()
            }
        } catch (e: Exception) {
            Logger2.error("base activity show loading error = %s", e)
            Logger2.error("error: %s", e)
        }
    }

    fun dismissLoading() {
        try {
            // A no-op when the dialog was never created or is already hidden.
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
        } catch (e: Exception) {
            Logger2.error("base activity dismiss loading error = %s", e)
            Logger2.error("error: %s", e)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        ToastUtils.afterBackPressed(this)
    }

    fun showToast(msg: String) {
        ToastUtils.show(this, 0, msg, Gravity.CENTER)
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER

        super.onMAMCreate(savedInstanceState)
        titleBarColor = ContextCompat.getColor(this, R.color.title_bar_bg)
        windowBgColor = ContextCompat.getColor(this, R.color.window_bg)

        // Use Edge-to-Edge
        enableEdgeToEdge()

        LocaleUtils.applyLocale(this, LocaleUtils.getLocale(this))

        val inflater = layoutInflater
        val detailView = inflater.inflate(R.layout.base_activity, null, false)
        // The base layout is inflated without a parent and bound before setContentView; the
        // binding supplies the title bar and containers assigned below.
        mBaseBinding = BaseBinding.bind(detailView)

        setContentView(detailView)
        titleBar = mBaseBinding.titleBar
        insetsController.applyStatusBarColor(titleBarColor)
        // A white window background makes the navigation bar use title_bar_bg instead; any other
        // window color is used as is.
        insetsController.applyNavigationBarColor(
            if (windowBgColor == Color.WHITE) titleBarColor
            else windowBgColor
        )

        // Fit bars
        ViewCompat.setOnApplyWindowInsetsListener(mBaseBinding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Left and right padding are forced to zero while top and bottom match the system
            // bars; the insets are returned unconsumed so children still receive them.
            view.updatePadding(0, systemBars.top, 0, systemBars.bottom)
            insets
        }

        val isFullScreen = (window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0
        rootContainer = mBaseBinding.rootContainer
        emptyView = mBaseBinding.emptyView
        hintMessage = mBaseBinding.hintMessage
        emptyImage = mBaseBinding.emptyImage
        emptyImage?.setImageResource(R.mipmap.no_playlist)
        App.activityList.add(this)
    }

    override fun onMAMDestroy() {
        if (!subscriptions.unsubscribed) subscriptions.unsubscribe()
        // Dismissing here keeps the dialog from outliving the activity window it was created on.
        dismissLoading()
        App.activityList.remove(this)
        super.onMAMDestroy()
    }
}
