/*
 * Shows a pre-login screen whose continue button is handled by a ClickDispatcher. The screen
 * closes itself when a LoginSuccessEvent is posted. It registers with the default EventBus at the
 * end of create and unregisters in destroy, so events arrive only while the activity exists.
 */
package com.elrinix.app.podcast.ui.home

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.elrinix.app.generic.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityGtPreLoginBinding
import unnamed.ClickDispatcher
import unnamed.CommonBaseActivity
import org.greenrobot.eventbus.EventBus
import unnamed.LoginSuccessEvent
import unnamed.Logger2

class GTPreLoginActivity : CommonBaseActivity() {

    /**
     * Runs on the main thread, so finish is called on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoginSuccessEvent) {
        Logger2.d("event = %s", event)
        finish()
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityGtPreLoginBinding>(this, R.layout.activity_gt_pre_login)
        binding.continueButton.setOnClickListener(ClickDispatcher(this, 7))
        EventBus.getDefault().register(this)
    }

    override fun onMAMDestroy() {
        // Unregistering before super means a finished activity is never handed a later event.
        EventBus.getDefault().unregister(this)
        super.onMAMDestroy()
    }
}
