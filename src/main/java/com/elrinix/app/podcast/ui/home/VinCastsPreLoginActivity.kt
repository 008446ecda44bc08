/*
 * Shows a pre-login screen with an email button and an SSO button, handled by LoginClickListener2
 * with index 0 and 1. It finishes when a LoginSuccessEvent arrives on the main thread. It
 * registers with the default EventBus at the end of onMAMCreate and unregisters in onMAMDestroy.
 */
package com.elrinix.app.podcast.ui.home

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.elrinix.app.generic.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityVincastsPreLoginBinding
import unnamed.RxDisposableUtils
import unnamed.CommonBaseActivity
import unnamed.LoginClickListener2
import unnamed.LoginSuccessEvent
import unnamed.Logger2
import rx.Subscription

class VinCastsPreLoginActivity : CommonBaseActivity() {

    /**
     * Public and nullable; whatever subscription it holds is passed to RxDisposableUtils.dispose
     * in onMAMDestroy.
     */
    var subscription: Subscription? = null
    lateinit var binding: ActivityVincastsPreLoginBinding
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoginSuccessEvent) {
        Logger2.d("event = %s", event)
        finish()
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@VinCastsPreLoginActivity,
            R.layout.activity_vincasts_pre_login
        )
        binding.emailButton.setOnClickListener(
            LoginClickListener2(
                this@VinCastsPreLoginActivity, 0
            )
        )
        binding.ssoButton.setOnClickListener(
            LoginClickListener2(
                this@VinCastsPreLoginActivity, 1
            )
        )
        EventBus.getDefault().register(this)
    }

    override fun onMAMDestroy() {
        // The subscription is disposed first, then the bus registration is dropped, and only then
        // does the superclass tear down.
        RxDisposableUtils.dispose(subscription)
        EventBus.getDefault().unregister(this)
        super.onMAMDestroy()
    }


}
