/*
 * Shows a pre-login screen with a login button and an SSO button, handled by PreLoginClickListener
 * with index 0 and 1, and finishes as soon as a LoginSuccessEvent is posted. It registers with the
 * default EventBus after setting its content and click handlers, and unregisters in onMAMDestroy.
 */
package com.elrinix.app.podcast.ui.home

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.elrinix.app.generic.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivitySlalomPreLoginBinding
import unnamed.CommonBaseActivity
import unnamed.LoginSuccessEvent
import unnamed.Logger2
import unnamed.PreLoginClickListener

class SlalomPreLoginActivity : CommonBaseActivity() {

    lateinit var binding: ActivitySlalomPreLoginBinding
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoginSuccessEvent) {
        Logger2.d("event = %s", event)
        finish()
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        // DataBindingUtil both sets the content view and returns the generated binding, so the
        // buttons are reachable right away.
        binding = DataBindingUtil.setContentView(this@SlalomPreLoginActivity,
            R.layout.activity_slalom_pre_login
        )
        binding.loginButton.setOnClickListener(PreLoginClickListener(this@SlalomPreLoginActivity, 0))
        binding.ssoButton.setOnClickListener(PreLoginClickListener(this@SlalomPreLoginActivity, 1))
        EventBus.getDefault().register(this)
    }

    override fun onMAMDestroy() {
        EventBus.getDefault().unregister(this)
        super.onMAMDestroy()
    }
}
