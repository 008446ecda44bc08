/*
 * Builds the sign-up screen by binding the layout to a view model and reacting to its live data.
 * Each sign-up result opens an email confirmation dialog whose confirm action calls login on the
 * view model. Each error replaces any open alert with a message dialog. Observers and the
 * binding's view model are set before initView wires the title bar, the link and the submit
 * button.
 */
package com.elrinix.app.podcast.ui.signup

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.elrinix.app.generic.R
import com.elrinix.app.podcast.widget.TitleBar
import unnamed.ClickDispatcher
import unnamed.CommonBaseActivity
import unnamed.ToastUtils
import unnamed.Logger2
import unnamed.SignUpBindingBase
import unnamed.SignUpViewModel

class SignUpActivity : CommonBaseActivity() {

    val viewModel: SignUpViewModel by viewModels()
    private var binding: SignUpBindingBase? = null
    var dialog: AlertDialog? = null

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        // The binding is nullable, so every later use goes through a safe call.
        binding = DataBindingUtil.setContentView<SignUpBindingBase>(this, R.layout.activity_sign_up)

        // Only logs each new value of the input field.
        viewModel.inputField().observe(this, Observer {
            Logger2.d("field1 value changed to $it")
        })

        // The emitted value is ignored, so every emission opens another confirmation dialog.
        viewModel.signUpResult.observe(this, Observer {
            showConfirmSignUpDialog()
        })

        viewModel.signUpError.observe(this, Observer {
            // Dismissing first keeps at most one error alert in the dialog field, so a second
            // error replaces the first.
            dialog?.dismiss()
            dialog = AlertDialog.Builder(this).setMessage(it).setPositiveButton(R.string.ok, null).show()
        })

        // Lets the layout's binding expressions reach the view model.
        binding?.setViewModel(viewModel)
        initView()
    }

    private fun initView() {
        binding?.titleBar?.setDisplay(5)
        binding?.titleBar?.init(R.drawable.cancel_btn_bg, 0, R.string.sign_up)
        binding?.titleBar?.setListener(object : TitleBar.TitleClickListener {
            override fun onLeftBtnClick(v: View?) {
                // The left button closes the screen without submitting anything.
                finish()
            }

            override fun onRightBtnClick(v: View?) {
            }

        })

        binding?.linkView?.setOnClickListener { ToastUtils.openWebBrowser(this) }
        // The submit button is found by id on the root view, and its clicks go to ClickDispatcher
        // with this activity.
        binding?.root?.findViewById<View>(R.id.btn_submit)?.setOnClickListener(ClickDispatcher(this, 14))
    }

    private fun showConfirmSignUpDialog() {
        val confirmDialog =
            RegisterEmailConfirmDialogFragment.getInstance()
        confirmDialog.setListener {
            // The confirmation dialog is dismissed before login starts.
            confirmDialog.dismiss()
            viewModel.login()
        }
        confirmDialog.show(supportFragmentManager, "register_email_confirm")
    }

}
