/*
 * Lists the user's play history, with deletion through a context menu and live marking of finished
 * episodes. Creation connects the loading, data, error and playback-mapping LiveData to
 * PlayHistoryObserver instances numbered 0 to 3, and sets up a vertical list whose adapter
 * listener is observer 4. It then requests the history and registers with EventBus.
 * Finished-episode events are handled on the main thread, and the registration is dropped when the
 * activity is destroyed.
 */
package com.elrinix.app.podcast.ui.history

import android.os.Bundle
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrinix.app.generic.R
import com.elrinix.app.podcast.model.Episode
import com.elrinix.app.podcast.widget.TitleBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.annotations.NotNull
import unnamed.BaseActivity
import unnamed.EpisodeCompletedEvent
import unnamed.FunctionObserverWrapper
import unnamed.ItemViewHolder
import unnamed.Logger2
import unnamed.PlayHistoryAdapter
import unnamed.PlayHistoryBinding
import unnamed.PlayHistoryObserver
import unnamed.PlayHistoryViewModel
import unnamed.PodcastPlaybackHelper

class PlayHistoryActivity : BaseActivity() {
    lateinit var binding: PlayHistoryBinding
    lateinit var adapter: PlayHistoryAdapter
    val historyViewModel: PlayHistoryViewModel by viewModels()

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)

        binding = PlayHistoryBinding.inflate(layoutInflater)
        setContentLayout(binding.root)

        historyViewModel.loading.observe(this, FunctionObserverWrapper(13, PlayHistoryObserver(this, DEFAULT_STATE)))
        historyViewModel.data.observe(this, FunctionObserverWrapper(13, PlayHistoryObserver(this, 1)))
        historyViewModel.error.observe(this, FunctionObserverWrapper(13, PlayHistoryObserver(this, 2)))

        PodcastPlaybackHelper.mappedEpisodeLiveData.observe(this, FunctionObserverWrapper(13, PlayHistoryObserver(this, 3)))

        titleBar.setDisplay(5)
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.play_history)
        titleBar.setListener(TitleBar.simpleListener(this,true))
        val layout = LinearLayoutManager(this)
        layout.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = layout
        // With no item animator, removals and refreshes take effect without animation.
        binding.recyclerView.itemAnimator = null
        adapter = PlayHistoryAdapter(this)
        binding.recyclerView.adapter = adapter
        adapter.listener = PlayHistoryObserver(this, 4)
        historyViewModel.loadPlayHistory()
        // Registration comes last in creation and is paired with unregister in onMAMDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onContextItemSelected(@NotNull item: MenuItem): Boolean {
        val position = item.itemId
        Logger2.d("onContextItemSelected==$position")
        // Only an id still inside the list deletes anything. The entry is removed in the view
        // model, then from the adapter's list, then announced as a single removal.
        if (position < adapter.episodes.size) {
            val id = adapter.episodes[position].id
            historyViewModel.deletePlayHistory(id)
            adapter.episodes.removeAt(position)
            adapter.notifyItemRemoved(position)
        }
        // This check runs even when nothing was deleted, so an already empty list also switches to
        // the placeholder.
        if (adapter.episodes.size <= 0) {
            showEmpty()
        }
        return true
    }

    override fun onCreateContextMenu(menu: ContextMenu?, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {
        // The view's tag holds its view holder; its adapter position becomes the menu item id
        if (null != menu) {
            val viewHolder = v?.tag as ItemViewHolder
            menu.add(0, viewHolder.adapterPosition, 0, R.string.delete)
        }
        // The superclass is called whether or not an item was added.
        super.onCreateContextMenu(menu, v, menuInfo)
    }

    /**
     * Hides the list and shows the placeholder with the no-history text and icon. Nothing here
     * shows the list again.
     */
    override fun showEmpty() {
        binding.recyclerView.visibility = View.GONE
        binding.layoutEmpty.root.visibility = View.VISIBLE
        binding.layoutEmpty.hintText.text = getString(R.string.no_playing_history)
        binding.layoutEmpty.icon.setImageResource(R.mipmap.icon_noplayhistory)
    }

    companion object{
        const val DEFAULT_STATE = 0
    }


    /**
     * Marks the first episode with a matching id as completed and redraws the whole list. An id
     * that is not in the list changes nothing.
     */
    private fun updateUIInMainThread(@NotNull episode: Episode) {
        for (item in adapter.episodes) {
            if (item.id == episode.id) {
                item.isPlayedCompleted = true
                adapter.notifyDataSetChanged()
                break
            }
        }
    }
    /**
     * ThreadMode.MAIN has EventBus deliver on the main thread, so the adapter can be touched
     * directly. Events without an episode are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(@NotNull event: EpisodeCompletedEvent) {
        Logger2.d("==PlayerCompletedEvent==")
        event.episode?.let {
            updateUIInMainThread(it)
        }
    }
    override fun onMAMDestroy() {
        super.onMAMDestroy()
        // Unregistering lets EventBus drop its reference to this activity, so no more events reach
        // it.
        EventBus.getDefault().unregister(this)
    }
}
