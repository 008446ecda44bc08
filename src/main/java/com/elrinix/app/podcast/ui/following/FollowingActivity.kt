package com.elrinix.app.podcast.ui.following

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.elrinix.app.generic.R
import unnamed.CommentHolder
import unnamed.CommonBaseActivity
import unnamed.FollowState
import unnamed.FollowingAdapter
import unnamed.FollowingBinding
import unnamed.FollowingObserver
import unnamed.SpacingDecoration
import unnamed.TitleBarListener

/**
 * Shows the followed items in a three-column grid and starts loading them when the screen is
 * created.
 */
class FollowingActivity : CommonBaseActivity() {
    val viewModel by viewModels<FollowState>()

    var binding: FollowingBinding? = null
    var adapter: FollowingAdapter? = null
    companion object{
        const val DEFAULT_STATE = 0
    }
    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_following)

        // All three streams share one observer class; the index passed, 0 to 2, must stay distinct
        // per stream.
        viewModel.loading.observe(this, FollowingObserver(this, DEFAULT_STATE))
        viewModel.data.observe(this, FollowingObserver(this, 1))
        viewModel.error.observe(this, FollowingObserver(this, 2))
        binding?.apply {
            titleBar.setDisplay(5)
            titleBar.init(R.drawable.back_btn_bg, 0, R.string.following)
            titleBar.setListener(TitleBarListener(this@FollowingActivity))
        }
        val gridLayoutManager = GridLayoutManager(this, 3)
        binding?.recyclerView?.layoutManager = gridLayoutManager
        adapter = FollowingAdapter().apply {
            callback = CommentHolder(this@FollowingActivity, 18)
            // The adapter starts with an empty list, so it can be attached before any data exists.
            items = ArrayList()
            inflater = LayoutInflater.from(this@FollowingActivity)
        }
        binding?.recyclerView?.addItemDecoration(SpacingDecoration())
        binding?.recyclerView?.adapter = adapter

        // The first load starts only after the observers and adapter are in place.
        viewModel!!.loadFollowing()
    }
}
