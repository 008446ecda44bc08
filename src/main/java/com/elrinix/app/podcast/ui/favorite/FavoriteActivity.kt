/*
 * Shows the favorite episodes in a list, loads them on a background thread and lets the user
 * delete one through a context menu. The loading, result and error LiveData of DataViewModel, plus
 * the shared mapped-episode LiveData, are each observed through a FavoriteActivityCallback with
 * its own index from 0 to 3. The Rx work is added to the view model's subscriptions. EventBus
 * registration spans create to destroy, so completion events reach the list even while the
 * activity is stopped.
 */
package com.elrinix.app.podcast.ui.favorite

import android.os.Bundle
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrinix.app.generic.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityFavoriteBinding
import org.greenrobot.eventbus.EventBus
import unnamed.BaseActivity
import rx.Observable
import unnamed.DataViewModel
import unnamed.ErrorCallback
import unnamed.EpisodeCompletedEvent
import unnamed.FavoriteActivityCallback
import unnamed.FavoriteAdapter
import unnamed.FavoriteTitleBarListener
import unnamed.FunctionObserverWrapper
import unnamed.HolderAdapter
import unnamed.ItemViewHolder
import unnamed.Logger2
import unnamed.PodcastPlaybackHelper
import rx.schedulers.Schedulers
import unnamed.SwitchCallback
import rx.android.schedulers.AndroidSchedulers
import unnamed.TaskFunction

class FavoriteActivity : BaseActivity() {
    val viewModel4 by viewModels<DataViewModel>()
    lateinit var _binding: ActivityFavoriteBinding
    @JvmField var adapter: FavoriteAdapter? = null

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        _binding = ActivityFavoriteBinding.inflate(layoutInflater)
        setContentLayout(_binding.root)

        viewModel4.getLoading().observe(this, FunctionObserverWrapper(6, FavoriteActivityCallback(this, 0)))
        viewModel4.resultLiveData?.observe(this, FunctionObserverWrapper(6, FavoriteActivityCallback(this, 1)))
        viewModel4.errorLiveData?.observe(this, FunctionObserverWrapper(6, FavoriteActivityCallback(this, 2)))
        PodcastPlaybackHelper.mappedEpisodeLiveData
            .observe(this, FunctionObserverWrapper(6, FavoriteActivityCallback(this, 3)))
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.favorite_menu_text)
        titleBar.setDisplay(5)
        titleBar.setListener(FavoriteTitleBarListener(this))
        // With the item animator removed, notifyItemRemoved and notifyDataSetChanged redraw rows
        // without animation.
        val manager = LinearLayoutManager(this).apply { setOrientation(RecyclerView.VERTICAL) }
        _binding.rvFavorite.setHasFixedSize(true)
        _binding.rvFavorite.setLayoutManager(manager)
        _binding.rvFavorite.setItemAnimator(null)
        // The adapter is created only when none exists yet and is reused otherwise; its listener
        // is set after it is attached to the RecyclerView.
        var w = adapter
        if (w == null) {
            w = FavoriteAdapter(this)
            adapter = w
        }
        _binding.rvFavorite.setAdapter(w)
        adapter?.listener = HolderAdapter(this)
        // Loading is set to true before the query starts. Observable.just("") only triggers the
        // chain: the map step runs on the io scheduler, and the success and error handlers run on
        // the main thread.
        viewModel4.getLoading().value = true
        viewModel4.addSubscription(
            Observable.just("")
                .map(ErrorCallback(viewModel4, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TaskFunction(ErrorCallback(viewModel4, 3), 21)::call, ErrorCallback(viewModel4, 1)::accept)
        )
        EventBus.getDefault().register(this)
    }

    override fun onMAMDestroy() {
        super.onMAMDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EpisodeCompletedEvent) {
        Logger2.d("==PlayerCompletedEvent==")
        val hasCompleted = event.episode
        if (hasCompleted != null) {
            // Episodes are matched by id. Only the first match is flagged, and the whole list is
            // redrawn only when a match is found.
            adapter?.episodes?.find { it.id == hasCompleted.id }?.also {
                it.isPlayedCompleted = true
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateContextMenu(menu: ContextMenu?, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {
        if (menu != null) {
            // The menu item id is the row's adapter position, read from the ItemViewHolder stored
            // in the clicked view's tag, so every view registered for this menu must carry that
            // tag.
            menu.add(0, (v!!.tag as ItemViewHolder).adapterPosition, 0, R.string.delete)
        }
        super.onCreateContextMenu(menu, v, menuInfo)
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        Logger2.d("onContextItemSelected=="+item.itemId)
        // The item id is used as a list index. Ids at or beyond the list size are skipped, and a
        // missing adapter counts as an empty list.
        if (item.itemId < (adapter?.episodes?.size ?: 0)) {
            // The episode id is captured before the row is removed, because the delete chain is
            // built with it while the list entry is dropped right away without waiting for the
            // background result.
            val that = adapter?.episodes?.get(item.itemId)?.id
            viewModel4.getLoading().value = true
            viewModel4.addSubscription(
                Observable.just("")
                    .map(TaskFunction(SwitchCallback(1, viewModel4, that), 22))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(TaskFunction(ErrorCallback(viewModel4, 4), 23)::call, ErrorCallback(viewModel4, 2)::accept)
            )
            adapter?.episodes?.removeAt(item.itemId)
            adapter?.notifyItemRemoved(item.itemId)
        }
        // Example: deleting from three rows leaves two and returns here; deleting the only row
        // leaves none and shows the empty view. true is returned in every case.
        if ((adapter?.episodes?.size ?: 0) > 0) {
            return true
        }
        showEmpty()
        return true
    }

    override fun showEmpty() {
        with(_binding){
            // Hides the list and fills the shared empty layout with the favorites text and image.
            rvFavorite.visibility = View.GONE
            layoutEmpty.emptyRoot.visibility = View.VISIBLE
            layoutEmpty.emptyText.text = getString(R.string.no_epi_ilike)
            layoutEmpty.emptyImage.setImageResource(R.mipmap.no_ilike)
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
