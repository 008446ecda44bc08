/*
 * Shows and edits app settings backed by Preferences. loadSettings reads the stored values into
 * fields, updateViews pushes those fields into the bound views, and the listeners set in
 * onViewCreated write each change straight back to Preferences. Row clicks are passed to
 * SettingsCallback with an item constant, while guests get a login prompt for the language and
 * logout rows. A SettingsChangedEvent only sets a flag, and the actual reload waits for the next
 * onResume. EventBus registration lasts from onCreateView to onDestroyView.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.elrinix.app.generic.R
import com.elrinix.app.podcast.ui.home.LoginActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingsFragment : BaseFragment() {

    /**
     * Assigned in onCreateView. updateViews and adjustKeepCount read it, so neither may run before
     * a view exists.
     */
    private lateinit var binding: SettingsBinding

    /**
     * onViewCreated uses null here to mean settings are not loaded yet. If no user name is stored,
     * every new view reloads the settings.
     */
    private var username: String? = null
    private var curSeekby: Int = 0
    /**
     * Index into the parallel arrays seekby_values and seekby_entries. When the current step
     * matches no value, the index keeps its previous value, which starts at 0.
     */
    @JvmField var seekByIndex: Int = 0

    private var curAutoDownload: Boolean = false
    /**
     * 0 means autoplay is on and 1 means it is off, which matches how the switch reads and writes
     * it.
     */
    private var curAutoplayNext = 0
    private var allowRotation: Boolean = false
    private var keepCountFormat: String? = null
    private var keepCount: Int = 0
    private var ifDelOldEp: Boolean = false
    /**
     * Set by onEventMainThread. onResume reloads only when it is true.
     */
    private var needReloadOnResume: Boolean = false
    private val mSettingsCallback = SettingsCallback(this)

    private fun loadSettings() {
        keepCountFormat = getString(R.string.settings_keep_download_normal)
        username = Preferences.getUserName()

        // The old boolean key only supplies the default for the v2 int: true gives 0 and false
        // gives 1. Once the v2 key is stored, the old value no longer matters.
        val curAutoplayOld = Preferences.prefs.getBoolean(
            "autoplay_next_settings_key",
            true
        )
        curAutoplayNext =
            Preferences.prefs.getInt("autoplay_next_settings_key_v2", if (curAutoplayOld) 0 else 1)
        Logger2.debug("settings fragment old auto = $curAutoplayOld, new auto = $curAutoplayNext")
        curSeekby = Preferences.getSeekStepMs()
        curAutoDownload = Preferences.prefs.getBoolean("auto_download_new_episodes", true)
        allowRotation = Preferences.prefs.getBoolean("allow_screen_rotation", false)
        ifDelOldEp = Preferences.prefs.getBoolean("if_del_played_episode", true)
        // Each default applies only when its key has never been written. For example, the keep
        // count starts at 3.
        keepCount = Preferences.prefs.getInt("keep_unplayed_count_key", 3)

        Logger2.debug("curAutoplay = %b", curAutoplayNext)
        Logger2.debug("curSeekby = %d", curSeekby)
        Logger2.debug("allowAutoDownload = %b", curAutoDownload)
        Logger2.debug("allowRotation = %b", allowRotation)
        Logger2.debug("username = %s", username)
    }

    private fun updateViews() {
        // The guest check takes priority over the stored user name.
        if (ToastUtils.isGuest()) {
            binding.accountText.text = getString(R.string.guest)
        } else {
            binding.accountText.text = username
        }

        binding.allowRotationSwitch.isChecked = allowRotation
        binding.autoPlaySwitch.isChecked = curAutoplayNext == 0

        val resources = resources
        resources.getStringArray(R.array.seekby_entries)
        val mSeekbyValues = resources.getIntArray(R.array.seekby_values)

        // The step is re-read from Preferences, so the view reflects the latest stored value even
        // when loadSettings did not run again.
        curSeekby = Preferences.getSeekStepMs()

        // The first match wins. For example, values [5000, 10000, 30000] with a step of 10000 give
        // index 1, and entry 1 becomes the menu label.
        for (i in mSeekbyValues.indices) {
            val mSeekbyValue = mSeekbyValues[i]
            if (curSeekby == mSeekbyValue) {
                seekByIndex = i
                break
            }
        }
        val mSeekbyEntries = resources.getStringArray(R.array.seekby_entries)
        binding.lmSeekstep.setMenuInfo(mSeekbyEntries[seekByIndex])
        binding.appVersionText.text = "v 1.7.8 (build 193)"

        binding.deletePlayedSwitch.isChecked = ifDelOldEp
        // keepCountFormat is null until loadSettings runs. Until then the count text is left
        // unchanged.
        keepCountFormat?.let {
            binding.unplayedCountText.text = String.format(it, keepCount)
        }
    }

    /**
     * The count changes by one, is saved under keep_unplayed_count_key, and then the label is
     * redrawn. For example, 3 and up gives 4. Going down from 0 returns early, so nothing is saved
     * or redrawn.
     */
    fun adjustKeepCount(up: Boolean) {
        if (up) {
            val temp = keepCount + 1
            if (temp > Int.MAX_VALUE) return
            keepCount = temp
        } else {
            val temp = keepCount - 1
            if (temp < 0) return
            keepCount = temp
        }
        Preferences.putInt("keep_unplayed_count_key", keepCount)
        keepCountFormat?.let {
            binding.unplayedCountText.text = String.format(it, keepCount)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingsBinding.inflate(layoutInflater, container, false)

        // Pairs with unregister in onDestroyView. EventBus rejects registering the same subscriber
        // twice, so a recreated view registers once again only because the old one was removed.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread. It does not reload right away; it marks the settings for
     * reload in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SettingsChangedEvent?) {
        Logger2.debug("onEventMainThread in settings")
        needReloadOnResume = true
    }

    override fun onResume() {
        super.onResume()
        // A reload re-reads every setting and refreshes all views, not only the one that changed.
        if (needReloadOnResume) {
            loadSettings()
            updateViews()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.deletePlayedSwitch.setOnCheckedChangeListener { switchButton, isChecked ->
            Logger2.debug(
                "if delete old ep switch changed to %s, button key = %s",
                isChecked,
                switchButton.id
            )
            // The field and Preferences are both updated on each toggle, so a later updateViews
            // shows the same value.
            ifDelOldEp = isChecked

            Preferences.putBoolean("if_del_played_episode", ifDelOldEp)
        }
        binding.autoPlaySwitch.setOnCheckedChangeListener { button, checked ->
            Logger2.debug(
                "autoplay switch changed to %s, button key = %s",
                checked,
                button.id
            )
            // Both the old boolean key and the v2 int are written so they stay in agreement. For
            // example, checking the switch stores true and 0.
            curAutoplayNext = if (checked) 0 else 1
            Preferences.putBoolean("autoplay_next_settings_key", checked)
            Preferences.putInt("autoplay_next_settings_key_v2", curAutoplayNext)
        }

        binding.allowRotationSwitch.setOnCheckedChangeListener { button, checked ->
            Logger2.debug(
                "allow rotationn switch changed to %s, button key = %s",
                checked,
                button.id
            )
            allowRotation = checked
            Preferences.putBoolean("allow_screen_rotation", allowRotation)
        }

        // The rotation row is hidden, although its listener above is still attached.
        binding.allowRotationRow.visibility = View.GONE
        binding.lineAllowRotation.visibility = View.GONE

        val localeModel = LocaleUtils.supportedLocales
        binding.lmSwitchLanguage.visibility = View.VISIBLE
        binding.languageLine.visibility = View.VISIBLE
        // The seek step choice is handled by the callback. The label shown here is refreshed only
        // by updateViews.
        binding.lmSeekstep.setOnClickListener {
            try {
                if (mSettingsCallback != null) {
                    mSettingsCallback.onSettingsListItemClicked(
                        SettingsCallback.SETTINGS_ITEM_SEEK_BY,
                        null
                    )
                }
            } catch (exp: NullPointerException) {
            }
        }
        // Decrease and increase both go through adjustKeepCount, which stops at zero when
        // decreasing.
        binding.reduceButton.setOnClickListener {
            try {
                adjustKeepCount(false)
            } catch (exp: NullPointerException) {
            }
        }

        binding.increaseButton.setOnClickListener {
            try {
                adjustKeepCount(true)
            } catch (exp: NullPointerException) {
            }
        }

        binding.lmCellularControl.setOnClickListener {
            try {
                if (mSettingsCallback != null) {
                    mSettingsCallback.onSettingsListItemClicked(
                        SettingsCallback.SETTINGS_ITEM_CELLULAR,
                        null
                    )
                }
            } catch (exp: NullPointerException) {
            }
        }

        binding.lmLicenseCredits.setOnClickListener {
            try {
                if (mSettingsCallback != null) {
                    mSettingsCallback.onSettingsListItemClicked(
                        SettingsCallback.SETTINGS_ITEM_LICENSES,
                        null
                    )
                }
            } catch (exp: NullPointerException) {
            }
        }

        binding.lmNewEpisodesNotification.setOnClickListener {
            try {
                if (mSettingsCallback != null) {
                    mSettingsCallback.onSettingsListItemClicked(
                        SettingsCallback.SETTINGS_ITEM_NOTIFICATIONS,
                        null
                    )
                }
            } catch (exp: NullPointerException) {
            }
        }

        binding.lmPrivateNotice.setOnClickListener {
            try {
                if (mSettingsCallback != null) {
                    mSettingsCallback.onSettingsListItemClicked(
                        SettingsCallback.SETTINGS_ITEM_PRIVACY,
                        null
                    )
                }
            } catch (exp: NullPointerException) {
            }
        }

        // Guests get a login prompt instead: Cancel does nothing, and the login button opens
        // LoginActivity.
        binding.lmSwitchLanguage.setOnClickListener {
            try {
                // Guest status is checked on each click, so it follows a login that happens while
                // the fragment is open.
                if (ToastUtils.isGuest()) {
                    AlertDialog.Builder(requireActivity())
                        .setMessage(R.string.please_login_to_use_this_function)
                        .setPositiveButton(
                            R.string.cancel
                        ) { dialog, which -> }.setNegativeButton(
                            R.string.btn_login
                        ) { dialog, which ->
                            startActivity(Intent(requireActivity(), LoginActivity::class.java))
                        }.show()
                } else {
                    if (mSettingsCallback != null) {
                        mSettingsCallback.onSettingsListItemClicked(
                            SettingsCallback.SETTINGS_ITEM_LANGUAGE,
                            null
                        )
                    }
                }
            } catch (exp: NullPointerException) {
            }
        }

        binding.logoutButton.setOnClickListener {
            try {
                // Same guest prompt as the language row. Only signed-in users reach the logout
                // callback.
                if (ToastUtils.isGuest()) {
                    AlertDialog.Builder(requireActivity())
                        .setMessage(R.string.please_login_to_use_this_function)
                        .setPositiveButton(
                            R.string.cancel
                        ) { dialog, which -> }.setNegativeButton(
                            R.string.btn_login
                        ) { dialog, which ->
                            startActivity(Intent(requireActivity(), LoginActivity::class.java))
                        }.show()
                } else {
                    if (mSettingsCallback != null) {
                        mSettingsCallback.onSettingsListItemClicked(
                            SettingsCallback.SETTINGS_ITEM_LOGOUT,
                            null
                        )
                    }
                }
            } catch (exp: NullPointerException) {
            }
        }

        // A view recreated after the fragment was already loaded keeps its field values instead of
        // reloading. updateViews still always runs, because the new binding has to be filled.
        if (username == null) {
            loadSettings()
        }
        updateViews()
    }

}
