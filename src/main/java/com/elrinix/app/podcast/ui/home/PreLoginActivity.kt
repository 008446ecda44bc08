/*
 * Generic pre-login screen with sign-up, guest and login buttons. Each button goes to a
 * PreLoginClickListener2 told apart by a number. The screen finishes when any part of the app
 * posts a LoginSuccessEvent. The EventBus registration made at the end of create is removed in
 * destroy.
 */
package com.elrinix.app.podcast.ui.home

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.elrinix.app.generic.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BaseLoginOptionsBinding
import unnamed.CommonBaseActivity
import org.greenrobot.eventbus.EventBus
import unnamed.LoginSuccessEvent
import unnamed.Logger2
import unnamed.PreLoginClickListener2

class PreLoginActivity : CommonBaseActivity() {

    lateinit var binding: BaseLoginOptionsBinding

    /**
     * Runs on the main thread, so finish happens on the UI thread even when the event comes from a
     * background poster.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoginSuccessEvent) {
        Logger2.d("event = %s", event)
        finish()
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pre_login)
        binding.signUpButton.setOnClickListener(PreLoginClickListener2(this, 0))
        binding.guestButton.setOnClickListener(PreLoginClickListener2(this, 1))
        binding.loginButton.setOnClickListener(PreLoginClickListener2(this, 2))
        EventBus.getDefault().register(this)
    }

    override fun onMAMDestroy() {
        // Unregistering before super means a destroyed screen is never handed a later login event.
        EventBus.getDefault().unregister(this)
        super.onMAMDestroy()
    }
}
