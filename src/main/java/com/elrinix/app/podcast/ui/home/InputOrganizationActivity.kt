/*
 * Lets the user search for an organization. The search field is backed by an OrganizationAdapter,
 * and button clicks and text changes go to listener objects told apart by a number. The view
 * model's organization, error and loading LiveData are each observed through an
 * OrganizationCallback wrapper tied to this activity's lifecycle. A LoginSuccessEvent finishes the
 * screen. On destroy, the EventBus registration is removed and everything queued on the
 * main-thread handler is dropped.
 */
package com.elrinix.app.podcast.ui.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.microsoft.intune.mam.client.app.MAMAppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.elrinix.app.generic.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityInputOrgnizationBinding
import unnamed.CompositeSubscription
import org.greenrobot.eventbus.EventBus
import unnamed.FunctionObserverWrapper
import unnamed.InputOrganizationClickListener
import unnamed.LoginSuccessEvent
import unnamed.Logger2
import unnamed.OrganizationAdapter
import unnamed.OrganizationCallback
import unnamed.OrganizationViewModel
import unnamed.SearchTextWatcher

class InputOrganizationActivity : MAMAppCompatActivity() {

    /**
     * The lateinit fields are assigned in onMAMCreate; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityInputOrgnizationBinding
    lateinit var adapter: OrganizationAdapter
    lateinit var mViewModel: OrganizationViewModel

    /**
     * JvmField exposes the list as a plain public field, with no getter, to code outside this
     * class.
     */
    @JvmField
    val items = ArrayList<Any>()
    /**
     * Bound to the main looper, so posted work runs on the UI thread until onMAMDestroy clears it.
     */
    val handler = Handler(Looper.getMainLooper())
    val disposables = CompositeSubscription()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoginSuccessEvent) {
        Logger2.d("event = %s", event)
        finish()
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_input_orgnization)
        adapter = OrganizationAdapter(this)
        mBinding.searchInput.setAdapter(adapter)
        mBinding.clearButton.setOnClickListener(InputOrganizationClickListener(this, 0))
        mBinding.backButton.setOnClickListener(InputOrganizationClickListener(this, 1))
        mBinding.searchButton.setOnClickListener(InputOrganizationClickListener(this, 2))
        mBinding.doneButton.setOnClickListener(InputOrganizationClickListener(this, 3))
        mBinding.searchInput.addTextChangedListener(SearchTextWatcher(this, 1))
        // Scoped to this activity, so the same view model survives configuration changes and its
        // LiveData keeps the last value.
        mViewModel = ViewModelProvider(this).get(OrganizationViewModel::class.java)
        mViewModel.organizationLiveData.observe(this, FunctionObserverWrapper(9, OrganizationCallback(this, 3)))
        mViewModel.errorLiveData.observe(this, FunctionObserverWrapper(9, OrganizationCallback(this, 1)))
        mViewModel.getLoading().observe(this, FunctionObserverWrapper(9, OrganizationCallback(this, 2)))
        // Registered last, after the views and observers that a finishing screen would tear down
        // are in place.
        EventBus.getDefault().register(this)
    }

    override fun onMAMDestroy() {
        EventBus.getDefault().unregister(this)
        // A null token removes every pending callback and message, so nothing posted runs after
        // destroy.
        handler.removeCallbacksAndMessages(null)
        super.onMAMDestroy()
    }
}
