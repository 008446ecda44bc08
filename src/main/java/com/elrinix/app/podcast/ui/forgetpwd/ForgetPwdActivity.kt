/*
 * Hosts the forgotten-password screen. It inflates a data-bound layout, gives the title bar a
 * cancel button and no title, and gets an ApplicationViewModel. The view model's loading, state
 * and result LiveData each feed their own ForgetPwdObserver, numbered 0, 1 and 2. The view model
 * is then handed to the layout binding.
 */
package com.elrinix.app.podcast.ui.forgetpwd

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.elrinix.app.generic.R
import unnamed.ApplicationViewModel
import unnamed.CommonBaseActivity
import unnamed.ActivityForgetPwdBinding
import unnamed.ForgetPwdObserver
import unnamed.ForgetPwdTitleListener

class ForgetPwdActivity : CommonBaseActivity() {
    var binding: ActivityForgetPwdBinding? = null
    var viewModel: ApplicationViewModel? = null
    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_pwd)
        binding?.titleBar?.setDisplay(5)
        binding?.titleBar?.init(R.drawable.cancel_btn_bg, 0, 0)
        binding?.titleBar?.setListener(ForgetPwdTitleListener(this))

        viewModel = ViewModelProvider(this).get(ApplicationViewModel::class.java)
        viewModel?.loading?.observe(this, ForgetPwdObserver(this, DEFAULT_STATE))
        viewModel?.stateLiveData?.observe(this, ForgetPwdObserver(this, 1))
        viewModel?.resultLiveData?.observe(this, ForgetPwdObserver(this, 2))
        // Binding happens after the observers are registered, so the layout reads the same view
        // model instance they watch.
        binding?.setViewModel(viewModel)
    }

    companion object{
        const val DEFAULT_STATE = 0
    }

}
