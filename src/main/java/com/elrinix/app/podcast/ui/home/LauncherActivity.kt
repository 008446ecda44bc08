/*
 * Startup screen that checks the stored refresh token. If the token is empty, it sets
 * validationLiveData to an invalid ValidateRefreshToken at once. Otherwise it launches
 * validateRefreshToken in the view model's scope, and results come back through the two observed
 * LiveData streams to LauncherCallback. The handler's two LaunchRunnable tasks are removed on
 * destroy.
 */
package com.elrinix.app.podcast.ui.home

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.lidroid.xutils.DbUtils
import com.elrinix.app.generic.R
import com.elrinix.app.generic.databinding.ActivityLauncherBinding
import com.elrinix.app.podcast.App
import com.elrinix.app.podcast.model.ValidateRefreshToken
import unnamed.CommonBaseActivity
import kotlinx.coroutines.launch
import unnamed.FunctionObserverWrapper
import unnamed.LaunchRunnable
import unnamed.LauncherCallback
import unnamed.validateRefreshToken
import unnamed.Preferences
import unnamed.RefreshTokenViewModel

class LauncherActivity : CommonBaseActivity() {
    @JvmField
    var hasLaunched = false
    val viewModel by viewModels<RefreshTokenViewModel>()
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    @JvmField
    val pendingTask = LaunchRunnable(this, 0)
    @JvmField
    val retryTask = LaunchRunnable(this, 1)

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        // Lets the user's rotation setting decide the orientation.
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER

        // A launcher-icon start on top of an existing task is finished at once, so the user
        // returns to the screen they left instead of restarting.
        if (!isTaskRoot) {
            val intent = this.intent
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish()
                return
            }
        }

        val binding = ActivityLauncherBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Observers are attached before the token check, so the value set synchronously below is
        // delivered once the activity starts.
        viewModel.resultData.observe(this, FunctionObserverWrapper(10, LauncherCallback(this, 0)))
        viewModel.validationLiveData.observe(this, FunctionObserverWrapper(10, LauncherCallback(this, 1)))

        val value = viewModel
        val db: DbUtils? = App.dbUtils
        // A missing key reads as empty and takes the same invalid path.
        val refreshToken = Preferences.prefs.getString("refresh_token", "")
        if (TextUtils.isEmpty(refreshToken)) {
            value.validationLiveData.value = ValidateRefreshToken(false)
            return
        }
        // The !! holds because the empty check returned early; the coroutine is cancelled if the
        // view model is cleared.
        value.viewModelScope.launch { validateRefreshToken(refreshToken!!, value) }
    }

    override fun onMAMDestroy() {
        // Both runnables are removed so neither runs against a destroyed activity.
        handler.removeCallbacks(pendingTask)
        handler.removeCallbacks(retryTask)
        super.onMAMDestroy()
    }
}
