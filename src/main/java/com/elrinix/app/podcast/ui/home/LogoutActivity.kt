package com.elrinix.app.podcast.ui.home

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.elrinix.app.generic.R
import unnamed.ApiCall
import unnamed.ApiProvider
import unnamed.CallbackAdapter
import unnamed.CallbackDispatcher2
import unnamed.DisposableContainer
import unnamed.Logger2
import unnamed.RxCall
import unnamed.UiSchedulers

class LogoutActivity : AppCompatActivity() {
    val disposables = DisposableContainer()

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        setContentView(R.layout.activity_log_out)
        val url = getString(R.string.sso_logout_url_com)
        val builder = CustomTabsIntent.Builder()

        val color = ContextCompat.getColor(this, R.color.elrinix_color)
        val colorParams = CustomTabColorSchemeParams.Builder()
                .setToolbarColor(color)
                .build()
        builder
                .setInstantAppsEnabled(false)
                .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                .setStartAnimations(this, R.anim.slide_in_right, R.anim.fade_back)
                .setExitAnimations(this, R.anim.fade_forward, R.anim.slide_out_right)
                .setDefaultColorSchemeParams(colorParams)
        val customTabsIntent = builder.build()
        customTabsIntent!!.launchUrl(this, Uri.parse(url))

        Logger2.d("logout url = $url")

        val api = ApiProvider.get().api
        val logoutCall = RxCall.create(ApiCall(api, 0))
                .subscribeOn(ApiProvider.get().ioScheduler)
                .observeOn(UiSchedulers.mainThread())
        val onResult = CallbackDispatcher2(this, 3)
        val logoutSource = logoutCall.subscribe(CallbackAdapter(onResult, 28), CallbackAdapter(this, 29))
        disposables.add(logoutSource)
    }

    override fun onMAMDestroy() {
        super.onMAMDestroy()
        disposables.clear()
    }
}
