/*
 * Pre-login screen with sign-up, guest and login buttons. Each button gets an OxfordClickListener
 * told apart by a number. The screen finishes on a LoginSuccessEvent, using an EventBus
 * registration that lasts from create to destroy. It also bolds the in-podcast phrase within the
 * "already have an account" text, but only when the phrase appears there.
 */
package com.elrinix.app.podcast.ui.home

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.databinding.DataBindingUtil
import com.elrinix.app.generic.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityOxfordPreLoginBinding
import unnamed.CommonBaseActivity
import org.greenrobot.eventbus.EventBus
import unnamed.LoginSuccessEvent
import unnamed.Logger2
import unnamed.OxfordClickListener

class OxfordPreLoginActivity : CommonBaseActivity() {
    lateinit var binding: ActivityOxfordPreLoginBinding

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoginSuccessEvent) {
        Logger2.d("event = %s", event)
        finish()
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_oxford_pre_login)

        val already = getString(R.string.oxford_pre_login_already_have_account)
        val pd = getString(R.string.oxford_in_podcast)
        // When the localized text lacks the phrase, the text view keeps its layout text unbolded.
        if (already.contains(pd)) {
            // Only the first occurrence is bolded: a phrase at index 10 with length 7 spans 10 to
            // 17, end exclusive.
            val start = already.indexOf(pd)
            val end = start + pd.length
            // Re-reads the same resource, so the indexes taken from already match this copy.
            val spanString = SpannableString(getString(R.string.oxford_pre_login_already_have_account))
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span from turning
            // bold.
            spanString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.alreadyHaveAccountText.text = spanString
        }
        binding.signUpButton.setOnClickListener(OxfordClickListener(this, 0))
        binding.guestButton.setOnClickListener(OxfordClickListener(this, 1))
        binding.loginButton.setOnClickListener(OxfordClickListener(this, 2))
        EventBus.getDefault().register(this)
    }

    override fun onMAMDestroy() {
        EventBus.getDefault().unregister(this)
        super.onMAMDestroy()
    }
}
