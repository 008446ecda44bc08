/*
 * Signs out by opening the SSO logout page, built from the API base URL, in a Custom Tab. The tab
 * uses the app's toolbar color, has sharing and instant apps off, and uses slide and fade
 * animations. One second later, a timer delivers its tick on the main thread to a CallbackAdapter
 * around CallbackDispatcher2. Errors go to a second CallbackAdapter around this activity. The
 * subscription is added to disposables, which is cleared on destroy.
 */
package com.elrinix.app.podcast.ui.home

import android.net.Uri
import android.os.Bundle
import com.microsoft.intune.mam.client.app.MAMAppCompatActivity
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.elrinix.app.generic.R
import com.elrinix.app.podcast.PbConf
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import unnamed.CallbackAdapter
import unnamed.CallbackDispatcher2
import unnamed.CompositeSubscription
import unnamed.Logger2

class LogoutActivity : MAMAppCompatActivity() {
    val disposables = CompositeSubscription()

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        setContentView(R.layout.activity_log_out)
        // The string resource is a format string, and the API base URL fills its argument.
        val url = getString(R.string.sso_logout_url_com, PbConf.apiBaseUrl)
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
        // The tab opens over this activity, which keeps running so the timer below can fire.
        customTabsIntent!!.launchUrl(this, Uri.parse(url))

        Logger2.d("logout url = $url")

        // The delay runs on the computation scheduler passed to timer, so subscribeOn(io) does not
        // move the tick; observeOn moves delivery to the main thread.
        val api = Schedulers.computation()
        val logoutCall = Observable.timer(1, TimeUnit.SECONDS, api)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val onResult = CallbackDispatcher2(this, 3)
        val logoutSource = logoutCall.subscribe(CallbackAdapter(onResult, 28)::handle, CallbackAdapter(this, 29)::handle)
        disposables.add(logoutSource)
    }

    override fun onMAMDestroy() {
        super.onMAMDestroy()
        disposables.clear()
    }
}
