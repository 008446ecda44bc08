/*
 * Shows a pre-login screen whose sign-in buttons, logo and title depend on stored preferences, and
 * closes itself once a LoginSuccessEvent arrives. onMAMCreate inflates the layout and checks each
 * required view in turn before building the binding. It then wires four click handlers, each a
 * ProPreLoginClickListener told apart by an index from 0 to 3. The view model's isLoging and
 * loginState LiveData drive the loading indicator. The activity registers with the default
 * EventBus at the end of a successful create and unregisters in onMAMDestroy, so the event handler
 * can only run between those two calls.
 */
package com.elrinix.app.podcast.ui.home

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.elrinix.app.generic.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityProPreLoginBinding
import unnamed.CommonBaseActivity
import unnamed.ErrorUtils
import unnamed.Logger2
import unnamed.LoginSuccessEvent
import unnamed.Preferences
import unnamed.ProPreLoginViewModel
import unnamed.ProPreLoginClickListener

class ProPreLoginActivity : CommonBaseActivity() {

    /**
     * Assigned only after every required view is found; reading it before then throws, because it
     * is lateinit.
     */
    private lateinit var binding: ActivityProPreLoginBinding
    /**
     * Created on first access and scoped to this activity, so the same instance survives
     * configuration changes.
     */
    val viewModel : ProPreLoginViewModel by viewModels()
    /**
     * EventBus delivers this on the main thread, so finish() is called from the UI thread whatever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoginSuccessEvent) {
        Logger2.d("event = %s", event)
        finish()
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        // Inflated with no parent, so the root can be cast to ConstraintLayout below and handed to
        // setContentView.
        val view: View = layoutInflater.inflate(R.layout.activity_pro_pre_login, null, false)
        // Bind the layout's views; the first one that is missing is reported by its id
        var missingId = R.id.btnAsGuest
        val btnAsGuest = ViewBindings.findChildViewById<TextView>(view, R.id.btnAsGuest)
        if (btnAsGuest != null) {
            missingId = R.id.btn_email_login
            val btnEmailLogin = ViewBindings.findChildViewById<TextView>(view, R.id.btn_email_login)
            if (btnEmailLogin != null) {
                missingId = R.id.btn_sso_login
                val btnSsoLogin = ViewBindings.findChildViewById<TextView>(view, R.id.btn_sso_login)
                if (btnSsoLogin != null) {
                    missingId = R.id.btn_sso_login2
                    val btnSsoLogin2 = ViewBindings.findChildViewById<TextView>(view, R.id.btn_sso_login2)
                    if (btnSsoLogin2 != null) {
                        missingId = R.id.iv_logo
                        val ivLogo = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_logo)
                        if (ivLogo != null) {
                            missingId = R.id.left_btn
                            val leftBtn = ViewBindings.findChildViewById<ImageButton>(view, R.id.left_btn)
                            if (leftBtn != null) {
                                missingId = R.id.llBtnContainer
                                // llBtnContainer and rvLogoName are only checked for presence; the
                                // binding does not keep them.
                                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.llBtnContainer) != null) {
                                    missingId = R.id.rvLogoName
                                    if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rvLogoName) != null) {
                                        missingId = R.id.tv_app_name
                                        val tvAppName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_app_name)
                                        if (tvAppName != null) {
                                            // The cast throws if the layout's root is not a
                                            // ConstraintLayout.
                                            val root = view as ConstraintLayout
                                            binding = ActivityProPreLoginBinding(
                                                root, btnAsGuest, btnEmailLogin, btnSsoLogin,
                                                btnSsoLogin2, ivLogo, leftBtn, tvAppName
                                            )
                                            setContentView(root)

                                            Logger2.d("sso login button: initialized.")
                                            binding.btnSsoLogin.setOnClickListener(ProPreLoginClickListener(this, 0))
                                            // The first SSO button starts visible and the second
                                            // hidden; the enterprise_code check below then decides
                                            // the first one's final state.
                                            binding.btnSsoLogin.visibility = View.VISIBLE
                                            binding.btnSsoLogin2.visibility = View.GONE
                                            binding.btnEmailLogin.setOnClickListener(ProPreLoginClickListener(this, 1))
                                            binding.btnAsGuest.setOnClickListener(ProPreLoginClickListener(this, 2))
                                            // A missing key reads as the empty default, so it
                                            // counts as empty. INVISIBLE rather than GONE keeps
                                            // the button's slot, so the other buttons do not
                                            // shift: with enterprise_code empty, btnSsoLogin is
                                            // hidden but still takes its space.
                                            if (TextUtils.isEmpty(Preferences.prefs.getString("enterprise_code", ""))){
                                                binding.btnSsoLogin.visibility = View.INVISIBLE
                                            }else{
                                                binding.btnSsoLogin.visibility = View.VISIBLE
                                            }
                                            if (TextUtils.isEmpty(Preferences.prefs.getString("email_login_code", ""))){
                                                binding.btnEmailLogin.visibility = View.INVISIBLE
                                            }else{
                                                binding.btnEmailLogin.visibility = View.VISIBLE
                                            }
                                            // A logo is loaded only when one is stored; otherwise
                                            // the layout's own image stays. Glide ties the load to
                                            // this activity's lifecycle.
                                            var orgLogo = Preferences.getString("enterprise_org_logo")
                                            if (!TextUtils.isEmpty(orgLogo)){
                                                Glide.with(this).load(orgLogo).into((binding.ivLogo))
                                            }
                                            // With no stored organisation name, the app's own name
                                            // is shown instead.
                                            var orgName = Preferences.getString("enterprise_org_name");
                                            if (TextUtils.isEmpty(orgName)){
                                                binding.tvAppName.text = this.getString(R.string.app_name)
                                            }else{
                                                binding.tvAppName.text = orgName
                                            }

                                            binding.leftBtn.setOnClickListener(ProPreLoginClickListener(this, 3))
                                            // Both observers are bound to this activity's
                                            // lifecycle; true shows the loading indicator and
                                            // false dismisses it.
                                            viewModel.isLoging.observe(this) { logining ->
                                                if (logining) {
                                                    showLoading()
                                                } else {
                                                    dismissLoading()
                                                }
                                            }
                                            // Any change of login state hides the loading
                                            // indicator, whatever its value.
                                            viewModel.loginState.observe(this) { loginEvent ->
                                                dismissLoading()
                                            }
                                            // Registered last, so a LoginSuccessEvent cannot reach
                                            // this activity before its views are bound.
                                            EventBus.getDefault().register(this)
                                            // This return is the only way to skip the failure
                                            // below, so ErrorUtils.fail runs exactly when some
                                            // view was missing.
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the first view that was not found, and getResourceName turns it into a
        // readable resource name for the message.
        ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onMAMDestroy() {
        // Unregistered before the superclass teardown; otherwise the bus keeps a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onMAMDestroy()
    }

}
