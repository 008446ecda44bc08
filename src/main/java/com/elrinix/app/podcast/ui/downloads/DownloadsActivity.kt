/*
 * Hosts two tabbed download pages and a remove mode in which a select bar replaces the tabs. The
 * title-bar listener and the select-bar PopupClickListeners are given this activity.
 * updateRemoveMode must run after every change to isRemoveMode, because it pushes the flag to
 * DownloadedViewModel.removeMode and updates the views. Selection changes arrive over EventBus
 * only while the activity is started. onStop releases the pending disposable and both dialogs.
 */
package com.elrinix.app.podcast.ui.downloads

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.elrinix.app.generic.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.greenrobot.eventbus.EventBus
import unnamed.BaseActivity
import unnamed.DownloadedViewModel
import unnamed.DownloadsPagerAdapter
import unnamed.DownloadsTitleBarListener
import unnamed.EpisodeParams
import unnamed.Logger2
import unnamed.PopupClickListener
import unnamed.SelectionChangedEvent
import unnamed.TabbedContentBinding
import com.google.android.material.tabs.TabLayoutMediator

class DownloadsActivity : BaseActivity() {
    @JvmField
    var disposable: EpisodeParams? = null
    lateinit var _binding: TabbedContentBinding
    private val binding get() = _binding
    lateinit var _viewModel3: DownloadedViewModel
    private val viewModel3 get() = _viewModel3

    @JvmField var isRemoveMode: Boolean = false
    @JvmField var alertDialog: AlertDialog? = null
    @JvmField var progressDialog: BottomSheetDialog? = null
    var selectBar: LinearLayout? = null
    var selectAllView: TextView? = null
    @JvmField var hasPendingChange: Boolean = false
    @JvmField var isBusy: Boolean = false

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        _binding = TabbedContentBinding.inflate(layoutInflater, null, false)
        setContentLayout(binding.root)

        titleBar.init(R.drawable.back_btn_bg, R.mipmap.player_more_menu, R.string.episodes_downloads)
        titleBar.setListener(DownloadsTitleBarListener(this))
        
        val pagerAdapter = DownloadsPagerAdapter(supportFragmentManager, lifecycle)
        binding.viewPager.adapter = pagerAdapter
        
        // Position 0 is labelled downloaded and every other position downloading; the mediator
        // keeps the selected tab and the pager page in step.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> tab.setText(if (position == 0) R.string.downloaded else R.string.downloading) }.attach()
        // Scoped to this activity through ViewModelProvider, so the same instance survives
        // configuration changes.
        _viewModel3 = ViewModelProvider(this)[DownloadedViewModel::class.java]
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so SelectionChangedEvent is not delivered while the
        // activity is stopped.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        
        // The disposable is released on every stop and then nulled, so a second stop without new
        // work skips it.
        disposable?.let {
            it.dispose()
            disposable = null
        }
        // Both dialogs are dismissed and dropped on stop; dismissDialog absorbs any exception
        // thrown while dismissing.
        dismissDialog(alertDialog)
        alertDialog = null
        dismissDialog(progressDialog)
        progressDialog = null
    }

    override fun onBackPressed() {
        // In remove mode, Back only leaves that mode and restores the tabs and paging instead of
        // closing the activity.
        if (isRemoveMode) {
            isRemoveMode = false
            updateRemoveMode()
        } else {
            super.onBackPressed()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SelectionChangedEvent) {
        // Events that arrive outside remove mode are ignored. While the bar is shown, selected
        // true offers Deselect all and false offers Select all.
        if (isRemoveMode) {
            if (event.selected) {
                selectAllView?.setText(R.string.deselect_all)
            } else {
                selectAllView?.setText(R.string.select_all)
            }
        }
    }

    fun updateRemoveMode() {
        Logger2.d("on right button : isRemoveMode = $isRemoveMode")
        viewModel3.removeMode.setValue(isRemoveMode)

        // A ViewStub can be inflated only once, so the bar and its three click handlers are
        // created on the first call and reused afterwards. The handler ids are 0 for select all, 1
        // for delete and 2 for cancel.
        if (selectBar == null) {
            selectBar = binding.viewStub.viewStub?.inflate() as LinearLayout?
            selectAllView = selectBar?.findViewById<TextView>(R.id.tv_select_all)?.apply {
                setOnClickListener(PopupClickListener(this@DownloadsActivity, 0))
            }
            selectBar?.findViewById<TextView>(R.id.tv_delete)?.setOnClickListener(
                PopupClickListener(this@DownloadsActivity, 1)
            )
            selectBar?.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(
                PopupClickListener(this@DownloadsActivity, 2)
            )
        }
        // Remove mode shows the bar, hides the tabs and turns off swiping between pages; leaving
        // it reverses all three.
        selectBar?.visibility = if (isRemoveMode) View.VISIBLE else View.GONE
        binding.tabLayout.visibility = if (isRemoveMode) View.GONE else View.VISIBLE
        binding.viewPager.isUserInputEnabled = !isRemoveMode
    }

    companion object {
        const val INITIAL_VALUE = 0

        @JvmStatic
        fun dismissDialog(dialog: Dialog?) {
            try {
                dialog?.dismiss()
            } catch (e: Exception) {
                Logger2.error("error: %s", e)
            }
        }
    }
}
