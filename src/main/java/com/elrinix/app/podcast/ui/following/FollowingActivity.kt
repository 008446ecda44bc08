/*
 * Shows the podcasts the user follows in a three-column grid. Creation sets up the layout and
 * title bar, builds the adapter with an empty list, attaches it to the recycler view, and then
 * asks the view model to load. Each list that podcastsLive emits replaces the adapter's items in
 * full.
 */
package com.elrinix.app.podcast.ui.following

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.elrinix.app.generic.R
import unnamed.CommonBaseActivity
import unnamed.FollowingViewModel
import unnamed.FollowingAdapter
import unnamed.FollowingBinding
import unnamed.SpacingDecoration
import unnamed.TitleBarListener

class FollowingActivity : CommonBaseActivity() {
    val viewModel by viewModels<FollowingViewModel>()

    var binding: FollowingBinding? = null
    var adapter: FollowingAdapter? = null
    companion object{
        const val DEFAULT_STATE = 0
    }
    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_following)

        // The grid shows the followed podcasts as they are loaded.
        viewModel.podcastsLive.observe(this) {
            // Clearing first makes each emission a full replacement rather than an append. The
            // adapter is null-checked because this observer is registered before the adapter is
            // built.
            adapter?.items?.clear()
            (it as List<*>?)?.let { list -> adapter?.items?.addAll(list) }
            adapter?.notifyDataSetChanged()
        }
        binding?.apply {
            titleBar.setDisplay(5)
            titleBar.init(R.drawable.back_btn_bg, 0, R.string.following)
            titleBar.setListener(TitleBarListener(this@FollowingActivity))
        }
        val gridLayoutManager = GridLayoutManager(this, 3)
        binding?.recyclerView?.layoutManager = gridLayoutManager
        adapter = FollowingAdapter().apply {
            items = ArrayList()
            inflater = LayoutInflater.from(this@FollowingActivity)
        }
        binding?.recyclerView?.addItemDecoration(SpacingDecoration())
        binding?.recyclerView?.adapter = adapter

        // Loading is requested last, once the grid and its adapter are ready.
        viewModel!!.loadFollowing()
    }
}
